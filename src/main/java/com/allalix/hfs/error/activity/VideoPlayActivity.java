/*
 * Plays one video full-screen, starting either from a direct address or from an id that is first
 * resolved to an address over the network. onCreate reads the launch extras and takes one of two
 * paths: it plays the given address right away, or it calls fetchVideoUrl, which picks one of two
 * services based on the FROM extra. Both paths end in checkNetworkAndPlay, which waits for Wi-Fi
 * or a user tap before playVideo configures and starts the player. When the extra data is a
 * CoursePackDetail with a subject, onPause saves the playback position and playVideo seeks to the
 * saved position on the next start. The media volume read in onCreate is written back in
 * onDestroy.
 */
package com.allalix.hfs.error.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.credit.task.PostOperationTask;
import com.allalix.hfs.error.KnowledgeVideoTask;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.NetWorkStateUtils;
import com.allalix.utils.VolumeAndLightUtil;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.career.famous.FamousService1;
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail;
import com.allalix.yxrequest.career.famous.entity.VideoUrl;
import com.allalix.yxrequest.knowledgeBase.entity.KnowledgePointVideoInfo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * 功能：播放视频
 *
 */
public class VideoPlayActivity extends BaseActivity {

    /**
     * Boolean extra passed straight to the player's setLubo in onCreate; it defaults to false when
     * absent.
     */
    public static final String KEY_IS_LUBO = "key_is_lubo";
    /**
     * VideoPlayActivity支持两种模式：一种是视频播放地址的识别，另外一种是根据知识点id获取视频播放地址
     */
    public static final String VIDEO_ID = "video_id";
    /**
     * Extra read in playVideo and shown as the player title.
     */
    public static final String TITLE_NAME = "title_name";
    /**
     * Holds the address only when TYPE equals KEY_VIDEO_URL; any other type stores the value under
     * VIDEO_ID instead.
     */
    public static final String VIDEO_URL = "video_url";
    public static final String KEY_EXTRA_DATA = "key_extra_data";
    /**
     * onCreate compares this extra with KEY_VIDEO_URL and KEY_VIDEO_ID; any other value, or none,
     * starts neither path, so nothing is played.
     */
    public static final String TYPE = "type";

    /**
     * 来源
     */
    public static final String FROM = "from";

    /**
     * 德智
     */
    public static final String DEZHI = "dezhi";

    /**
     * 通过视频id获取视频地址
     */
    public static final String KEY_VIDEO_ID = "key_video_id";

    /**
     * 直接传入视频地址
     */
    public static final String KEY_VIDEO_URL = "key_video_url";

    private static final String TAG = VideoPlayActivity.class.getSimpleName();

    /**
     * Assigned in initViews, which onCreate runs before any lifecycle callback or play path uses
     * the player.
     */
    SimpleControlVideo videoPlayer;

    /**
     * Filled either from the intent or from a fetch response; every play path checks it for
     * emptiness before using it.
     */
    private String videoUrl;
    private boolean isVideoPrepared = false;
    private PostOperationTask postOperationTask = new PostOperationTask();
    /**
     * Media-stream volume captured at the end of onCreate and restored in onDestroy, so volume
     * changes made during playback do not outlast this screen.
     */
    private int savedVolume = 0;
    /**
     * onCreate overwrites this with the FROM extra, which may be null; fetchVideoUrl handles null
     * the same way it handles any value other than DEZHI.
     */
    private String from = "";
    /**
     * Acted on only when it is a CoursePackDetail, where it carries the key for the cached resume
     * position.
     */
    private Serializable extraData;

    private LinearLayout netWorkTipLayout;
    private Button tipButton;
    private TextView netWorkTipText;
    private ConstraintLayout gestureLayout;
    private TextView gestureTv;
    private RelativeLayout containerLayout;

    /**
     * Builds the base intent without FROM or extra data, which start adds. For the URL type, a
     * null or empty address becomes "", and onCreate then rejects it with a toast.
     */
    public static Intent getStartIntent(Context context, String type, String videoIdOrUrl, String titleName) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(TYPE, type);
        if (TextUtils.equals(type, KEY_VIDEO_URL)) {
            intent.putExtra(VIDEO_URL, TextUtils.isEmpty(videoIdOrUrl) ? "" : videoIdOrUrl);
        } else {
            intent.putExtra(VideoPlayActivity.VIDEO_ID, videoIdOrUrl);
        }
        intent.putExtra(VideoPlayActivity.TITLE_NAME, titleName);
        return intent;
    }

    /**
     * Resolves an id into videoUrl asynchronously, then hands off to checkVideoUrlAndPlay; every
     * failure shows a toast and closes the screen.
     */
    private void fetchVideoUrl(String videoId) {
        if (TextUtils.isEmpty(videoId)) {
            Toast.makeText(this, "找不到有效的视频地址", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            showLoadingDialog("正在获取视频地址...", true);
            // Only a from value equal to DEZHI uses the course service; null, empty or any other
            // value goes to KnowledgeVideoTask.
            if (!TextUtils.isEmpty(from) && TextUtils.equals(from, DEZHI)) {
                addDisposable(ServiceCreator.create(FamousService1.class)
                        .getVideoUrl(videoId, "video.host.example", 1, null)
                        .compose(YxSchedulers.applySchedulers())
                        .subscribeWith(new YxSubscriber<YxHttpResult<VideoUrl>>() {
                            @Override
                            public void onResult(YxHttpResult<VideoUrl> yxHttpResult) {
                                // The loading dialog is dismissed before either outcome, so it
                                // never stays on screen after the screen finishes.
                                hideProgress();
                                // A successful response whose data or src is missing is treated
                                // exactly like a failed response.
                                if (yxHttpResult.isSuccess()
                                        && yxHttpResult.getData() != null
                                        && !TextUtils.isEmpty(yxHttpResult.getData().getSrc())) {
                                    videoUrl = yxHttpResult.getData().getSrc();
                                    checkVideoUrlAndPlay();
                                } else {
                                    Toast.makeText(VideoPlayActivity.this, "找不到有效的视频地址", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        }));
            } else {

                addDisposable(new KnowledgeVideoTask().getVideoInfo(videoId).compose(YxSchedulers.applySchedulers()).subscribeWith(
                        new YxSubscriber<YxHttpResult<KnowledgePointVideoInfo>>() {
                            @Override
                            public void onResult(YxHttpResult<KnowledgePointVideoInfo> result) {
                                hideProgress();
                                // Only the success flag is checked here; an empty data address is
                                // caught next by checkVideoUrlAndPlay.
                                if (result.isSuccess()) {
                                    KnowledgePointVideoInfo videoInfo = result.getData();
                                    videoUrl = videoInfo.getDataUrl();
                                    checkVideoUrlAndPlay();
                                } else {
                                    Toast.makeText(VideoPlayActivity.this, "找不到有效的视频地址", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        }));
            }
        }
    }

    /**
     * Three outcomes: on Wi-Fi it plays at once; on another connection it asks for confirmation;
     * with no connection it offers a retry.
     */
    private void checkNetworkAndPlay() {
        if (NetWorkStateUtils.isNetworkConnected(this)) {
            if (NetWorkStateUtils.isWifi(this)) {
                // wifi
                netWorkTipLayout.setVisibility(View.GONE);
                playVideo();
            } else {
                netWorkTipLayout.setVisibility(View.VISIBLE);
                netWorkTipText.setText(getString(R.string.un_wifi_state_tip));
                tipButton.setText("继续播放");
                // Each call replaces the button's listener, so the shared tip button only ever
                // runs the handler from the latest check.
                tipButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        netWorkTipLayout.setVisibility(View.GONE);
                        playVideo();
                    }
                });
            }
        } else {
            netWorkTipLayout.setVisibility(View.VISIBLE);
            netWorkTipText.setText(getString(R.string.no_net_work_tip));
            tipButton.setText("点击重试");
            tipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retrying reruns the whole check, so if the device reconnects over mobile
                    // data, the user then sees the mobile-data prompt rather than playback.
                    checkNetworkAndPlay();
                }
            });
        }

    }

    /**
     * Runs from initViews, before any video is set up; the tip shows only while the student
     * preference flag is set.
     */
    private void showGestureTip() {
        if (HfsCommonPref.isStudentFlagSet()) {
            gestureLayout.setVisibility(View.VISIBLE);
            // Tapping clears the preference, so the tip appears once, and then shows the timed
            // guide image.
            gestureTv.setOnClickListener(v -> {
                gestureLayout.setVisibility(View.GONE);
                HfsCommonPref.setStudentVisible(false);
                showGuide();
            });
        } else {
            gestureLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shared gate for the fetch path: an empty address closes the screen, otherwise the network
     * check decides when playback starts.
     */
    private void checkVideoUrlAndPlay() {
        if (TextUtils.isEmpty(videoUrl)) {
            Toast.makeText(this, "找不到有效的视频地址", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            checkNetworkAndPlay();
        }
    }


    /**
     * Adds a 134×33 dp guide image to the bottom-right of the container, 18 dp from the right and
     * 40 dp from the bottom, and removes it 2000 ms later through a post on the same container.
     */
    private void showGuide() {
        ImageView guideImage = new ImageView(this);
        guideImage.setImageResource(R.drawable.live_img_yindao);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = CommonUtils.dp2px(134);
        layoutParams.height = CommonUtils.dp2px(33);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(0, 0, CommonUtils.dp2px(18), CommonUtils.dp2px(40));
        containerLayout.addView(guideImage, layoutParams);
        containerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                containerLayout.removeView(guideImage);
            }
        }, 2000);
        videoPlayer.resumePlayback();
    }


    /**
     * @param type 类型
     * @param id   视频id或视频地址
     */
    public static void start(Context context, String type, String id, String videoName, String from, Serializable serializable) {
        // Starts the screen from any Context; the extra data is attached only when it is non-null.
        Intent intent = getStartIntent(context, type, id, videoName);
        if (serializable != null) {
            intent.putExtra(KEY_EXTRA_DATA, serializable);
        }
        // FROM is always written, even when it is null, and onCreate reads it back as-is.
        intent.putExtra(FROM, from);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        // Hides only the navigation bar; the status bar is hidden by the full-screen window flag
        // set in onCreate.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    /**
     * Looks up every view used later, so it must run right after setContentView and before any
     * play path.
     */
    public void initViews() {
        containerLayout = findViewById(R.id.containerRl);
        videoPlayer = findViewById(R.id.video_player);
        netWorkTipLayout = findViewById(R.id.net_work_tip_ll);
        tipButton = findViewById(R.id.tip_btn);
        netWorkTipText = findViewById(R.id.net_work_tip_tv);
        gestureLayout = findViewById(R.id.gestureCl);
        gestureTv = findViewById(R.id.gestureTv);
        showGestureTip();
    }

    /**
     * Configures the player and starts it; it is reached only from network checks that follow a
     * non-empty address.
     */
    public void playVideo() {
        if (TextUtils.isEmpty(videoUrl)) {
            Toast.makeText(this, "找不到有效的视频地址", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Both factories are set before setUp so that this setup uses the ExoPlayer engine and its
        // cache.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class); //使用ExoPlayer解码
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);//使用ExoPlayer缓存
        videoPlayer.setUp(
                videoUrl,
                false,
                getIntent().getStringExtra(TITLE_NAME));

        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        videoPlayer.setIsTouchWiget(true);

        //返回按钮关闭页面
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Closes the screen once the reported position reaches the duration, alongside the
                // completion listener below.
                if (currentPosition >= duration) {
                    finish();
                }
            }
        });
        videoPlayer.setPlayCompleteListener(() -> finish());
        // Seeks only when there is a subject, which matches the condition onPause uses for saving;
        // for example, a saved position of 30000 ms restarts playback at 30 s.
        if (extraData != null && extraData instanceof CoursePackDetail) {
            if (!TextUtils.isEmpty(((CoursePackDetail) extraData).getSubject())) {
                long seekTime = UserInfoSPCache.getCachedSeekTime((CoursePackDetail) extraData);
                videoPlayer.setSeekOnStart(seekTime);
            }
        }

        videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // Clears the player callbacks before leaving, so player events no longer reach this screen
        // while it is being torn down.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView so the first layout pass already uses
        // the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_video_layout);
        // initViews must come before the player calls below, which would otherwise hit an
        // unassigned field.
        initViews();

        Intent intent = getIntent();
        boolean isLubo = intent.getBooleanExtra(KEY_IS_LUBO, false);
        videoPlayer.setLubo(isLubo);
        videoPlayer.setIfCurrentIsFullscreen(true);
        String type = intent.getStringExtra(TYPE);
        from = intent.getStringExtra(FROM);
        extraData = intent.getSerializableExtra(KEY_EXTRA_DATA);
        if (TextUtils.equals(type, KEY_VIDEO_URL)) {
            videoUrl = intent.getStringExtra(VIDEO_URL);
            if (!TextUtils.isEmpty(videoUrl)) {
                checkNetworkAndPlay();
            } else {
                Toast.makeText(this, "找不到有效的视频地址", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (TextUtils.equals(type, KEY_VIDEO_ID)) {
            fetchVideoUrl(getIntent().getStringExtra(VIDEO_ID));
        }
        // Reports a video-play operation once per creation, whichever path was taken and whether
        // or not an address was found.
        postOperationTask.playKnowledgeVideo(getRxManager());
        savedVolume = VolumeAndLightUtil.getVolume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared manager when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Flag 0 restores the saved volume without showing the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player first, so the position read below is no longer advancing.
        videoPlayer.onVideoPause();
        if (extraData != null && extraData instanceof CoursePackDetail) {
            // Without a subject nothing is saved, matching playVideo, which seeks only when the
            // subject is non-empty.
            if (TextUtils.isEmpty(((CoursePackDetail) extraData).getSubject())) {
                return;
            }
            long currentPlayPosition = videoPlayer.getGSYVideoManager().getCurrentPosition();
            // Saves only a position strictly between 0 and the duration. For example, 30000 of
            // 600000 ms is saved, while 0 (not started) or a finished video leaves the earlier
            // cached value alone.
            if (currentPlayPosition < videoPlayer.getGSYVideoManager().getDuration()
                    && currentPlayPosition != 0) {
                CoursePackDetail coursePackDetail = (CoursePackDetail) extraData;
                coursePackDetail.setSeekTime(currentPlayPosition);
                UserInfoSPCache.saveCourseVideo(coursePackDetail);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player paused in onPause.
        videoPlayer.onVideoResume();
    }

    @SuppressLint("SimpleDateFormat")
    public String formatTime(long time) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        long minutes = time / (1000 * 60);
        SimpleDateFormat formatter;
        if (minutes > 60) {
            formatter = new SimpleDateFormat("hh:mm:ss");
        } else {
            formatter = new SimpleDateFormat("mm:ss");
        }
        String hms = formatter.format(mCalendar.getTime());
        return hms;
    }
}
