/*
 * Base activity for career query pages that depend on province query options. onCreate starts one
 * request for the options of the current page style. A successful result is stored in
 * queryOptions, and then the subclass's onOptionsLoaded runs. The getters read those options and
 * fall back to defaults while they are missing.
 */
package com.allalix.career.base

import android.content.Context
import android.os.Bundle
import com.allalix.hfs.base.BaseActivity
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.yxrequest.ServiceCreator
import com.allalix.yxrequest.career.simulationfill.SimulationFillService
import com.allalix.yxrequest.career.voluntaryfilling.entity.CommonQueryOptions
import com.allalix.yxrequest.career.voluntaryfilling.entity.Option
import com.allalix.yxrequest.career.voluntaryfilling.entity.Subjects
import java.util.Calendar

/**
 * Base of the career query pages that need the query options of the user's province (years,
 * categories or elective subjects, new-gaokao state, fill type). The options are loaded for the
 * page style (the function id) set before onCreate; onOptionsLoaded runs once they are there.
 */
abstract class BaseQueryOptionsActivity : BaseActivity() {

    /**
     * Stays 0 when setPageStyle is never called, so options are then requested for function id 0.
     */
    private var pageStyle = 0

    /**
     * Stays null until a successful load; a failed load leaves it null.
     */
    protected var queryOptions: CommonQueryOptions? = null

    /** Function id whose options the page needs; call before super.onCreate. */
    fun setPageStyle(style: Int) {
        pageStyle = style
    }

    /**
     * Same as setPageStyle, so it also has to be called before super.onCreate.
     */
    fun setWindowStyle(style: Int) = setPageStyle(style)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts inside super.onCreate of the subclass, so the page style must already
        // be set by then. The result arrives asynchronously, after the subclass's onCreate.
        loadQueryOptions()
    }

    private fun loadQueryOptions() {
        showDefaultProgress()
        addDisposable(ServiceCreator.create(SimulationFillService::class.java)
                .fetchCollegeOptions(pageStyle)
                .compose(YxSchedulers.defaultSchedulers())
                .subscribeWith(object : YxSubscriber<YxHttpResult<CommonQueryOptions>>() {
                    override fun onResult(result: YxHttpResult<CommonQueryOptions>) {
                        // Hides progress before onOptionsLoaded runs, so the page builds its views
                        // with no progress shown.
                        hideProgress()
                        if (result.haveData()) {
                            queryOptions = result.data
                            onOptionsLoaded()
                        } else {
                            // On failure, onOptionsLoaded never runs; the page only shows the
                            // server message.
                            toast(result.msg)
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        hideProgress()
                        toast("网络异常，请稍后重试")
                    }
                }))
    }

    /** Called once the options are loaded; pages build their views here. */
    abstract fun onOptionsLoaded()

    fun getActivityContext(): Context = this


    /** Options (categories) by year, e.g. "2024". */
    fun getOptionsMap(): LinkedHashMap<String, ArrayList<Option>>? = queryOptions?.options

    /**
     * Alias of getOptionsMap, returning the same map.
     */
    fun getCategoryOptionsMap(): LinkedHashMap<String, ArrayList<Option>>? = getOptionsMap()

    /** Elective subject combinations of the new gaokao. */
    fun getSubjectsList(): ArrayList<Subjects>? = queryOptions?.subjects

    /** 1 = new gaokao (elective subjects), otherwise categories (arts/science). */
    fun getXgkState(): Int? = queryOptions?.xgkState

    /**
     * 0 while the options or their state are missing.
     */
    fun getGaokaoType(): Int = getXgkState() ?: 0

    /** Subject scheme of the new gaokao, e.g. "3+3" or "3+1+2". */
    fun getSubjectScheme(): String = queryOptions?.xgkType ?: ""

    fun getGkYear(): Int = queryOptions?.gkYear ?: 0

    /** Latest year with data, the calendar year when unknown. */
    fun getCurrentYear(): Int {
        val latest = queryOptions?.latestYear ?: 0
        // Falls back to the calendar year whenever latestYear is 0 or missing.
        return if (latest > 0) latest else Calendar.getInstance().get(Calendar.YEAR)
    }

    /** Fill type of the province: 1 = college major groups, 2 = college + majors, 3 = major + college. */
    fun getFillType(): Int = queryOptions?.tbType ?: 0
}
