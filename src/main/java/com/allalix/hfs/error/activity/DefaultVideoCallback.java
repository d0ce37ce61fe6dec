/*
 * Implements every method of GSYVideoPlayer's VideoAllCallBack with an empty body. A subclass can
 * override only the events it handles, and every other event is ignored. The String and varargs
 * arguments the player passes are not read anywhere here.
 */
package com.allalix.hfs.error.activity;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Video callback whose methods all do nothing.
 */
public class DefaultVideoCallback implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String s, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String s, Object... objects) {

    }

    /**
     * Completion is ignored both here and in onAutoComplete; code that needs the end of playback
     * must override one or both.
     */
    @Override
    public void onComplete(String s, Object... objects) {

    }

    @Override
    public void onAutoComplete(String s, Object... objects) {

    }

    @Override
    public void onClickStartError(String s, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String s, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String s, Object... objects) {

    }

    @Override
    public void onPrepared(String s, Object... objects) {

    }

    /**
     * Playback errors are dropped without notice unless a subclass overrides this.
     */
    @Override
    public void onPlayError(String s, Object... objects) {

    }

    @Override
    public void onClickBlank(String s, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String s, Object... objects) {

    }

    /**
     * Fullscreen and small-widget events are ignored, so those view changes have no side effects
     * here.
     */
    @Override
    public void onClickStopFullscreen(String s, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickResume(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String s, Object... objects) {

    }

    @Override
    public void onClickStop(String s, Object... objects) {

    }
}
