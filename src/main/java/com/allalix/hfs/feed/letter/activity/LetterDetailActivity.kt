/*
 * Loads one letter by the id in the launch intent and deletes it on request, both through
 * LetterDetailPresenter. The presenter reports back through showLetterDetail and showActionResult.
 * A missing id becomes an empty string instead of stopping the screen.
 */
package com.allalix.hfs.feed.letter.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.allalix.hfs.R
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.feed.letter.contract.LetterDetailView
import com.allalix.hfs.feed.letter.presenter.LetterDetailPresenter
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.utils.DateUtils
import com.allalix.utils.extensions.onViewClick
import com.allalix.yxrequest.feed.entity.LetterItem

/**
 * One letter: title, time and text; it can be deleted from here.
 */
class LetterDetailActivity : BaseActivity(), LetterDetailView {

    companion object {
        const val EXTRA_LETTER_ID = "letter_id"
    }

    private lateinit var presenter: LetterDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_letter_detail)
        presenter = LetterDetailPresenter(this)
        // The same id feeds both the load and the delete button, so a delete always targets the
        // letter requested for display.
        val id = intent.getStringExtra(EXTRA_LETTER_ID) ?: ""
        findViewById<View>(R.id.letterBackIv).onViewClick { finish() }
        findViewById<View>(R.id.deleteLetterTv).onViewClick { presenter.deleteLetter(id) }
        presenter.loadDetail(id)
    }

    override fun showLetterDetail(result: YxHttpResult<LetterItem>) {
        val letter = result.data
        // A failed call and a successful call without data are handled alike: the result shows its
        // message, and the fields keep their layout text.
        if (!result.isSuccess || letter == null) {
            result.showMessage(this)
            return
        }
        findViewById<TextView>(R.id.letterTitleTv).text = letter.title
        findViewById<TextView>(R.id.letterTimeTv).text = DateUtils.formatTime(letter.ctime, "yyyy-MM-dd HH:mm")
        findViewById<TextView>(R.id.letterContentTv).text = letter.content
    }

    override fun showActionResult(result: YxHttpResult<String>) {
        if (result.isSuccess) {
            showToast("删除成功")
            // The screen closes only after the server confirms the delete; on failure it stays
            // open.
            finish()
        } else {
            result.showMessage(this)
        }
    }
}
