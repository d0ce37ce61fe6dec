// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by Maven Central): the player
// view. It is a FrameLayout that inflates the subclass's layout, finds the usual control views in it
// by their ids (start, title, back, fullscreen, thumb, layout_top, layout_bottom, loading,
// bottom_progressbar, lock_screen), keeps the url, title, options and callbacks, and switches the
// controls with the play state. There is no decoder here: starting playback reports a play error
// (state CURRENT_STATE_ERROR, VideoAllCallBack.onPlayError), so the player never reports playing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * Extends FrameLayout directly; the library's GSYVideoPlayer reaches FrameLayout through several
 * base classes that hold the render view, the controls and the touch handling.
 */
public abstract class GSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int DISMISS_CONTROL_DELAY = 2500;

    protected Context mContext;
    protected AudioManager mAudioManager;
    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mHadPlay;
    protected boolean mStartAfterPrepared = true;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected float mSpeed = 1f;
    protected long mSeekOnStart = -1;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mAutoFullWithSize;
    protected boolean mReleaseWhenLossAudio = true;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected View mStartButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mLoadingProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;

    // touch gesture state
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mFirstTouch;
    protected boolean mShowVKey;
    protected int mSeekTimePosition;
    protected int mDownPosition;
    protected int mGestureDownVolume;
    protected int mSeekEndOffset;
    protected int mThreshold = 80;
    protected float mSeekRatio = 1f;
    protected float mDownX;
    protected float mDownY;

    private GSYVideoPlayer fullWindowPlayer;
    private boolean fullWindow;
    private final Runnable dismissControlTask = this::hideAllWidget;

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /** Inflates the layout and finds the control views; the start button starts or pauses. */
    protected void init(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mSeekEndOffset = (int) (50 * context.getResources().getDisplayMetrics().density);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
        mStartButton = findByName("start", View.class);
        mTitleTextView = findByName("title", TextView.class);
        mBackButton = findByName("back", ImageView.class);
        mFullscreenButton = findByName("fullscreen", ImageView.class);
        mThumbImageViewLayout = findByName("thumb", ViewGroup.class);
        mTopContainer = findByName("layout_top", ViewGroup.class);
        mBottomContainer = findByName("layout_bottom", ViewGroup.class);
        mLoadingProgressBar = findByName("loading", View.class);
        mBottomProgressBar = findByName("bottom_progressbar", ProgressBar.class);
        mLockScreen = findByName("lock_screen", ImageView.class);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(v -> clickStartIcon());
        }
    }

    /** The view with the given id name in the inflated layout, if it is of the given type. */
    private <V extends View> V findByName(String idName, Class<V> type) {
        // Ids are looked up by name in the app's own package, whereas the library uses its own R
        // ids; a view with the name but of another type gives null here rather than a cast error.
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    // ---- set up and play ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    /**
     * cacheWithPlay, cachePath and mapHeadData are ignored, and the result is always true; the
     * library uses them for caching and request headers and can return false.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mOriginUrl = url;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Tries to play: with no decoder here this ends in the error state and onPlayError. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("startPlayLogic: no url");
            return;
        }
        GSYVideoManager.instance().setListener(this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    protected void startButtonLogic() {
        if (mVideoAllCallBack != null && mCurrentState == CURRENT_STATE_NORMAL) {
            mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
        } else if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
        }
        startPlayLogic();
    }

    /** The start button: starts when idle, pauses when playing. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("clickStartIcon: no url");
            return;
        }
        // Every state but playing goes through startButtonLogic, which tries playback anew; the
        // library resumes a paused video instead and reports onClickResume.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else {
            startButtonLogic();
        }
    }

    protected void startAfterPrepared() {
        // Nothing gets prepared here, so there is nothing to start afterwards.
    }

    protected boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    /**
     * Only the state changes here; the library also pauses the decoder and keeps the position for
     * onVideoResume.
     */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        // Nothing was playing, so there is nothing to resume.
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    public void release() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.releaseAllVideos();
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    // ---- state and controls ----

    public void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            // Pause, auto complete and error share this one UI, which leaves the other controls as
            // they were; the library has its own UI change for each of these states.
            default:
                setViewShowState(mStartButton, VISIBLE);
                setViewShowState(mLoadingProgressBar, INVISIBLE);
                updateStartImage();
                break;
        }
    }

    /** Back to the idle state with the cover and start button showing. */
    public void initUIState() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        updateStartImage();
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    /** Subclasses set the start button's icon for the state. */
    protected void updateStartImage() {
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    /** A tap on the player shows or hides the controls. */
    protected void onClickUiToggle() {
        boolean show = mBottomContainer == null || mBottomContainer.getVisibility() != VISIBLE;
        if (show) {
            setViewShowState(mTopContainer, VISIBLE);
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
            updateStartImage();
            startDismissControlViewTimer();
        } else {
            hideAllWidget();
        }
    }

    protected void startDismissControlViewTimer() {
        removeCallbacks(dismissControlTask);
        postDelayed(dismissControlTask, DISMISS_CONTROL_DELAY);
    }

    protected void cancelProgressTimer() {
        // No progress timer runs: nothing plays.
    }

    // ---- gestures (the stand-in starts none itself; subclasses may) ----

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    /**
     * Empty, like touchSurfaceMove above, and no touch listener is set, so no drag seeks or
     * changes volume or brightness; the library decides here which gesture a full-screen drag
     * starts.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    /** Changes the window brightness of the player's activity by the given share. */
    protected void onBrightnessSlide(float percent) {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        float current = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
        // showBrightnessDialog is not called after the change, unlike the library, which shows the
        // new brightness in its dialog.
        lp.screenBrightness = Math.max(0.01f, Math.min(1f, current + percent));
        activity.getWindow().setAttributes(lp);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        cancelProgressTimer();
    }

    // ---- full window ----

    /** Opens a full-window copy of this player (same class) over the activity's content. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored, and the copy gets only the callback, speed, url and
        // title; the library hides those bars and carries over the other options and the playing
        // state.
        Activity activity = findActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        try {
            Constructor<? extends GSYVideoPlayer> constructor = getClass().getConstructor(Context.class, Boolean.class);
            GSYVideoPlayer player = constructor.newInstance(activity, true);
            player.fullWindow = true;
            player.mIfCurrentIsFullscreen = true;
            player.mVideoAllCallBack = mVideoAllCallBack;
            player.mSpeed = mSpeed;
            player.setUp(mUrl, false, mTitle);
            if (player.mBackButton != null) {
                player.mBackButton.setOnClickListener(v -> backFromFull());
            }
            content.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            fullWindowPlayer = player;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, player);
            }
            return player;
        } catch (ReflectiveOperationException e) {
            Debuger.printfError("startWindowFullscreen: " + e);
            return null;
        }
    }

    private void backFromFull() {
        GSYVideoPlayer player = fullWindowPlayer;
        if (player == null) {
            return;
        }
        fullWindowPlayer = null;
        if (player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** Landscape opens the full-window player, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // orientationUtils is not used here; on return to portrait the library also calls its
        // setEnable(true).
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fullWindowPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            backFromFull();
        }
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return fullWindowPlayer;
    }

    public boolean isFullWindow() {
        return fullWindow;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- getters and setters ----

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** Duration in ms; 0, since nothing is loaded. */
    public int getDuration() {
        return 0;
    }

    /**
     * Always 0 here; the library returns the playback position in ms.
     */
    public int getCurrentPositionWhenPlaying() {
        return 0;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    /**
     * Only stores the value; the library also applies it to the media that is playing.
     */
    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void setSeekRatio(float seekRatio) {
        if (seekRatio > 0) {
            mSeekRatio = seekRatio;
        }
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    /**
     * Stored only: no audio focus is requested here, whereas the library releases playback on
     * audio focus loss when this is set.
     */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }
}
