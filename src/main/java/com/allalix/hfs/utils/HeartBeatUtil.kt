/*
 * Runs a Timer that ticks once a second and, after beatsPerReport ticks that are not paused,
 * reloads home page data through HomeConfigsTask, posting a HeartBeatEvent when a result arrives.
 * start creates the timer and keeps the given BaseView, which holds the request's disposable and
 * hides its progress when the request ends. pause and resume set a flag that each tick checks.
 * stop cancels the timer and clears the count and the view so that start can run again.
 */
package com.allalix.hfs.utils

import com.allalix.hfs.base.BaseView
import com.allalix.hfs.event.HeartBeatEvent
import com.allalix.hfs.feed.HomeConfigsTask
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

object HeartBeatUtil {
    private val TAG = "HeartBeatUtil"
    private var intervalMillis: Long = 1000L
    private var beatsPerReport = 60 // 节拍数
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null
    private var elapsedMillis = 0L  // 消耗时间
    private var view: BaseView? = null
    private var paused = false  // 是否暂停
    private var running = false

    fun resume() {
        // Has no effect before start or after stop. Because start does not reset paused, a pause
        // made earlier still holds until resume is called after start.
        if (running) {
            paused = false
        }
    }

    fun pause() {
        paused = true
    }

    fun stop() {
        timer?.cancel()
        timer = null
        timerTask = null
        elapsedMillis = 0
        view = null
        running = false
    }

    /**
     * A null view skips the request, but the tick still resets the count, so that heartbeat is
     * dropped.
     */
    private fun sendHeartBeat(view: BaseView?) {
        if (view == null) {
            return
        }
        val disposable = HomeConfigsTask().fetchHomePageData()
            .compose(YxSchedulers.io_main())
            .doOnTerminate { view.hideProgress() }
            .subscribeWith(object : YxSubscriber<YxHttpResult<Any>>() {
                override fun onResult(result: YxHttpResult<Any>) {
                    EventBus.getDefault().post(HeartBeatEvent())
                }
            })
        view.addDisposable(disposable)
    }

    fun start(view: BaseView?) {
        // A second start while the timer exists is ignored and keeps the earlier view.
        if (timer == null) {
            timer = Timer()
            if (this.view == null) {
                this.view = view
            }
            if (timerTask == null) {
                timerTask = object : TimerTask() {
                    override fun run() {
                        if (paused) {
                            return
                        }
                        try {
                            elapsedMillis += intervalMillis
                            // Fires when elapsedMillis reaches beatsPerReport intervals. With 1000
                            // ms and 60 beats, that is the 60th unpaused tick at 60000 ms, and
                            // then the count starts again. Paused ticks add nothing, so pauses
                            // stretch the period.
                            if (elapsedMillis - beatsPerReport * intervalMillis == 0L) {
                                sendHeartBeat(view = this@HeartBeatUtil.view)
                                elapsedMillis = 0L
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            e.printStackTrace()
                        }
                    }
                }
            }
            // A delay of 0 makes the first tick run at once, and that tick counts as the first of
            // the beatsPerReport ticks.
            timer?.schedule(timerTask, 0, intervalMillis)
            running = true
        }
    }
}
