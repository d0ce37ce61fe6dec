/*
 * Feed list video player built on StandardGSYVideoPlayer. loadVideo binds a cover, a list tag, a
 * position and a URL, and the view then sizes itself to a fixed width-to-height ratio. Taps on
 * either start button go through clickStartIcon, which moves between the normal, playing, paused,
 * error and completed states. updateStartImage redraws both buttons and the replay label for each
 * state. The pausedByUser flag is set by taps and seek touches and cleared when the UI returns to
 * normal; it decides whether the controls stay hidden during playback, and onProgress keeps
 * currentTime in whole seconds for getCurrentTime.
 */
package com.allalix.hfs.score.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.allalix.hfs.R;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ToastUtils;
import com.allalix.utils.glide.GlideCustomCircleTransform;

import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * 首页视频播放组件
 */
public class FeedItemVideo extends StandardGSYVideoPlayer
        implements GSYVideoProgressListener {

    /**
     * Used as the play tag in loadVideo, so every feed player shares one tag and is told apart by
     * its position.
     */
    public static final String TAG = FeedItemVideo.class.getSimpleName();
    ImageView thumbImage;
    /**
     * Play/pause button in the bottom bar; it mirrors the icon of mStartButton and sends its
     * clicks to clickStartIcon.
     */
    ImageView startButton;
    /**
     * Label shown over the player only in the error and completed states.
     */
    TextView resetPlayView;

    /**
     * True once the user has tapped the surface or touched the seek bar. While it is false, the
     * playing and buffering states keep the bottom bar and start button hidden; changeUiToNormal
     * resets it.
     */
    protected boolean pausedByUser;
    /**
     * Last reported playback position in whole seconds; loadVideo resets it to 0.
     */
    private int currentTime = 0;
    /**
     * Width divided by height, read in onMeasure; 0 leaves the parent's height spec unchanged.
     */
    float ratio = 1.8f;

    public FeedItemVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void updateStartImage() {
        // mStartButton is the centre button and startButton the bottom-bar one. Both get a
        // matching icon pair, while the error and completed states change only the centre icon.
        ImageView imageView = (ImageView) mStartButton;
        // Hidden first, so only the error and completed branches leave the label visible.
        resetPlayView.setVisibility(GONE);

        int state = mCurrentState;
        if (state == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.drawable.home_icon_bf_d);
            startButton.setImageResource(R.drawable.home_icon_bf_x);
        } else if (state == CURRENT_STATE_ERROR) {
            resetPlayView.setVisibility(VISIBLE);
            ((ImageView) mStartButton).setImageResource(R.drawable.home_icon_cxbf);
            resetPlayView.setText("加载失败,点击重新播放");
        } else if (state == CURRENT_STATE_AUTO_COMPLETE) {
            ((ImageView) mStartButton).setImageResource(R.drawable.home_icon_cxbf);
            resetPlayView.setVisibility(VISIBLE);
            resetPlayView.setText("重新播放");
            // On completion the bottom bar is hidden, so only the replay icon and label remain.
            mBottomContainer.setVisibility(INVISIBLE);
        } else {
            imageView.setImageResource(R.drawable.home_icon_zt_d);
            startButton.setImageResource(R.drawable.home_icon_zt_x);
        }
        // Set on every redraw, so the bottom button always drives the same state machine as the
        // centre one.
        startButton.setOnClickListener(v -> clickStartIcon());
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Returning to the idle UI forgets earlier interaction, so the next playback starts with
        // the controls hidden again.
        pausedByUser = false;
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        com.shuyu.gsyvideoplayer.utils.Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Only unattended playback hides the controls; after a tap or a seek, the controls shown
        // by the base class are kept.
        if(!pausedByUser) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        com.shuyu.gsyvideoplayer.utils.Debuger.printfLog("Sample changeUiToPlayingShow");
        if(!pausedByUser) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        com.shuyu.gsyvideoplayer.utils.Debuger.printfLog("Sample changeUiToPreparingShow");
        // Preparing always hides the controls, whatever pausedByUser says.
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
    }

    @Override
    protected void clickStartIcon() {
        // These are static settings shared by all GSY players, applied again before every start.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);

        // Without a URL nothing starts: the no-URL message is shown and the state stays as it was.
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
            ToastUtils.showShort(mContext,getResources().getString(R.string.no_url));
            return;
        }
        // Normal and error both go through the base start logic, so a tap after a load failure
        // retries.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            // A failed pause is only printed; the state still moves to paused so the UI follows
            // the tap.
            try {
                onVideoPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
            // Callbacks fire only while this view is the manager's current listener, so a reused
            // feed item does not report another item's stop.
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    com.shuyu.gsyvideoplayer.utils.Debuger.printfLog("onClickStopFullscreen");
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    com.shuyu.gsyvideoplayer.utils.Debuger.printfLog("onClickStop");
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    com.shuyu.gsyvideoplayer.utils.Debuger.printfLog("onClickResumeFullscreen");
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    com.shuyu.gsyvideoplayer.utils.Debuger.printfLog("onClickResume");
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            // If no frame has played yet and no deferred start is queued, startAfterPrepared is
            // requested so that playback begins once preparation completes.
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            try {
                getGSYVideoManager().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            // A finished video restarts through the same logic as the first start.
            startButtonLogic();
        }
    }

    /**
     * 加载视频播放组件
     *
     * @param url 视频播放地址
     * @param coverUrl 封面
     */
    public void loadVideo(int position, String url, String coverUrl) {
        // The cover uses the default feed placeholder and corner radius 15; the bottom background
        // below uses radius 12.
        loadCover(url, coverUrl, ContextCompat.getDrawable(mContext,R.drawable.feed_video_default_placeholder), 15);
        // The tag plus the position identify this player in the list, so the manager can tell
        // which feed row is playing.
        setPlayTag(TAG);
        setPlayPosition(position);

        // No caching while playing, no cache path, no headers and an empty title. The title and
        // back button are hidden right after, since the feed shows neither.
        setUp(url, false, null, null, "");
        getTitleTextView().setVisibility(GONE);
        getBackButton().setVisibility(GONE);
        setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        setReleaseWhenLossAudio(false);

        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(),new GlideCustomCircleTransform(mContext,3.0F,12))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(R.drawable.home_bj_sp)
                .apply(options)
                .into((ImageView)findViewById(R.id.bottomIv));
        // Progress is routed to onProgress, so getCurrentTime follows playback.
        setGSYVideoProgressListener(this);

        // Cleared so a reused view does not report the previous video's position before the first
        // progress callback.
        currentTime = 0;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feed_video_layout_cover;
    }

    @Override
    protected void onClickUiToggle() {
        // With fullscreen locked, a tap only reveals the lock icon and does not count as
        // interaction. Otherwise the tap sets pausedByUser before the controls toggle.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE);
        } else {
            pausedByUser = true;
            super.onClickUiToggle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured once with the given specs, then again with an exact height of width / ratio, so
        // children lay out for the forced height. For example, a 360 px width with ratio 1.8 gives
        // a 200 px height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        heightMeasureSpec = (ratio != 0 ? MeasureSpec.makeMeasureSpec((int) (specSize / ratio), MeasureSpec.EXACTLY) : heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Touching the seek bar counts as interaction, so the controls stay visible after the
        // drag.
        pausedByUser = true;
        super.onStartTrackingTouch(seekBar);
    }

    /**
     * Read only in onMeasure, so a new value shows on the next layout pass.
     */
    public void setRatio(float ratio){
        this.ratio=ratio;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Looked up after super.init, so the views of the layout from getLayoutId already exist.
        thumbImage = (ImageView)findViewById(R.id.thumbImage);
        startButton = (ImageView)findViewById(R.id.bottomStart);
        resetPlayView = (TextView)findViewById(R.id.resetPlay);

        if (mThumbImageViewLayout != null) {
            // The thumbnail stays shown before playback and after an error; state -1 is covered as
            // well.
            if (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
                mThumbImageViewLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载封面
     *
     * @param url         视频地址
     * @param coverUrl    缩略图地址
     * @param placeholder 占位符
     * @param radius      圆角
     */
    public void loadCover(String url, String coverUrl, Drawable placeholder, int radius) {

        RequestOptions options = new RequestOptions()
                .error(placeholder)
                .placeholder(placeholder)
                .transforms(new CenterCrop(), new GlideCustomCircleTransform(mContext,3.0F,radius))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // An empty cover URL skips Glide and shows the placeholder directly. Otherwise the same
        // drawable is shown while loading and on error.
        if (!TextUtils.isEmpty(coverUrl)) {
            GlideUtil.loadWithOptions(mContext, coverUrl, thumbImage, options);
        } else {
            thumbImage.setImageDrawable(placeholder);
        }
    }

    /**
     * This and the fullscreen variant below replace the base handling of drags on the video
     * surface with nothing, so such drags change nothing here.
     */
    @Override
    protected void touchSurfaceMove(float percent, float moveDistanceX, float moveDistanceY) {
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float percent, float moveDistanceX) {
    }

    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        // Milliseconds become whole seconds by truncation: 12,345 ms gives 12.
        currentTime = currentPosition / 1000;
    }

    public FeedItemVideo(Context context) {
        super(context);
    }

    public FeedItemVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FeedItemVideo);
        // Without the ratio attribute the ratio becomes 0, and measuring keeps the parent's height
        // spec.
        ratio = a.getFloat(R.styleable.FeedItemVideo_ratio,0f);
    }
}
