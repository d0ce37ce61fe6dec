/*
 * Shows a list of Tool entries in a RecyclerView, and opens a tool when its tvNowOpen child view
 * is tapped. setToolList must be called before the view is created, because onViewCreated reads
 * the lateinit list. A tap records the tool and paper ids and builds the page URL from the tool's
 * paper type and id. A tool with no results starts StartEvaluateActivity, and one with results
 * opens that URL in WebViewActivity.
 */
package com.allalix.career.school.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allalix.career.R
import com.allalix.career.school.activity.StartEvaluateActivity
import com.allalix.career.school.adapter.SmallToolsAdapter
import com.allalix.hfs.Constants
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.utils.ListUtils
import com.allalix.yxrequest.career.school.entity.Tool

class SmallToolFragment : BaseFragment() {

    /**
     * Assigned only through setToolList; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolList: List<Tool>
    /**
     * This id and curToolsId are overwritten on every tap, before they are passed on.
     */
    private lateinit var curPaperId: String
    private lateinit var curToolsId: String

    companion object {
        fun newInstance(): SmallToolFragment {
            return SmallToolFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_samll_tool, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = SmallToolsAdapter()
        adapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.tvNowOpen -> {
                        val tool = adapter.getItem(position) as Tool
                        curToolsId = tool.id
                        val param = tool.data
                        // A tool without data gets an empty URL and an empty paper id.
                        val url = if (param != null) {
                            // curPaperId is taken from the tool's data, and is left empty when the
                            // tool has no data.
                            curPaperId = param.paperId.toString()
                            buildToolUrl(tool.id, param.paperType, param.paperId)
                        } else {
                            curPaperId = ""
                            ""
                        }

                        // If ListUtils reports the tool's result list as empty, the evaluation
                        // flow starts; otherwise the URL is opened in a web view.
                        if (ListUtils.isEmpty(tool.result)) {
                            // The tab name keeps only the text before the first hyphen, so "A-B"
                            // becomes "A"; a null name becomes "".
                            var tabName = tool.name ?: ""
                            if (tabName.contains("-")) {
                                val end = tabName.indexOf("-")
                                tabName = tabName.substring(0, end)
                            }
                            StartEvaluateActivity.start(activity, curPaperId, curToolsId, url, tabName = tabName)

                        } else {
                            // The URL may be "" here when the tool had no data or its paper type
                            // is not one of 1 to 6.
                            openWebView(url)
                        }
                    }
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Uses the list given to setToolList.
        adapter.setNewData(toolList)
        recyclerView.adapter = adapter
    }


    private fun openWebView(url: String) {
        val intent = Intent(obtainContext(), WebViewActivity::class.java).apply {
            // The URL is passed under the extra key "url".
            putExtra("url", url)
        }
        startActivity(intent)
    }

    fun setToolList(toolList: List<Tool>) {
        this.toolList = toolList
    }

    /**
     * The paper type picks the hash route. Types 1 to 5 include paper_id, type 6 leaves it out,
     * and any other type returns "". For example, type 2 with paperId 7 and toolsId "t" gives
     * getSyUrl("#/character?paper_id=7&index=0&toolsId=t&paper_type=2").
     */
    private fun buildToolUrl(toolsId: String, paperType: Int, paperId: Long): String {
        var url = ""
        when (paperType) {
            1 -> {
                url = Constants.getSyUrl("#/interest?paper_id=${paperId}&index=0&toolsId=${toolsId}&paper_type=${paperType}")
            }
            2 -> {
                url = Constants.getSyUrl("#/character?paper_id=${paperId}&index=0&toolsId=${toolsId}&paper_type=${paperType}")
            }
            3 -> {
                url = Constants.getSyUrl("#/potential?paper_id=${paperId}&index=0&toolsId=${toolsId}&paper_type=${paperType}")
            }
            4 -> {
                url = Constants.getSyUrl("#/career?paper_id=${paperId}&index=0&toolsId=${toolsId}&paper_type=${paperType}")
            }
            5 -> {
                url = Constants.getSyUrl("#/reveal?paper_id=${paperId}&index=0&toolsId=${toolsId}&paper_type=${paperType}")
            }
            6 -> {
                url = Constants.getSyUrl("#/ChooseReport?index=0&toolsId=${toolsId}&paper_type=${paperType}")
            }
        }
        return url
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
