/*
 * Abstract home page fragment that builds the shared shell and leaves content loading to
 * subclasses through requestHomeData. onCreateView inflates the layout, binds views, logs
 * analytics and registers with EventBus, which onDestroy undoes; onViewCreated then turns
 * pull-to-refresh off. As the page scrolls, the title bar fades from transparent to a solid
 * colour. onResume rewrites the grade and city line from cached profile data, and an avatar event
 * reloads the stored avatar. A scan result that comes back to onActivityResult is turned into an
 * Intent by intentHelp and started.
 */
package com.allalix.hfs.feed;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.IntentHelp;
import com.allalix.hfs.R;
import com.allalix.hfs.ad.AdContract;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.hfs.view.HomePageHeader;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;
import com.allalix.yxrequest.userCenter.entity.UserAvatarListEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shared home page shell: title bar fading, self info line, pull-to-refresh header and scan-result
 * handling. Subclasses fill the content through requestHomeData.
 */
public abstract class BaseHomeFragment extends BaseFragment implements AdContract.View {
    protected static final int DELAY_MS = 1100;

    protected float scrollProgress = 0;
    protected ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    protected SmartRefreshLayout refreshLayout;
    private TextView selfInfoText;
    protected FrameLayout topContentLayout;
    protected View titleLayout;
    protected ImageView memberAvatar;
    protected TextView kfButton;
    private View consultingView;

    protected IntentHelp intentHelp;
    private ScrollView nestedScrollView;


    /**
     * 获取 startColor 到 endColor 中间的颜色
     *
     * @param startColor 起始颜色
     * @param endColor   结束颜色
     * @param scale      相对值，[0.0, 1.0]
     */
    private int blendColor(int startColor, int endColor, float scale) {
        // Clamps first, so any scale outside [0, 1] returns an end colour unchanged. A scale of
        // 0.5 gives the ARGB midpoint of the two colours.
        if (scale <= 0)
            return startColor;
        if (scale >= 1)
            return endColor;
        return (int) argbEvaluator.evaluate(scale, startColor, endColor);
    }

    private void initViews(View view) {
        selfInfoText = view.findViewById(R.id.tvSelfInfo);
        selfInfoText.setOnClickListener(v -> {
            // LogisticsCenter.completion resolves the route to its destination class, so a plain
            // Intent can start it with startActivity from this fragment.
            Postcard postcard = ARouter.getInstance().build("/user/activity/RGVSettingActivity");
            LogisticsCenter.completion(postcard);
            startActivity(new Intent(getActivity(), postcard.getDestination()));
        });
        kfButton = view.findViewById(R.id.tvKf);
        kfButton.setOnClickListener(v -> {
            if (getActivity() == null)
                return;
            HfsApp.getInstance().getIntentHelp().openCustomerService(getActivity());
        });

        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        topContentLayout = view.findViewById(R.id.topContentFl);
        titleLayout = view.findViewById(R.id.titleLayout);

        // Distance over which the title bar fades. A scroll of 44dp gives progress 0.5 and a
        // half-blended colour; 88dp or more gives the solid colour.
        float scrollLimit = CommonUtils.dpToPx(88.0F);
        final int topTitleBarBackgroundColorTop = getResources().getColor(R.color.transparent);
        final int topTitleBarBackgroundColorBottom = getResources().getColor(R.color.c01);

        // View.setOnScrollChangeListener exists only from API 23, so no fade is set up on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                float progress = (float) scrollY / scrollLimit;
                titleLayout.setBackgroundColor(blendColor(topTitleBarBackgroundColorTop, topTitleBarBackgroundColorBottom,
                        progress));
            });
        }

        memberAvatar = view.findViewById(R.id.member_iv);

        consultingView = view.findViewById(R.id.ivConsulting);
        consultingView.setOnClickListener(v -> {
            if (getActivity() != null)
                HfsApp.getInstance().getIntentHelp().openCustomerService(getActivity());
        });

        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setRefreshHeader(new HomePageHeader(requireContext()));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
    }

    public void scrollToTop() {
        nestedScrollView.smoothScrollTo(0, 0);

    }

    public void refreshSelfInfo() {
        BookProfileReq.BookProfileBean bookProfile;
        BookProfileReq req = StudentInfoSPCache.getBookProfileReq();
        bookProfile = req.getBookProfile();
        String gradeName = "";
        if (bookProfile != null && !TextUtils.isEmpty(bookProfile.getGrade())) {
            gradeName = bookProfile.getGrade();
        }
        String cityName = "";
        BookProfileReq.RegionBean region = req.getRegion();
        if (region != null) {
            // A city of 全部 counts as no city, so the province is used in its place. With neither,
            // cityName stays empty.
            if (!TextUtils.isEmpty(region.getCity()) && !"全部".equals(region.getCity())) {
                cityName = region.getCity();
            } else if (!TextUtils.isEmpty(region.getProvince())) {
                cityName = region.getProvince();
            }
        }
        // Returns quietly when initViews has not yet run.
        if (selfInfoText == null)
            return;
        String selfInfo = "";
        if (!TextUtils.isEmpty(gradeName)) {
            // A city is shown only together with a grade. Grade G and city C give G/C, grade G
            // alone gives G, and no grade gives an empty line.
            selfInfo = gradeName + (TextUtils.isEmpty(cityName) ? "" : "/" + cityName);
        }
        selfInfoText.setText(selfInfo);
    }


    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        UmengEvent.onEvent(getActivity(), "sy_kfzx_show");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // intentHelp is never assigned in this class, so scan results are handled only once a
        // subclass sets it.
        if (intentHelp == null) return;
        //处理扫描结果
        if (resultCode == 1) {
            String result = data.getStringExtra("CaptureResult");
            if (!TextUtils.isEmpty(result)) {
                Intent intent = intentHelp.parseScanResult(getActivity(), result);
                if (intent != null) {
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * Subclasses load their page content here; nothing in this class calls it.
     */
    protected abstract void requestHomeData();

    /**
     * Reports a page event of the home page to the analytics.
     */
    protected void logPageEvent(String event) {
        UmengEvent.onEvent(getContext(), event);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        initViews(view);
        logPageEvent("sy_home_self_in");
        UmengEvent.onEvent(getContext(), "kf_zdh_Psy");
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // when the view is recreated, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreateView. The fragment stays subscribed until it
        // is destroyed, not just until its view is.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSelfInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAvatar(UserAvatarListEntity.CurAvatar curAvatar) {
        if (curAvatar == null || TextUtils.isEmpty(curAvatar.getUrl())) {
            return;
        }
        if (memberAvatar != null && !TextUtils.isEmpty(HfsCommonPref.getAvatarUrl())) {
            GlideUtil.loadImage(getActivity(), HfsCommonPref.getAvatarUrl(),
                    R.drawable.mine_img_avatar_defalt, memberAvatar);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initViews, so pull-to-refresh stays off unless a subclass turns it on again.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onAdLoaded(List<AdData> adDataList, int modulePosition) {
        if (ListUtils.isEmpty(adDataList)) {
            return;
        } else {
            final AdData adData = adDataList.get(0);

        }
    }

    @Override
    public void onEmptyAction(int mModuleId) {

    }

}
