/*
 * Shows one day's schedule in a dialog. onCreate sets the title from dayTime and builds an empty
 * WorkPlanAdapter list, then fetches that day's schedules on the IO scheduler and fills the
 * adapter on the main thread. The String.toTimeStamp extension turns a day string or a millisecond
 * string into a millisecond value.
 */
package com.brideza.banxue.homepage

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideza.banxue.R
import com.brideza.banxue.adapter.WorkPlanAdapter
import com.allalix.hfs.base.BaseView
import com.allalix.hfs.feed.HomeConfigsTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.utils.DateUtils
import com.allalix.yxrequest.workplan.entity.ScheduleBean
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The work plan of one day (the day of a tapped plan item): loads that day's schedule and lists
 * it.
 */
class XdHomeWorkPlanDetailDialog(private val activity: FragmentActivity, private val dayTime: Long) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.core_dialog_work_plan_detail)
        findViewById<TextView>(R.id.tvPlanDetailTitle).text = DateUtils.formatChineseDate(dayTime)
        findViewById<TextView>(R.id.tvPlanDetailClose).setOnClickListener { dismiss() }
        val adapter = WorkPlanAdapter()
        findViewById<RecyclerView>(R.id.rvPlanDetail).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Only a successful result replaces the list, and null data shows as an empty list. A
        // failed request leaves the list empty and shows no message.
        val disposable = HomeConfigsTask().fetchSchedules(dayTime)
                .compose(YxSchedulers.ioToMainThread())
                .subscribeWith(object : YxSubscriber<YxHttpResult<List<ScheduleBean>>>() {
                    override fun onValue(result: YxHttpResult<List<ScheduleBean>>) {
                        if (result.isSuccess) {
                            adapter.setNewData(result.data ?: emptyList())
                        }
                    }
                })
        (activity as? BaseView)?.addDisposable(disposable)
    }
}

/** The time (ms) of a day given as "yyyy-MM-dd", "yyyyMMdd" or as a number of ms; 0 if unreadable. */
fun String.toTimeStamp(): Long {
    // A string that reads as a whole Long is taken as milliseconds, such as a 13-digit value. The
    // exception is an 8-character string: it also reads as a number but is meant as yyyyMMdd, so
    // it goes on to the patterns.
    if (length != 8) toLongOrNull()?.let { return it }
    // Each pattern gets a new SimpleDateFormat in the default time zone, so a match gives that
    // zone's start of the day. The first pattern that parses wins, and a parse error only moves on
    // to the next pattern.
    for (pattern in arrayOf("yyyy-MM-dd", "yyyyMMdd", "yyyy/MM/dd")) {
        try {
            val date = SimpleDateFormat(pattern, Locale.CHINA).parse(this)
            if (date != null) {
                return date.time
            }
        } catch (ignored: Exception) {
        }
    }
    return 0L
}
