/*
 * Course-choice guide screen that plays one guide video inline and routes five entries to either a
 * native activity or web pages. Setup runs in onActivityCreated: the orientation helper is created
 * first, then click wiring, then the player build, which also starts loading a cover frame in the
 * background. The flag set when the video is prepared controls whether rotation is enabled,
 * whether configuration changes are forwarded, and whether the active player is released on
 * teardown. The cover bitmap is cached in a field and pushed to the inline player, and also to the
 * fullscreen player whenever one exists.
 */
package com.allalix.career.elective.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.allalix.career.CareerClickUtil
import com.allalix.career.CareerDialog
import com.allalix.career.R
import com.allalix.career.elective.activity.IntelligentElectiveMainActivity
import com.allalix.hfs.Constants
import com.allalix.hfs.HfsApp
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.error.activity.SimpleControlVideo
import com.allalix.hfs.h5.WebViewActivity
import com.allalix.hfs.utils.UmengEvent
import com.allalix.networkmodule.rx.YxSchedulers
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.utils.GlideUtil
import com.allalix.yxdnaui.NewDialog
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import java.util.HashMap
import kotlinx.android.synthetic.main.fragment_choose_course_guide.*
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

class ChooseCourseGuideFragment : BaseFragment(), View.OnClickListener {

    private var loadingDialog: NewDialog? = null

    private var confirmDialog: NewDialog? = null
    /**
     * Becomes true only in onPrepared, and gates both release in onDestroyView and config
     * forwarding.
     */
    private var playing = false
    /**
     * Set by onInvisible; when true, configuration changes are not forwarded to the player.
     */
    private var isPaused = false
    private var autoPlay = true

    private lateinit var orientationUtils: OrientationUtils
    private lateinit var gsyVideoOptionBuilder: GSYVideoOptionBuilder

    /**
     * Cached first-second frame, reused when fullscreen is entered after the frame has already
     * loaded.
     */
    private var cover: Bitmap? = null

    /**
     * Fullscreen player from the last fullscreen click, kept so a cover that arrives late also
     * reaches it.
     */
    private var playerView: SimpleControlVideo? = null


    companion object {


        /**
         * Single source for the URL check, the player URL and the cover frame extraction.
         */
        const val VIDEO_URL: String =
                "https://media.example/sxb/video/xk/1.mp4"

        fun newInstance(): ChooseCourseGuideFragment {
            return ChooseCourseGuideFragment()
        }
    }


    /**
     * While fullscreen is active the library uses a separate window player, so release must target
     * that player rather than the inline one.
     */
    private fun getActivePlayer(): GSYVideoPlayer {
        return if (videoPlayer.fullWindowPlayer != null) {
            videoPlayer.fullWindowPlayer
        } else videoPlayer
    }

    override fun onInvisible() {
        super.onInvisible()
        videoPlayer.onVideoPause()
        isPaused = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_course_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops any player left by an earlier screen before this one builds its own.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before initVideoPlayer, whose callbacks and fullscreen button use this lateinit
        // helper.
        orientationUtils = OrientationUtils(activity, videoPlayer)
        bindClickListeners()
        initVideoPlayer()
    }

    private fun bindClickListeners() {

        intelligenceElectiveRl.setOnClickListener(this)
        professionalMapLl.setOnClickListener(this)
        occupationMapLl.setOnClickListener(this)
        electiveQueryLl.setOnClickListener(this)
        decisionBalanceLl.setOnClickListener(this)
    }

    private fun initVideoPlayer() {
        // With an invalid URL, no player, fullscreen button or cover load is set up.
        if (!GlideUtil.isValidUrl(VIDEO_URL)) {
            return
        }
        // Rotation stays off until onPrepared enables it, so the screen cannot rotate before
        // playback is ready.
        orientationUtils.setEnable(false)


        //EXOPlayer内核
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        // These factory setters are process-wide and affect every player created after this call,
        // not just this one.
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
        gsyVideoOptionBuilder = GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1f)
                .setUrl(VIDEO_URL)
                .setStartAfterPrepared(autoPlay)
                .setVideoTitle("选科指导")
                .setEnlargeImageRes(R.drawable.home_icon_qp)
                .setShrinkImageRes(R.drawable.home_icon_qp)
                .setVideoAllCallBack(object : GSYSampleCallBack() {


                    // Returns to portrait and resets playback speed to 1 whenever fullscreen is
                    // left.
                    override fun onQuitFullscreen(s: String?, vararg objects: Any?) {
                        super.onQuitFullscreen(s, *objects)
                        orientationUtils.backToProtVideo()
                        videoPlayer.setSpeed(1f)
                    }

                    override fun onPrepared(s: String?, vararg objects: Any?) {
                        super.onPrepared(s, *objects)
                        orientationUtils.setEnable(true)
                        playing = true
                    }
                })
        gsyVideoOptionBuilder.build(videoPlayer)


        videoPlayer.fullscreenButton.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                orientationUtils.resolveByClick()

                // The returned fullscreen player is a different instance, so the cached cover must
                // be applied to it; if the cast fails, playerView becomes null.
                val player = videoPlayer.startWindowFullscreen(activity, true, true) as? SimpleControlVideo?

                player?.let {
                    it.setCover(cover)
                }

                playerView = player

            }
        })

        // Started after the fullscreen listener is set, so a cover arriving later can reach both
        // players.
        loadCover(VIDEO_URL)


    }


    /**
     * The first call only creates the dialog through CareerDialog; later calls show the existing
     * instance.
     */
    private fun showDialog() {
        if (loadingDialog == null) {
            loadingDialog = CareerDialog.createLoadingDialog(activity)
        } else {
            loadingDialog?.show()
        }
    }


    override fun onDestroyView() {
        // The active player is only released when preparation finished; the global release below
        // runs in every case.
        if (playing) {
            getActivePlayer().release()
        }
        orientationUtils.releaseListener()
        GSYVideoManager.releaseAllVideos()
        loadingDialog = null
        super.onDestroyView()
    }

    /**
     * Each entry first passes CareerClickUtil.checkCareerAccess with both flags false, and nothing
     * opens if that check fails.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.intelligenceElectiveRl -> {
                    activity?.let {
                        if (CareerClickUtil.checkCareerAccess(it, false, false)) {
                            // The analytics event is logged only for this entry, and only after
                            // access passed.
                            UmengEvent.onEvent(it, "sygh_xkzd_Bznxk")
                            it.startActivity(Intent(it, IntelligentElectiveMainActivity::class.java))
                        }
                    }
            }

            R.id.professionalMapLl -> {
                activity?.let { act ->
                    if (CareerClickUtil.checkCareerAccess(act, false, false)){
                        val intent = Intent(act, WebViewActivity::class.java)
                        // Web entries pass a hash route through getSyUrl as the "url" extra to
                        // WebViewActivity.
                        intent.putExtra("url", Constants.getSyUrl("#/professionMap"))
                        act.startActivity(intent)
                    }
                }
            }
            R.id.occupationMapLl -> {
                activity?.let { act ->
                    if (CareerClickUtil.checkCareerAccess(act, false, false)) {
                        val intent = Intent(act, WebViewActivity::class.java)
                        intent.putExtra("url", Constants.getSyUrl("#/jobMap"))
                        act.startActivity(intent)
                    }
                }
            }
            R.id.electiveQueryLl -> {
                activity?.let { act ->
                    if (CareerClickUtil.checkCareerAccess(act, false, false)) {
                        val intent = Intent(act, WebViewActivity::class.java)
                        // The route carries from=2 for the parent client and from=1 otherwise.
                        intent.putExtra("url", Constants.getSyUrl("#/selectQuerySy?from=${if (HfsApp.getInstance().isParentClient) 2 else 1}"))
                        act.startActivity(intent)
                    }
                }
            }
            R.id.decisionBalanceLl -> {
                activity?.let { act->
                    if (CareerClickUtil.checkCareerAccess(act, false, false)) {
                        val intent = Intent(act, WebViewActivity::class.java)
                        intent.putExtra("url", Constants.getSyUrl("#/balanceList"))
                        act.startActivity(intent)
                    }
                }
            }


        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK, whatever the request code, closes the host activity.
        if (resultCode == Activity.RESULT_OK && activity != null) {
            activity?.finish()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes are forwarded only once the video is prepared and has not been
        // paused by onInvisible.
        if (playing && !isPaused) {
            videoPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, true, true)
        }
    }

    /**
     * Returns false when the fragment is detached, instead of querying the player manager.
     */
    fun isFullScreen() = activity != null && GSYVideoManager.isFullState(activity)


    /**
     * Extracts a frame from the remote video off the main thread, then applies it as the cover on
     * the main thread.
     */
    private fun loadCover(url: String) {
        if (GlideUtil.isValidUrl(url)) {
            // Frame extraction does network I/O, so it runs inside a Flowable and the result is
            // observed on the scheduler from YxSchedulers.ioToMainThread().
            Flowable.create({ emitter: FlowableEmitter<Bitmap?> ->
                val media = MediaMetadataRetriever()
                try {
                    media.setDataSource(url, HashMap())
                    // 1000000 microseconds is the one-second mark; OPTION_CLOSEST_SYNC takes the
                    // sync frame nearest to it, so the frame shown may not be exactly at one
                    // second.
                    val bitmap = media.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

                    // A null frame completes the stream without an item, so onResult is not
                    // reached and the cover stays unset.
                    if (bitmap != null) emitter.onNext(bitmap) else emitter.onComplete()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } finally {
                    // Runs on success and on a caught exception alike, so the retriever's native
                    // resources are freed either way.
                    media.release()
                }
            }, BackpressureStrategy.BUFFER)
                    .compose<Bitmap>(YxSchedulers.ioToMainThread())
                    .subscribeWith(object : YxSubscriber<Bitmap>() {
                        override fun onResult(bitmap: Bitmap?) {
                            // The frame is cached first, so a fullscreen started later picks it up
                            // in the click handler.
                            cover = bitmap
                            bitmap?.let {
                                // Reaches the fullscreen player only if fullscreen was entered
                                // before the frame arrived.
                                playerView?.setCover(bitmap)
                                videoPlayer?.setCover(bitmap)

                            }
                        }

                    }).also { addDisposable(it) }
        }
    }

}
