/*
 * Builds one elective page by pairing the user's elective results with the papers in their test
 * report. The first load waits for both requests with Flowable.zip, flattens the papers and stamps
 * each with its matching result. refreshResults fetches only the results and stamps the same paper
 * list again. Both paths end in showMergeResult.
 */
package com.allalix.career.elective.presenter

import com.allalix.career.elective.contract.IntelligentElectiveContentPresent
import com.allalix.career.elective.contract.IntelligentElectiveContentView
import com.allalix.career.elective.task.ElectiveTask
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.elective.entity.ElectiveMergeResult
import com.allalix.yxrequest.career.elective.entity.ElectiveResultEntity
import com.allalix.yxrequest.career.elective.entity.Paper
import com.allalix.yxrequest.career.elective.entity.Result
import com.allalix.yxrequest.career.elective.entity.TestReportEntity

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class IntelligentElectiveContentPresenter(val view: IntelligentElectiveContentView) : IntelligentElectiveContentPresent {

    val task = ElectiveTask()

    override fun loadElectiveContent(index: Int) {
        view.showProgress()
        view.addDisposable(
                Flowable.zip(task.getElectiveResults(), task.getTestReport(), object : BiFunction<YxHttpResult<MutableList<ElectiveResultEntity>>,
                        YxHttpResult<TestReportEntity>, ElectiveMergeResult> {

                    override fun apply(electiveResult: YxHttpResult<MutableList<ElectiveResultEntity>>, evaluationInfo: YxHttpResult<TestReportEntity>): ElectiveMergeResult {
                        // Report papers come first, then extend_papers. With no report data the
                        // list stays empty.
                        val papers = ArrayList<Paper>()
                        if (evaluationInfo.data != null) {
                            evaluationInfo.data?.papers?.let { papers.addAll(it) }
                            evaluationInfo.data?.extend_papers?.let { papers.addAll(it) }
                        }
                        return merge(index, electiveResult, papers)
                    }

                }).subscribeWith(object : YxSubscriber<ElectiveMergeResult?>() {

                    override fun onResult(mResult: ElectiveMergeResult?) {
                        view.dismissProgress()
                        view.showMergeResult(mResult)
                    }

                })
        )
    }

    /**
     * The results again, joined into the papers already listed: the papers come from POST /xk/use,
     * which uses a chance, so they are not asked for again.
     */
    fun refreshResults(index: Int, papers: ArrayList<Paper>) {
        // No progress indicator is shown on this path, unlike the first load.
        view.addDisposable(task.getElectiveResults().map { merge(index, it, papers) }
                .subscribeWith(object : YxSubscriber<ElectiveMergeResult?>() {

                    override fun onResult(mResult: ElectiveMergeResult?) {
                        view.showMergeResult(mResult)
                    }

                }))
    }

    /**
     * index picks which entry of the results to use. Papers are changed in place, so
     * refreshResults updates the very list it is given.
     */
    private fun merge(index: Int, electiveResult: YxHttpResult<MutableList<ElectiveResultEntity>>, papers: ArrayList<Paper>): ElectiveMergeResult {
        var results = ArrayList<Result>()
        if (electiveResult.haveData()) {
            val data = electiveResult.data
            // An index at or past the end of the list leaves results empty and the papers
            // unchanged. For example, with three entries and index 3 the count is 0.
            if (data != null && data.isNotEmpty() && index < data.size) {
                results = data[index].result
            }
        }
        // copy the matching elective result into each paper of the same type
        papers.forEach {
            val paper = it.data
            val type = paper.paper_type
            // If several results share a paper_type, the last one wins. With results of types 1, 2
            // and 1, a type-1 paper ends with the third result's fields.
            results.filter { it.paper_type == type }.forEach {
                paper.create_time = it.create_time
                paper.report_id = it.report_id
                paper.rank = it.rank
            }
        }
        // The first argument is the number of results for the index, not the number of papers that
        // matched.
        return ElectiveMergeResult(results.size,papers)
    }
}
