/*
 * Base for the "mine" screen fragments: it loads a banner of ads, tracks an unread-mail badge and
 * a school message count, and hands each redraw to the subclass. onActivityCreated captures the
 * activity, registers for EventBus and, if the subclass has already set banner, sizes it and
 * requests ads. loadAds tags each ad with its source and passes it to showAds, whose click handler
 * builds and starts the target intent. loadMailCount stores the fetched count and compares it with
 * the stored read count; a MailNoticeEvent repeats that comparison. requestUserInfo returns
 * through showMineInfo, which saves the snapshot and calls refreshMineView, as onResume also does.
 */
package com.allalix.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.stx.xhb.xbanner.XBanner;
import com.allalix.hfs.AttentionAccountFrom;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.ad.AdTask;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.hfs.noticeCenter.MailNoticeEvent;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.mine.activity.WalletActivity;
import com.allalix.user.mine.presenter.MinePresenter;
import com.allalix.user.noticecenter.NoticeCenterActivity;
import com.allalix.user.noticecenter.NoticeCenterTask;
import com.allalix.user.set.activity.SettingActivity;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.config.entity.SchoolConfig;
import com.allalix.yxrequest.messages.entity.MessageReadCount;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMineFragment extends BaseFragment implements UserCenterContract.MineView {

    protected static final int DEFAULT_ROLE_TYPE = 1;

    private SchoolConfig schoolConfig;
    /**
     * Last mail count from loadMailCount; stays 0 until that request returns, so the badge is off
     * before then.
     */
    private long mailCount;
    protected XBanner banner;
    /**
     * Captured in onActivityCreated; openSettings and openWallet use it, so they need that
     * callback to have run first.
     */
    protected Activity activity;

    private void refreshMailRedDot() {
        // Tag 2 is the mailbox badge. For example, 5 fetched against 3 read gives 1 (show), and 3
        // against 3 gives 0.
        updateBadge(2, mailCount > HfsCommonPref.getReadMailCount() ? 1 : 0);
    }

    /**
     * Assumes banner is non-null; loadAds is only started when it is.
     */
    protected void showAds(List<AdData> ads) {
        banner.setBannerData(R.layout.item_x_banner_ad, ads);

        // Auto-play and page dots need more than one ad: one ad gives false and the banner stays
        // still.
        boolean pointMode = (!ListUtils.isEmpty(ads) && ads.size() > 1);
        banner.setAutoPlayAble(pointMode);
        banner.setPointsIsVisible(pointMode);
        banner.loadImage((banner, model, view, position) -> {
            if (model instanceof AdData) {
                ImageView imageView = view.findViewById(R.id.ivPublicAccounts);
                AdData adData = (AdData) model;
                String url = adData.getPicUrl();
                // Every bound model gets the same click event id, overwriting any it carried.
                adData.setEventId("wd_sqvip_click");
                // A null or empty target is treated as not WeChat, so binding does not throw.
                boolean isWeChat = !TextUtils.isEmpty(adData.getTarget()) && adData.getTarget().contains("#/attentionWethat");
                if (isWeChat) {
                    UmengEvent.onEvent(getActivity(),
                            HfsApp.getInstance().isStudentClient() ? "hfs_show_stu_wx_mgzh" : "hfs_show_par_wx_mgzh");
                }
                GlideUtil.loadRoundImage(getActivity(), url, 4.0F, 15, R.drawable.bg_default_img, imageView);
                view.setOnClickListener(v -> {
                    if (isWeChat) {
                        UmengEvent.onEvent(getActivity(), "gzgzh_wd_Bgggz");
                        UmengEvent.onEvent(getActivity(),
                                HfsApp.getInstance().isStudentClient() ? "hfs_click_stu_wx_mgzh" : "hfs_click_par_wx_mgzh");
                    }
                    // The source value here was set in loadAds before showAds was called.
                    String from = "&from=" + adData.getFrom();
                    boolean isInternal = adData.getMode() == 1;
                    // The target is changed on the shared model, so the contains check keeps
                    // repeated clicks from appending the source again.
                    if (isWeChat && isInternal && !TextUtils.isEmpty(adData.getTarget()) && !adData.getTarget().contains(from)) {
                        adData.setTarget(adData.getTarget() + from);
                    }
                    // Creating the intent can give null; the click then does nothing.
                    Intent intent = HfsApp.getInstance().getIntentHelp().prepare(getActivity(), adData).createIntent(getActivity(), adData);
                    if (intent != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    public void requestUserInfo() {
        // Each call uses a new presenter, and its result comes back through showMineInfo.
        MinePresenter presenter = new MinePresenter(this);
        presenter.loadMineInfo();
    }

    public void openNoticeCenter() {
        startActivity(new Intent(getViewContext(), NoticeCenterActivity.class));
    }

    public void openSettings() {
        Intent intent = new Intent();
        UmengEvent.onEvent(activity, "kf_wd_Bsz");
        intent.setClass(activity, SettingActivity.class);
        // Request code 0.
        startActivityForResult(intent, 0);
    }

    public void openWallet() {
        Intent intent = new Intent();
        UmengEvent.onEvent(activity, "kf_wd_Bwdqb");
        intent.setClass(activity, WalletActivity.class);
        startActivity(intent);
    }

    protected void loadMailCount() {
        // Stores the count first, because refreshMailRedDot reads the field rather than taking the
        // result.
        addDisposable(new NoticeCenterTask().getMailCount()
                .subscribeWith(new YxSubscriber<Long>() {
                    @Override
                    public void onResult(Long result) {
                        mailCount = result;
                        refreshMailRedDot();
                    }
                }));
    }

    public abstract void refreshMineView();

    /**
     * 更新徽章病更新视图
     *
     * @param tagId  2 表示信箱
     * @param hasNew 1 表示有新内容
     */
    public abstract void updateBadge(int tagId, int hasNew);

    /**
     * 更新校讯通消息数量
     */
    public abstract void setSchoolMsgCount(int count);

    protected void loadSchoolMsgCount() {
        addDisposable(new NoticeCenterTask().getMessageReadCount()
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(new YxSubscriber<YxHttpResult<MessageReadCount>>() {
                    @Override
                    public void onResult(YxHttpResult<MessageReadCount> result) {
                        // Only a successful result changes the count; on failure the last value
                        // shown stays.
                        if (result.isSuccess()) {
                            setSchoolMsgCount(result.getData().getNotReadSchoolMsgCount());
                        }
                    }
                }));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here but not used in the shown code.
        schoolConfig = HfsCommonPref.getSchoolConfig();
        activity = getActivity();
        // Registered here and unregistered in onDestroy. A recreated view skips the register
        // while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Subclasses must set banner before this point, or no ads are requested in this callback.
        if (getActivity() != null && banner != null) {
            double ratio = HfsApp.getInstance().isParentClient() ? 0.16 : 0.22;
            // Height is the screen width less 14dp of margin on each side, times the ratio. At
            // 1080px width and 3x density: (1080 - 84) * 0.22 = 219.12, cast to 219px; a parent
            // client (0.16) gets 159px.
            banner.getLayoutParams().height = (int) ((CommonUtils.getScreenWidth(getActivity()) - CommonUtils.dp2px(14.0F) * 2) * ratio);
            loadAds();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMailNoticeEvent(MailNoticeEvent event) {
        // Compares the count already held with the current read count; no new request is made, so
        // a change in the read count is enough to clear the dot.
        refreshMailRedDot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, so changes made in activities opened from here show on return.
        refreshMineView();
    }

    protected void loadAds() {
        addDisposable(new AdTask().getAds(110)
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(new YxSubscriber<YxHttpResult<List<AdData>>>() {
                    @Override
                    public void onResult(YxHttpResult<List<AdData>> result) {
                        // The banner is hidden when the fragment has left its activity, the code
                        // is not 0, or no ads came back.
                        if (getActivity() == null || !isAdded() || result.getCode() != 0 || ListUtils.isEmpty(result.getData())) {
                            banner.setVisibility(View.GONE);
                            return;
                        }
                        for (AdData data : result.getData()) {
                            // Marks every ad as coming from this screen, which the click handler
                            // later appends to WeChat targets.
                            data.setFrom(AttentionAccountFrom.MINE.getFrom());
                        }
                        showAds(result.getData());
                        banner.setVisibility(View.VISIBLE);
                    }
                }));
    }

    @Override
    public void showMineInfo(UserSnapshot snapshot) {
        // Saved before the redraw so the snapshot is stored before the subclass redraws.
        HfsCommonPref.setUserSnapshot(snapshot);
        refreshMineView();
    }
}
