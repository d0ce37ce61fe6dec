/*
 * Builds the intelligent-fill page: after the presenter delivers the remaining uses and the fill
 * options, showOptions adds one choice row per condition, and each choice writes its pick into the
 * shared request req. The query button reads the score and sets the page number, then sends req
 * through IntelligenceFillTask, using fetchZntbForm for page 1 and fetchMoreZntbForm for later
 * pages. Rows build up in volunteers, and a load-more handler asks for the next page until pageNum
 * reaches pageTotal. showOptions must run before any query, because it assigns the lateinit
 * scoreEt.
 */
package com.allalix.career.intelligentfill

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.network.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.career.Intelligence.InteligenceOptions
import com.allalix.yxrequest.career.Intelligence.MyVolunteerFormEntity
import com.allalix.yxrequest.career.Intelligence.Volunteer
import com.allalix.yxrequest.career.Intelligence.ZntbFormReq
import com.allalix.yxrequest.career.UseCounts

/**
 * 智能填报: from the score (or rank), the category or subjects, target provinces, college type and
 * major class, recommends a volunteer form.
 */
@Route(path = "/career/intelligentfill/IntelligentFillActivity")
class IntelligentFillActivity : SimpleQueryActivity(), IntelligentFillContract.IntelligentFillView {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, IntelligentFillActivity::class.java))
        }
    }

    /**
     * Created in onCreate before loadUseCounts and loadOptions are called, so both requests
     * already have a presenter to report to.
     */
    private lateinit var presenter: IntelligentFillContract.IntelligentFillPresent
    private val task = IntelligenceFillTask()
    /**
     * One request object serves every query. Picks stay in it between queries, and load-more pages
     * reuse the same filters with only pageNum changed.
     */
    private val req = ZntbFormReq()
    private lateinit var scoreEt: EditText
    /**
     * Volunteers from every page loaded so far, in page order. They are rendered as one list.
     */
    private val volunteers = ArrayList<Volunteer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("智能填报")
        presenter = IntelligentFillPresenter(this)
        presenter.loadUseCounts()
        presenter.loadOptions()
    }

    override fun showUseCounts(counts: UseCounts) {
        showTip("剩余使用次数：${counts.rest.toInt()}/${counts.total.toInt()}")
    }

    override fun showError() {
        showToast("获取填报条件失败")
    }

    override fun showOptions(options: InteligenceOptions) {
        clearOptions()
        val fill = options.ntelligenceFillOptions
        // The subject (选科) choice is used only when xgkState is 1 and subjects is non-empty, and
        // it sets isNewGk. Otherwise the category (科类) choice is used. When fill is null, neither
        // row is added.
        if (fill != null && fill.xgkState == 1 && fill.subjects.isNotEmpty()) {
            req.isNewGk = true
            addChoice("选科", fill.subjects.map { it.zh }) { index, name ->
                req.subjects = fill.subjects[index].en
                req.subjectsName = name
            }
        } else if (fill != null) {
            // Looks up the category list by latestYear as a string key, then falls back to the
            // map's first value, then to an empty list. For example, with latestYear 2023 and only
            // a "2022" key, the 2022 list is shown.
            val categories = fill.options[fill.latestYear.toString()] ?: fill.options.values.firstOrNull() ?: arrayListOf()
            addChoice("科类", categories.map { it.name }) { index, name ->
                req.category = categories[index].id.toString()
                req.categoryName = name
            }
        }
        val provinces = options.ptions?.province ?: arrayListOf()
        // target provinces: several can be picked in the area dialog; none means any
        var areas = provinces.mapIndexed { i, p -> AreaBottomDialog.ItemData(p.name, p.id.toString(), i) }
        // The row's own selection callback does nothing. Provinces are set only through the dialog
        // opened by the click listener below.
        val areaView = addChoice("目标省份", listOf("不限"), 0) { _, _ -> }
        areaView.setOnClickListener {
            // The dialog gets the previous areas list, so earlier ticks show again. Its result
            // then replaces areas for the next opening.
            AreaBottomDialog(this) { chosen ->
                areas = chosen
                // An item counts as picked when selectedStatus is non-zero. Picks with ids 11 and
                // 31 give collegeProvince "11,31". With no picks both fields become empty and the
                // label reads 不限.
                val picked = chosen.filter { it.selectedStatus != 0 }
                req.collegeProvince = picked.joinToString(",") { it.id }
                req.collegeProvinceName = picked.joinToString("、") { it.name }
                areaView.text = "目标省份：${req.collegeProvinceName.ifEmpty { "不限" }}  ▾"
            }.showDialog(areas, "选择目标省份")
        }
        val types = options.ptions?.type ?: arrayListOf()
        // Index 0 is 不限 and maps to an empty collegeType, so the real types are offset by one. For
        // example, index 2 gives types[1].
        addChoice("院校类型", listOf("不限") + types.map { it.name }, 0) { index, name ->
            req.collegeType = if (index == 0) "" else types[index - 1].id.toString()
            req.collegeTypeName = name
        }
        // All major classes are flattened into one list in the map's iteration order. The same
        // index offset for 不限 applies as for college types.
        val classes = options.firstClass?.values?.flatten() ?: emptyList()
        addChoice("专业门类", listOf("不限") + classes.map { it.name }, 0) { index, name ->
            req.majorFirstClass = if (index == 0) "" else classes[index - 1].code
            req.majorFirstName = name
        }
        scoreEt = addInput("请输入你的分数")
        setQueryButton("生成志愿表") { query(1) }
    }

    private fun query(page: Int) {
        // A blank score stops the query before any request or progress dialog.
        val score = scoreEt.text.toString().trim()
        if (score.isEmpty()) {
            showToast("请先输入分数")
            return
        }
        req.score = score
        req.pageNum = page
        showProgress()
        // Page 1 starts a new form, and any other page goes to the load-more call. Both share the
        // same req.
        addDisposable((if (page == 1) task.fetchZntbForm(req) else task.fetchMoreZntbForm(req))
                .subscribeWith(object : YxSubscriber<YxHttpResult<MyVolunteerFormEntity>>() {
                    override fun onResult(t: YxHttpResult<MyVolunteerFormEntity>) {
                        dismissProgress()
                        val data = t.data
                        // A non-zero code or missing data empties the list and shows the server
                        // message, or 生成失败 when there is none.
                        if (t.code != 0 || data == null) {
                            showRows(emptyList(), t.msg ?: "生成失败")
                            return
                        }
                        // The list is cleared only for page 1, so load-more pages append to what
                        // is shown.
                        if (page == 1) volunteers.clear()
                        volunteers.addAll(data.list)
                        showRows(volunteers.map { "${it.college.name}  ${it.batchName}  概率${it.pr}%  最低分${it.minScore}" })
                        // With pageNum 2 of pageTotal 3, the handler queries page 3. At 3 of 3 it
                        // passes null, which removes load-more.
                        setLoadMore(if (data.pageNum < data.pageTotal) ({ query(data.pageNum + 1) }) else null)
                    }
                }))
    }
}
