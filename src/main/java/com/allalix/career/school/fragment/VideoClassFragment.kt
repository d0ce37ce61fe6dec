/*
 * Shows one course video in a GSY player with its cover, title and introduction, and measures how
 * long the user actually watches it. The host passes the video through setVideoInfo and the course
 * through initWatchTime; onActivityCreated then reads both to build the player. The player
 * callbacks drive the timing: start and resume clicks open a span, stop clicks and onInvisible
 * close it, and completion totals the spans and hands them to the host activity. The first start
 * click also posts a course record for the video.
 */
package com.allalix.career.school.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.allalix.career.R
import com.allalix.career.school.CareerSchoolTask
import com.allalix.career.school.activity.CareerSchoolSectionActivity
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.error.activity.DefaultVideoCallback
import com.allalix.hfs.error.activity.SimpleControlVideo
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.utils.GlideUtil
import com.allalix.yxrequest.career.school.entity.Video
import com.allalix.yxrequest.career.school.request.WatchTime

import kotlinx.android.synthetic.main.fragment_video_class.*

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

class VideoClassFragment : BaseFragment(), SimpleControlVideo.OnClickStartListener {
    private var video: Video? = null
    private var introduction: String? = null
    private lateinit var orientationUtils: OrientationUtils
    private lateinit var gsyVideoOptionBuilder: GSYVideoOptionBuilder
    /**
     * Set true only in onPrepared; it gates the player release in onDestroyView and orientation
     * handling in onConfigurationChanged.
     */
    private var isPlaying: Boolean = false
    /**
     * Set in onInvisible; once true, onConfigurationChanged stops forwarding to the player.
     */
    private var wasStopped = false
    private var watchTime: WatchTime? = null
    private var videoId: String? = null
    /**
     * Epoch millis of the latest resume; 0 means no span has been opened yet, which
     * pauseWatchTiming checks.
     */
    private var startTimeInMillis: Long = 0
    /**
     * Milliseconds summed over closed spans; cleared to 0 after each report.
     */
    private var watchTimeInMillis = 0L
    private var isPaused = false
    /**
     * Makes the course-record request happen only on the first start click.
     */
    private var needLoad: Boolean = true
    private var startAfterPrepared = true
    private var coverUrl :String?=""

    companion object {
        /**
         * The cover goes under the "cover" key, which onActivityCreated reads back.
         */
        fun newInstance(cover:String):VideoClassFragment{
         val bundle = Bundle()
            bundle.putString("cover",cover)
            val videoClassFragment = VideoClassFragment()
            videoClassFragment.arguments = bundle
            return videoClassFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context)
                .inflate(R.layout.fragment_video_class, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments
        if(bundle!=null) {
            coverUrl = bundle.getString("cover")
        }
        // Created before setupVideoPlayer because that method and its callbacks call into it;
        // onDestroyView also releases it.
        orientationUtils = OrientationUtils(activity, videoPlayer)
        // With no video, no player options are built and no start listener is set, so only the
        // cover and introduction show.
        video?.let {
            setupVideoPlayer(it.src, it.caption)
            tvVideoName.text = it.caption
            videoId = it.id
            videoPlayer.setOnClickStartListener(this)
        }
        introductionTv.text = introduction

        videoPlayer.setCover(coverUrl)
        videoPlayer.initUIState()
    }

    /**
     * Only stores the values; it must run before onActivityCreated, since a later call does not
     * rebuild the player.
     */
    fun setVideoInfo(video: Video?, introduction: String?) {
        this.video = video
        this.introduction = introduction
    }

    private fun setupVideoPlayer(videoUrl: String?, title: String?) {
        // An invalid URL returns before any options are built, leaving the player unconfigured.
        if (!GlideUtil.isValidUrl(videoUrl)) {
            return
        }
        // Rotation stays off until onPrepared turns it on, so the screen does not turn before the
        // video is ready.
        orientationUtils.setEnable(false)
        // These static factory setters choose the Exo player and its cache for every GSY player in
        // the process, not just this one.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)

        gsyVideoOptionBuilder =
                GSYVideoOptionBuilder()
                        .setIsTouchWiget(true)
                        .setRotateViewAuto(false)
                        .setLockLand(false)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(true)
                        .setSeekRatio(1f)

                        .setUrl(videoUrl)
                        .setStartAfterPrepared(startAfterPrepared)
                        .setVideoTitle(title ?: "")
                        .setEnlargeImageRes(R.drawable.home_icon_qp)
                        .setShrinkImageRes(R.drawable.home_icon_qp)
                        .setVideoAllCallBack(object : DefaultVideoCallback() {

                            // Each resume and start callback opens a new timing span by resetting
                            // the start time.
                            override fun onClickResume(url: String?, vararg objects: Any) {
                                super.onClickResume(url, *objects)
                                resumeWatchTiming()
                            }


                            override fun onClickResumeFullscreen(url: String?, vararg objects: Any) {
                                super.onClickResumeFullscreen(url, *objects)
                                resumeWatchTiming()
                            }


                            // Completion totals and submits the time watched.
                            override fun onAutoComplete(url: String?, vararg objects: Any) {
                                super.onAutoComplete(url, *objects)
                                reportWatchTime()
                            }


                            override fun onClickStop(url: String?, vararg objects: Any) {
                                super.onClickStop(url, *objects)
                                pauseWatchTiming()
                            }

                            override fun onClickStartIcon(url: String?, vararg objects: Any) {
                                super.onClickStartIcon(url, *objects)
                                resumeWatchTiming()
                            }

                            override fun onClickStartThumb(url: String?, vararg objects: Any) {
                                super.onClickStartThumb(url, *objects)
                                resumeWatchTiming()
                            }

                            // Returns to portrait and resets any speed change made in fullscreen.
                            override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                                super.onQuitFullscreen(url, *objects)
                                orientationUtils.backToProtVideo()
                                videoPlayer.setSpeed(1f)
                            }

                            // Marks the start and reads the duration, but opens no timing span;
                            // that comes from the start click callbacks.
                            override fun onPrepared(url: String?, vararg objects: Any) {
                                super.onPrepared(url, *objects)
                                orientationUtils.setEnable(true)
                                isPlaying = true
                                recordWatchStart()
                            }

                            override fun onClickStopFullscreen(url: String?, vararg objects: Any) {
                                super.onClickStopFullscreen(url, *objects)
                                pauseWatchTiming()
                            }
                        })
        gsyVideoOptionBuilder.build(videoPlayer)
        // Open the full-window player and carry the cover over to it
        videoPlayer.fullscreenButton.setOnClickListener {
            // Lets the orientation helper turn the screen for the fullscreen switch before the
            // window player opens.
            orientationUtils.resolveByClick()

           // The cover is copied only when the returned player is a SimpleControlVideo.
           val fullPlayer =  videoPlayer.startWindowFullscreen(activity, true, true)
            (fullPlayer as? SimpleControlVideo)?.setCover(coverUrl)
        }
    }

    /**
     * Returns false when the fragment is not attached to an activity.
     */
    fun isVideoFullscreen(): Boolean {
        activity?.let {
            return GSYVideoManager.isFullState(activity )
        }
        return false
    }

    override fun onDestroyView() {
        if (isPlaying) {
            // Releases the full-window player if one is open, otherwise the inline one, and only
            // after playback was prepared.
            getCurrentPlayer().release()
        }
        orientationUtils.releaseListener()
        // Releases whatever the shared manager still holds.
        GSYVideoManager.releaseAllVideos()
        super.onDestroyView()
    }

    /**
     * Picks the full-window player when it exists, so release acts on whichever player is on
     * screen.
     */
    private fun getCurrentPlayer(): GSYVideoPlayer {
        return if (videoPlayer.fullWindowPlayer != null) {
            videoPlayer.fullWindowPlayer
        } else videoPlayer
    }


    /**
     * Pauses playback and closes the current timing span when the fragment is hidden.
     */
    override fun onInvisible() {
        super.onInvisible()
        videoPlayer.onVideoPause()
        wasStopped = true
        pauseWatchTiming()

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isPlaying && !wasStopped) {
            videoPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, true, true)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops any video the shared GSYVideoManager still holds before this fragment's player is
        // set up in onActivityCreated.
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * The flag is cleared even when videoId is null, so the request is never retried.
     */
    override fun onClickStart() {
        if (needLoad) {
            requestCourseVideo(videoId)
        }
        needLoad = false

    }

    private fun pauseWatchTiming() {
        // This adds the span since the last resume. A second pause with no resume in between,
        // or a pause before any resume, adds nothing.
        if (!isPaused && startTimeInMillis != 0L) {
            watchTimeInMillis += (System.currentTimeMillis() - startTimeInMillis)
        }
        isPaused = true

    }

    /**
     * Clears the pause flag so the next pause or report counts from this moment.
     */
    private fun resumeWatchTiming() {
        isPaused = false
        startTimeInMillis = System.currentTimeMillis()

    }

    /**
     * Example: resume at 10,000 and pause at 40,000 adds 30,000. Resume at 50,000 and report at
     * 65,000 while still playing adds 15,000, giving 45,000 ms, which is sent as 45 seconds. Does
     * nothing if initWatchTime was not called. The host must be CareerSchoolSectionActivity or the
     * cast throws.
     */
    fun reportWatchTime() {
        watchTime?.let { watchTime ->
            if (!isPaused) {
                watchTimeInMillis += (System.currentTimeMillis() - startTimeInMillis)

            }
            // Integer division drops the remainder, so 45,999 ms is reported as 45.
            watchTime.watchTime = watchTimeInMillis / 1000
            // Cleared so the next report counts only time watched after this one.
            watchTimeInMillis = 0
            (activity as CareerSchoolSectionActivity).submitWatchTime(watchTime)

        }
    }

    private fun recordWatchStart() {
        watchTime?.let {
            it.startTime = System.currentTimeMillis()
            // The duration is in milliseconds, so 125,400 becomes 125 seconds.
            it.courseTimeLen = (videoPlayer.duration / 1000).toInt()


        }

    }

    private fun requestCourseVideo(videoId: String?) {
        videoId?.let {
            // The response is ignored; the subscription is only kept for disposal.
            addDisposable(CareerSchoolTask().submitCourseRecord(2, it)
                    .subscribeWith(YxSubscriber.empty())
            )
        }
    }

    fun initWatchTime(courseId: String?, courseName: String?) {
        // Each call replaces the previous record; until this runs, recordWatchStart and
        // reportWatchTime do nothing.
        watchTime = WatchTime()
        watchTime?.let {
            it.courseId = courseId
            it.courseName = courseName
        }
    }


}
