/*
 * Plays the video at the intent's URL in a VideoView with a media controller, starting as soon as
 * the page is created. Playback is paused in onPause and stopped in onDestroy, before the activity
 * itself is torn down.
 */
package com.allalix.career.elective.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import com.allalix.career.base.SimpleQueryActivity

/**
 * Plays an explanation video (选科指导 / 测评解读).
 */
class GuideVideoActivity : SimpleQueryActivity() {

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_URL = "key_url"

        fun start(context: Context?, title: String, url: String) {
            context ?: return
            context.startActivity(Intent(context, GuideVideoActivity::class.java)
                    .putExtra(KEY_TITLE, title)
                    .putExtra(KEY_URL, url))
        }
    }

    private lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle(intent.getStringExtra(KEY_TITLE) ?: "")
        useContainer()
        videoView = VideoView(this)
        // The MediaController gives the user play, pause and seek controls over the video.
        videoView.setMediaController(MediaController(this))
        container.addView(videoView)
        videoView.setVideoURI(Uri.parse(intent.getStringExtra(KEY_URL) ?: ""))
        videoView.start()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onDestroy() {
        // Stopped before super.onDestroy, so the player is released while the view still exists.
        videoView.stopPlayback()
        super.onDestroy()
    }
}
