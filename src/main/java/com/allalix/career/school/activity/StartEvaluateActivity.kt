/*
 * Runs a test paper. The presenter loads the questions, which are sorted by serial and shown one
 * fragment at a time. Each answer is stored by serial, then the page moves on after a short delay,
 * or the submit button appears after the last question. submit picks one of three presenter calls
 * from the from, limit and tools extras. Both success callbacks open the report page, when a URL
 * exists, and finish.
 */
package com.allalix.career.school.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.school.AnswerQuestionPresenter
import com.allalix.career.school.AnswerQuestionView
import com.allalix.career.school.fragment.AnswerQuestionFragment
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.yxrequest.career.elective.entity.Refresh
import com.allalix.yxrequest.career.school.entity.CareerReport
import com.allalix.yxrequest.career.school.entity.Question
import com.allalix.yxrequest.career.school.entity.QuestionEntity
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

/**
 * Answers a career test paper one question at a time, then submits the answers and opens the
 * report page.
 * from 2 = elective self-exploration (limited uses), otherwise a test tool or an open test.
 */
class StartEvaluateActivity : SimpleQueryActivity(), AnswerQuestionView {

    companion object {
        private const val KEY_PAPER_ID = "key_paper_id"
        private const val KEY_TOOLS_ID = "key_tools_id"
        private const val KEY_URL = "key_url"
        private const val KEY_FROM = "key_from"
        private const val KEY_TAB_NAME = "key_tab_name"
        private const val KEY_LIMIT = "key_limit"

        fun start(activity: Activity?, paperId: String, toolsId: String?, url: String, from: Int = 1,
                  tabName: String? = "", limit: Boolean = true) {
            activity ?: return
            activity.startActivity(Intent(activity, StartEvaluateActivity::class.java)
                    .putExtra(KEY_PAPER_ID, paperId)
                    .putExtra(KEY_TOOLS_ID, toolsId ?: "")
                    .putExtra(KEY_URL, url)
                    .putExtra(KEY_FROM, from)
                    .putExtra(KEY_TAB_NAME, tabName ?: "")
                    .putExtra(KEY_LIMIT, limit))
        }
    }

    private lateinit var presenter: AnswerQuestionPresenter
    /**
     * Kept sorted by serial, so an index here is the question's position on screen.
     */
    private var questions: List<Question> = emptyList()
    /**
     * Maps a question serial, as text, to the chosen option key. Answering a question again
     * overwrites its entry.
     */
    private val answers = HashMap<String, String>()
    private var current = 0
    /**
     * Set when the activity object is created, so the measured time includes loading the
     * questions.
     */
    private val startTime = System.currentTimeMillis()
    private var paperId = ""
    private var toolsId = ""
    private var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paperId = intent.getStringExtra(KEY_PAPER_ID) ?: ""
        toolsId = intent.getStringExtra(KEY_TOOLS_ID) ?: ""
        url = intent.getStringExtra(KEY_URL) ?: ""
        setPageTitle(intent.getStringExtra(KEY_TAB_NAME)?.ifEmpty { null } ?: "开始测评")
        useContainer()
        presenter = AnswerQuestionPresenter(this)
        presenter.loadQuestion(paperId)
    }

    override fun showQuestion(data: QuestionEntity) {
        // The paper is shown in serial order, whatever order the server sends.
        questions = data.questions.sortedBy { it.serial }
        showQuestionAt(0)
    }

    private fun showQuestionAt(index: Int) {
        // An index out of range does nothing. For example, an empty paper shows no question.
        val question = questions.getOrNull(index) ?: return
        current = index
        // A single-choice handler: the fragment's chosen list is replaced by the tapped option and
        // its key is stored.
        showFragment(AnswerQuestionFragment.newInstance(question, index, questions.size) { position, userOptions ->
            val option = question.options[position]
            userOptions.clear()
            userOptions.add(option)
            answers[question.serial.toString()] = option.key
            if (index + 1 < questions.size) {
                // The next question appears after a 300 ms delay. The last question instead turns
                // the query button into 提交.
                queryButton.postDelayed({ showQuestionAt(index + 1) }, 300)
            } else {
                setQueryButton("提交") { submit() }
            }
        })
        if (index > 0) {
            rightView.text = "上一题"
            rightView.visibility = android.view.View.VISIBLE
            // Reads current at click time, so it always steps back from the question on screen.
            rightView.setOnClickListener { showQuestionAt(current - 1) }
        }
    }

    private fun submit() {
        // Every question must have an entry before anything is sent.
        if (answers.size < questions.size) {
            showToast("还有题目未作答")
            return
        }
        // Elapsed whole seconds. For example, 95400 ms gives 95.
        val time = (System.currentTimeMillis() - startTime) / 1000
        when {
            // from 2 with limit true goes to the elective submission. Otherwise a non-empty
            // toolsId goes to the tools submission, and anything else asks for the unlimited
            // report.
            intent.getIntExtra(KEY_FROM, 1) == 2 && intent.getBooleanExtra(KEY_LIMIT, true) ->
                presenter.submitAnswers(paperId, answers, time)
            toolsId.isNotEmpty() -> presenter.submitAnswersWithTools(answers, paperId, time, toolsId)
            else -> presenter.loadCareerReport(answers, paperId, time)
        }
    }

    override fun showCareerReport(data: CareerReport) {
        // Adds report_id with & when the URL already has a query, otherwise with ?. For example,
        // "page?a=1" with id 7 becomes "page?a=1&report_id=7".
        openReport(if (url.contains("?")) "$url&report_id=${data.id}" else "$url?report_id=${data.id}")
    }

    override fun onSubmitSuccess() {
        EventBus.getDefault().post(Refresh())   // the elective shows the new result
        openReport(url)
    }

    private fun openReport(reportUrl: String) {
        // An empty URL opens no page, but the activity still finishes.
        if (reportUrl.isNotEmpty()) {
            startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", reportUrl))
        }
        finish()
    }
}
