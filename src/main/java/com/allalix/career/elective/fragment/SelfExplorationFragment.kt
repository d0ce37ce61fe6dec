/*
 * Fills four fixed test cards (interest, character, potential, readiness). The data comes from a
 * list of Paper results, or, when limit is false, all four cards are bound with no result data.
 * Arguments carry the list, index and limit, and onCreate restores them. onActivityCreated and
 * setPapers both call refreshItems, which sends each item through bindType to pick the card views,
 * page path and numeric paper id, and then through bindItemView. bindItemView shows a test button
 * when there is no report, which checks access before opening StartEvaluateActivity, and otherwise
 * a report button that opens WebViewActivity. Since binding touches the layout views, setPapers
 * needs the view to exist.
 */
package com.allalix.career.elective.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allalix.button.YxButton
import com.allalix.career.CareerClickUtil
import com.allalix.career.R
import com.allalix.career.school.activity.StartEvaluateActivity
import com.allalix.hfs.Constants
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.utils.DateUtils
import com.allalix.utils.extensions.onClick
import com.allalix.yxrequest.career.elective.entity.Data
import com.allalix.yxrequest.career.elective.entity.Paper
import kotlinx.android.synthetic.main.fragment_self_exploration.*

class SelfExplorationFragment : BaseFragment() {
    // Null when the arguments hold no list; refreshItems treats null as empty.
    private var papers: ArrayList<Paper>? = null
    // Only used in limited mode, where it is written into each card's page address.
    private var index = 0
    // True by default. False binds every card without data and uses each card's own type and id
    // instead of the paper's.
    private var limit = true

    companion object {
        const val KEY_ELECTIVE_RESULT = "key_elective_result"
        const val KEY_INDEX = "key_index"
        const val KEY_LIMIT = "key_limit"
        const val TYPE_INTEREST = 1
        const val TYPE_CHARACTER = 2
        const val TYPE_POTENTIAL = 3
        const val TYPE_READINESS = 4

        fun newInstance(
            list: ArrayList<Paper>? = ArrayList(),
            index: Int = 0,
            limit: Boolean = true
        ): SelfExplorationFragment {
            val fragment = SelfExplorationFragment()
            val bundle = Bundle()
            // A null list is left out of the bundle, so onCreate leaves papers null.
            if (list != null) {
                bundle.putSerializable(KEY_ELECTIVE_RESULT, list)
            }
            bundle.putInt(KEY_INDEX, index)
            bundle.putBoolean(KEY_LIMIT, limit)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun refreshItems() {
        // With limit false, all four cards get no data, so each one shows its test button.
        if (limit.not()) {
//            fake data
            bindType(TYPE_INTEREST)
            bindType(TYPE_READINESS)
            bindType(TYPE_POTENTIAL)
            bindType(TYPE_CHARACTER)
        } else {
            // Each paper binds the card for its data.paper_type. Types other than 1 to 4 match no
            // branch and are skipped. A repeated type binds the same card again, and the last
            // paper wins.
            for (paper in (papers ?: arrayListOf())) {
                val data = paper.data
                bindType(data.paper_type, data, paper)
            }
        }
    }

    // Replaces the list and rebinds at once, so the fragment's view must already be created.
    fun setPapers(list: ArrayList<Paper>?) {
        papers = list
        refreshItems()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast gives null if the stored value is missing or not an ArrayList.
            papers = it.getSerializable(KEY_ELECTIVE_RESULT) as? java.util.ArrayList<Paper>
            index = it.getInt(KEY_INDEX)
            // Defaults to true, so limited mode stays on when the key is absent.
            limit = it.getBoolean(KEY_LIMIT, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_self_exploration, container, false)
    }

    // Maps a type to its card's views, page path and fixed paper id, then hands them to
    // bindItemView; any other value does nothing.
    private fun bindType(paperType: Int, data: Data? = null, paper: Paper? = null) {
        when (paperType) {
            TYPE_INTEREST -> {
                // For example, with limit and index 2 the interest path is
                // "#/interest?paper_id=11&index=2&paper_type=1"; without limit only paper_id
                // remains in the query.
                var url =
                    if (limit) Constants.buildUrl("#/interest?paper_id=11&index=$index&paper_type=1") else Constants.buildUrl("#/interest?paper_id=11")
                bindItemView(
                    interestContentTv,
                    interestTestBt,
                    interestReportBt,
                    url,
                    TYPE_INTEREST,
                    11,
                    data,
                    paper
                )
            }
            TYPE_CHARACTER -> {
                var url =
                    if (limit) Constants.buildUrl("#/character?paper_id=12&index=$index&paper_type=2") else Constants.buildUrl("#/character?paper_id=12")
                bindItemView(
                    characterContentTv,
                    characterTestBt,
                    characterReportBt,
                    url,
                    TYPE_CHARACTER,
                    12,
                    data,
                    paper
                )
            }
            TYPE_POTENTIAL -> {
                var url =
                    if (limit) Constants.buildUrl("#/potential?paper_id=13&index=$index&paper_type=3") else Constants.buildUrl("#/potential?paper_id=13")
                bindItemView(
                    potentialContentTv,
                    potentialTestBt,
                    potentialReportBt,
                    url,
                    TYPE_POTENTIAL,
                    13,
                    data,
                    paper
                )
            }
            TYPE_READINESS -> {
                var url =
                    if (limit) Constants.buildUrl("#/career?paper_id=4&index=$index&paper_type=4") else Constants.buildUrl("#/career?paper_id=4")
                bindItemView(
                    readinessContentTv,
                    readinessTestBt,
                    readinessReportBt,
                    url,
                    TYPE_READINESS,
                    4,
                    data,
                    paper
                )
            }
        }

    }

    // Switches one card between test mode and report mode and wires the click handler for
    // whichever button is visible.
    private fun bindItemView(
        contentTv: TextView,
        testBt: YxButton,
        reportBt: YxButton,
        url: String,
        paperType: Int,
        paperId: Int,
        data: Data? = null,
        paper: Paper? = null
    ) {

        // A missing report id, or missing data, puts the card in test mode.
        if (data?.report_id == null) {
            testBt.visibility = View.VISIBLE
            reportBt.visibility = View.INVISIBLE

            // The caption replaces the text only when the paper has one, so the layout's own text
            // stays otherwise.
            paper?.caption?.let {
                contentTv.text = it
            }

            testBt.onClick {

                activity?.apply {
                    // In limited mode the type comes from the paper's data, or 0 without data,
                    // which later gives an empty label. Otherwise it is the card's own type.
                    val type = if (limit) data?.paper_type ?: 0 else paperType
                    // Only in unlimited mode is a callback passed, and it shows the VIP entry; the
                    // returned flag decides whether the evaluation opens.
                    val canEvaluate = CareerClickUtil.checkCareerAccess(
                        this,
                        batchRequired = false,
                        checkVip = true,
                        withCallback = !limit, function = if (limit) null else {
                            { _: Boolean ->
                                CareerClickUtil.showVipEntry(this, true)
                            }
                        }
                    )

                    if (canEvaluate) {
                        // A label per type forms the screen title; an unknown type leaves just the
                        // suffix.
                        val paperTypeNum = when (type) {
                            TYPE_INTEREST -> {
                                "职业兴趣"
                            }
                            TYPE_CHARACTER -> {
                                "性格"
                            }
                            TYPE_POTENTIAL -> {
                                "潜能"
                            }
                            TYPE_READINESS -> {
                                "生涯准备度"
                            }
                            else -> {
                                ""
                            }
                        }
                        // The paper id comes from data in limited mode ("0" when missing),
                        // otherwise from the card's fixed id as text.
                        StartEvaluateActivity.start(
                            this@SelfExplorationFragment.activity,
                            if (limit) data?.paper_id ?: "0" else paperId.toString(),
                            "",
                            url,
                            2,
                            "${paperTypeNum}测评",
                            limit
                        )
                    }

                }

            }
        } else {
            testBt.visibility = View.INVISIBLE
            reportBt.visibility = View.VISIBLE

            // Here report_id is non-null, so data is non-null; the text becomes the formatted
            // creation time, or time 0 when it is missing.
            contentTv.text = DateUtils.formatDate(data.create_time ?: 0L)

            // Opens WebViewActivity with the card's address under the "url" extra.
            reportBt.onClick {
                this@SelfExplorationFragment.fragmentContext().startActivity(
                    Intent(fragmentContext(), WebViewActivity::class.java).putExtra(
                        "url",
                        url
                    )
                )
            }
        }
    }


}
