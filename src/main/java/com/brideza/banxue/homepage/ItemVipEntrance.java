/*
 * Membership card view that shows one of two memberships, chosen by the vipType string:
 * HFS_VIP_TYPE selects the HFS variant, and any other value selects the career variant. The
 * constructors chain into a single initView that inflates the layout and caches the child views.
 * setViewStatus then sets images, visibility, expiry text, colors and click routes from stored
 * membership state. Each call sets all of these again, so the card can be switched to the other
 * type by calling it again.
 */
package com.brideza.banxue.homepage;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brideza.banxue.R;
import com.brideza.banxue.utils.PrefUtil;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.utils.DateUtils;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;

import java.util.Objects;

public class ItemVipEntrance extends FrameLayout {

    public static final String HFS_VIP_TYPE = "VIP_HFS";

    public static final String SXB_VIP_TYPE = "VIP_SXB";

    private ImageView topImage;
    private ImageView funcImage;
    private TextView openVipText, expireText, sxbDesText;

    public ItemVipEntrance(@NonNull Context context) {
        this(context, null);
    }

    public ItemVipEntrance(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors chain to the three-argument one, so initView runs exactly once
        // whichever is used.
        this(context, attrs, 0);
    }

    public ItemVipEntrance(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated children become children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.mine_vip_extrance, this, true);
        topImage = findViewById(R.id.ivTopImage);
        funcImage = findViewById(R.id.ivMineVipFuc);
        openVipText = findViewById(R.id.tvOpenVip);
        expireText = findViewById(R.id.tvXf);
        sxbDesText = findViewById(R.id.tvSxBDes);
    }

    public void setViewStatus(String vipType) {
        // Objects.equals accepts null, so a null vipType gives the career variant.
        boolean hfsVip = Objects.equals(vipType, HFS_VIP_TYPE);
        topImage.setImageResource(hfsVip ? R.drawable.icon_mine_hfs_vip : R.drawable.icon_mine_sxb_vip);
        funcImage.setImageResource(hfsVip ? R.drawable.icon_mine_hfsvip_func : R.drawable.icon_mine_sxbvip_func);
        // HFS membership reads a stored flag; career membership counts as open when its status is
        // positive.
        boolean openVip =  hfsVip ? HfsCommonPref.isHfsVip() :  (UserInfoSPCache.getCareerVipStatus() > 0);

        // The open button is hidden once the membership is open, and the expiry line shows
        // instead.
        openVipText.setVisibility(openVip ? GONE : VISIBLE);
        openVipText.setBackground(ContextCompat.getDrawable(getContext(), hfsVip ? R.drawable.icon_bg_open_vip : R.drawable.icon_bg_sxb_btn));

        // The description appears only for the career variant when there is no career membership.
        sxbDesText.setVisibility(!hfsVip && UserInfoSPCache.getCareerVipStatus() <= 0 ? VISIBLE : GONE);
        expireText.setVisibility(openVip? VISIBLE : GONE);
        String dateText = "";
        // HFS expiry is formatted from the student time with formatDate, career expiry from the
        // end time with formatDateTime; both then get the same fixed suffix.
        if (hfsVip){
            dateText = DateUtils.formatDate(PrefUtil.getStudentTime());
        }else {
            dateText = DateUtils.formatDateTime(HfsCommonPref.getCareerVipEndTime());
        }
        expireText.setText(dateText + "到期 去续费 >");
        topImage.setOnClickListener(v -> {
            ARouter.getInstance().build(hfsVip ?
                    "/user/activity/RechargeActivity"
                    :"/career/vip/activity/CareerVipOnlineOpenActivity").navigation();
        });

        topImage.setOnClickListener(v -> {
            // For HFS, repayment info is fetched first. It is saved only when the code is 0 and
            // the data is non-null, yet the recharge page opens on any successful response. When
            // the context is not a BaseActivity, the tap does nothing.
            if (hfsVip) {
                if (getContext() instanceof BaseActivity){
                    ((BaseActivity) getContext()).addDisposable(ServiceCreator.create(UserCenterService.class).getRePaymentInfo()
                    .subscribeWith(new YxSubscriber<YxHttpResult<RePaymentInfo>>() {
                        @Override
                        public void onSuccess(YxHttpResult<RePaymentInfo> result) {
                            if (result.getCode() == 0 && result.getData() != null) {
                                HfsCommonPref.saveRePaymentInfo(result.getData());
                            }
                            ARouter.getInstance().build("/user/activity/RechargeActivity").navigation();
                        }
                    }));
                }
            } else {
                ARouter.getInstance().build("/career/vip/activity/CareerVipOnlineOpenActivity").navigation();
            }
        });

        funcImage.setOnClickListener(v->{
            // The function icon opens the member center for HFS and the career VIP page otherwise.
            ARouter.getInstance().build(hfsVip ?   "/app/memberCenter":"/career/vip/activity/CareerVipActivity").navigation();

        });

       // HFS uses a fixed ARGB color and career uses the c01 resource; the same color goes to both
       // text views.
       int textColor = hfsVip ? Color.parseColor("#FF644428") :
                ContextCompat.getColor(getContext(), R.color.c01);
        sxbDesText.setTextColor(textColor);
        expireText.setTextColor(textColor);
    }
}
