/*
 * Lists a user's coupons as wallet rows, followed by one footer row that opens a separate screen
 * of failed coupons. Row data comes from the base adapter's data list, while the footer passes the
 * list given to setCoupons, so the two lists are set independently. Each coupon row works out
 * whether it can be used now from its target, use status, start time and expiry time. From that
 * result it picks a status stamp, shade, value text, range text and use button state. Tapping the
 * use button either navigates to another screen or hands the coupon to the IUserCoupons callback.
 */
package com.allalix.user.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.membercenter.enums.Good;
import com.allalix.user.R;
import com.allalix.user.mine.activity.FailureCardActivity;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.DateUtils;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.enums.Subject;
import com.allalix.yxrequest.payments.entity.Coupons;

import java.io.Serializable;
import java.util.List;

public class VouchersAdapter extends BaseRecyclerAdapter<Coupons, RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Only read by the footer's click handler; it stays null until setCoupons is called.
     */
    private List<Coupons> coupons;
    /**
     * Passed to every coupon row holder when it is created; it receives coupons that are not of
     * type 1 when their use button is tapped.
     */
    private IUserCoupons listener;

    public VouchersAdapter(Context context, IUserCoupons listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public void setCoupons(List<Coupons> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        // Always one more than the coupon count, so the footer row exists; with no coupons, or no
        // list, the count is 1 and only the footer shows. Example: 3 coupons give 4 rows, with
        // positions 0 to 2 as coupons and position 3 as the footer.
        return (data != null && data.size() > 0) ? data.size() + 1 : 1;
    }

    /**
     * Type 0 is a coupon row and type 1 the footer; onCreateViewHolder and onBindViewHolder rely
     * on the same split.
     */
    @Override
    public int getItemViewType(int position) {
        // Reads data.size() without a null check, so it assumes the item list is set whenever there
        // are rows to lay out.
        return position < data.size() ? 0:1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Uses the same position split as getItemViewType, so each cast below matches the holder
        // that onCreateViewHolder built for that position.
        if (position < data.size()){
            Coupons bean = data.get(position);
            ((MyViewHolder)holder).bind(bean);
        }else {
            EndViewHolder endViewHolder = (EndViewHolder) holder;
            // setFlags replaces the whole paint flag set with underline only, which drops
            // anti-aliasing, so the next line turns anti-aliasing back on.
            endViewHolder.failureText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            endViewHolder.failureText.getPaint().setAntiAlias(true);
            // Set again on each bind; it reads the coupons field only when tapped, so it passes
            // whatever list setCoupons last stored, not the rows on screen.
            endViewHolder.failureText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FailureCardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mFailureDate", (Serializable) coupons);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 rows get the adapter's listener; any other type gets the footer layout.
        if (viewType == 0) return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_red_packet_wallet, parent, false), listener);
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.vouchers_fragment_end, parent, false);
            return new EndViewHolder(view);
        }
    }

    @Override
    public void setEmptyView(View emptyView) {
        // Visibility is decided once, from the data present at call time, and the base method is
        // not called. Later data changes do not update the view through this method, so call it
        // after the list is set.
        if (data != null && data.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView moneyIcon;
        private TextView redMoney;
        private TextView redMoneyType;
        private TextView redType;
        private TextView expireText;
        private TextView rangeText;
        private TextView useButton;
        private IUserCoupons listener;
        private ImageView shadowImage;
        private ImageView statusImage;

        public MyViewHolder(View itemView, IUserCoupons listener) {
            super(itemView);
            this.listener = listener;

            moneyIcon = (TextView) itemView.findViewById(R.id.tv_money_icon);
            redMoney = (TextView) itemView.findViewById(R.id.tv_red_money);
            redMoneyType = (TextView) itemView.findViewById(R.id.tv_red_money_type );
            redType = (TextView) itemView.findViewById(R.id.tv_red_type);
            expireText = (TextView) itemView.findViewById(R.id.tv_red_expireTime);
            rangeText = (TextView) itemView.findViewById(R.id.tv_red_range);
            useButton = (TextView) itemView.findViewById(R.id.tv_use_red_packet);
            shadowImage = (ImageView) itemView.findViewById(R.id.shadowIv);
            statusImage = (ImageView) itemView.findViewById(R.id.statusIv);
        }

        private void openMainTab(Coupons bean){
            // Without goods there is nothing to decide, so the tap does nothing.
            if (ListUtils.isEmpty(bean.getGoods())){
                return;
            }

            // Only the first good is examined, and only limitation 1 opens the main screen on tab
            // 1; any other limitation leaves the tap without effect.
            Coupons.Good good = bean.getGoods().get(0);
            if (good.getLimitation() == 1){//普通直播课程券
                ARouter.getInstance().build("/app/mainActivity")
                        .withInt("launch_tab_key", 1)
                        .navigation();
            }
        }
        public void bind(final Coupons bean) {
            // b says whether the coupon's target matches the current client kind (parent or not);
            // it feeds both useValid and the restricted stamp below.
            boolean b = bean.isTargetValid(HfsApp.getInstance().isParentClient());
            // Usable now means: target valid, use status 1, expiry strictly after now and start
            // strictly before now. A start time of 0 always passes the last test, which matches
            // the validity text below, where 0 means there is no start date.
            boolean useValid = (b && bean.getUseStatus() == 1 && bean.getExpireTime() > System.currentTimeMillis() && bean.getAvailableStartTime() < System.currentTimeMillis());

            // The handler is only installed for usable coupons. A recycled holder may keep an
            // older handler, but the button is disabled below whenever the coupon is not usable,
            // so that handler does not receive clicks.
            if (useValid) {
                useButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getCouponType() == 1) {//直播券

                            // Type 1 coupons route by their first good. Live course goods go
                            // through openMainTab, membership-like goods open the recharge screen
                            // on page 0, and other goods do nothing.
                            if(!ListUtils.isEmpty(bean.getGoods()) && (bean.getGoods().get(0).getGoodType() == Good.LIVE_COURSE.getValue() || bean.getGoods().get(0).getGoodType() == Good.COMBINATION_LIVE_COURSE.getValue())){
                                openMainTab(bean);
                                return;
                            }

                            if (!ListUtils.isEmpty(bean.getGoods()) && (bean.getGoods().get(0).getGoodType() == Good.MEMBERSHIP.getValue()
                                    || bean.getGoods().get(0).getGoodType() == Good.LIVE_COURSE_MEMBERSHIP.getValue()
                                    || bean.getGoods().get(0).getGoodType() == Good.THIRD_EXAM_GOOD.getValue())){
                                ARouter.getInstance().build("/user/activity/RechargeActivity")
                                        .withInt("extra_page", 0)
                                        .navigation();
                            }
                        } else {
                            // Every other coupon type is handed to the callback, if one was given.
                            if (listener != null){
                                listener.onCouponSelected(bean);
                            }

                        }
                    }
                });
            }
            // The stamps are checked in a fixed order, so a coupon that fails several tests shows
            // the first match; for example, a used and expired coupon shows the used stamp.
            if (useValid){//可用
                statusImage.setVisibility(View.GONE);
            }else if (bean.getUseStatus() != 1){//已使用
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.purse_icon_ysy);
            }else if (!b) {//限制使用
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.purse_icon_xzsy);
            }else if (bean.getExpireTime() <= System.currentTimeMillis()){//已过期
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.purse_icon_ygq);
            }else if (bean.getAvailableStartTime() > System.currentTimeMillis()){//未开始
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.purse_icon_wks);
            }else {
                // Reached when every test above fails. One such case is a start time exactly equal
                // to now, which fails useValid's strict test and the not-started test alike.
                statusImage.setVisibility(View.GONE);
            }

            // Unusable coupons get the shade overlay and a disabled button; both branches set the
            // state so that recycled rows are reset.
            if (!useValid) {//不可用
                shadowImage.setVisibility(View.VISIBLE);
                useButton.setEnabled(false);
            }else {
                shadowImage.setVisibility(View.GONE);
                useButton.setEnabled(true);
            }

            // Type 2 coupons show a duration, not a money value; str is shown as the range text.
            rangeText.setVisibility(View.VISIBLE);
            // Starting from empty text means a case that sets no range text leaves the line blank
            // rather than showing a recycled row's text. Restrict type 1 with no goods is such a
            // case.
            rangeText.setText("");
            if (bean.getCouponType() == 2){//体验券
                redMoneyType.setText("");
                moneyIcon.setText("");
                redType.setText("体验红包");
                String couponCode = bean.getDuration();
                StringBuffer str = new StringBuffer();
                // A null or empty duration shows a question mark as the value.
                if (couponCode != null && !couponCode.equals("")) {
                    redMoney.setText(couponCode);
                } else {
                    redMoney.setText("?");
                }
                // With no goods, the coupon's own good type picks the label; otherwise the first
                // good's type does. Membership gives the member label, and anything else gives the
                // subject name plus the study-pack label.
                if (ListUtils.isEmpty(bean.getGoods())) {
                    str.append(bean.getGoodType() == Good.MEMBERSHIP.getValue() ? "会员" : Subject.getSubjectName(bean.getSubject()) + "学习包");
                }else {
                    str.append(bean.getGoods().get(0).getGoodType() == Good.MEMBERSHIP.getValue() ? "会员" : Subject.getSubjectName(bean.getSubject()) + "学习包");
                }
                str.append("体验券，使用后");
                rangeText.setText(str.toString());
            }else {
                if (bean.getDiscountType() == 1) {// 代金券
                    redMoney.setText(CommonUtils.formatDecimal(bean.getDiscountValue(),2));
                    moneyIcon.setText("元");
                } else// 折扣券
                {
                    // Discount values are scaled by 100 before formatting, so a stored 0.85 is
                    // formatted from 85 and shown with a percent sign.
                    redMoney.setText(CommonUtils.formatDecimal(bean.getDiscountValue()*100, 2));
                    moneyIcon.setText("%");
                }
                redType.setText("支付红包");

                // Restrict type 1 has no spending threshold and type 2 has one; every other value
                // shows neither a threshold nor a range.
                switch (bean.getRestrictType()) {
                    case 1:
                        redMoneyType.setVisibility(View.GONE);

                        if (!ListUtils.isEmpty(bean.getGoods())){
                            // The loop stops at the first live course good with limitation 1 or 2.
                            // Each other good overwrites the range text, so the last such name
                            // stays unless a later course good wins. Example: goods [membership A,
                            // live course B with limitation 2] first set the text for A, then
                            // replace it with B's name and stop.
                            for (int i = 0; i < bean.getGoods().size(); i++){
                                Coupons.Good good = bean.getGoods().get(i);
                                if (good.getLimitation() == 1
                                        && (good.getGoodType() == Good.LIVE_COURSE.getValue() || good.getGoodType() == Good.COMBINATION_LIVE_COURSE.getValue())){
                                    redType.setText("课程红包");
                                    rangeText.setText("全部课程均可使用，红包一次性消费，不找零不兑现");
                                    break;
                                }else if (good.getLimitation() == 2
                                        && (good.getGoodType() == Good.LIVE_COURSE.getValue() || good.getGoodType() == Good.COMBINATION_LIVE_COURSE.getValue())){
                                    redType.setText("课程红包");
                                    rangeText.setText("仅限《"+ good.getGoodName() + "》使用");
                                    break;
                                }else{
                                    rangeText.setText("仅限支付"+good.getGoodName() + "时使用");
                                }
                            }
                        }else {
                            // Without goods the label stays the pay red packet and the range line
                            // stays blank.
                            redType.setText("支付红包");
                        }
                        break;
                    case 2:
                        // Discount type 2 hides the threshold label; every other discount type
                        // shows the spend-over amount.
                        if (bean.getDiscountType() == 2) {
                            redMoneyType.setVisibility(View.GONE);
                        } else {
                            redMoneyType.setVisibility(View.VISIBLE);
                            redMoneyType.setText("满" + CommonUtils.formatDecimal(bean.getRestrictValue(), 2) + "使用");
                        }

                        if (!ListUtils.isEmpty(bean.getGoods())) {//是否存在限制
                            // Stops at the first live course good and shows the course threshold
                            // text; before that, each non-course good overwrites the range with
                            // its own name.
                            for (int i = 0; i < bean.getGoods().size(); i++) {
                                Coupons.Good good = bean.getGoods().get(i);

                                if(good.getGoodType() == Good.LIVE_COURSE.getValue() || good.getGoodType() == Good.COMBINATION_LIVE_COURSE.getValue()) {
                                    redType.setText("课程红包");
                                    rangeText.setText("仅限课程金额超过"+ CommonUtils.formatDecimal(bean.getRestrictValue(),2)+"元时使用");
                                    break;
                                }else {
                                    rangeText.setText("仅限支付"+good.getGoodName() + "时使用");
                                }
                            }
                        }else{
                            // No goods means the threshold is shown as a course spending limit.
                            redType.setText("课程红包");
                            rangeText.setText("仅限课程金额超过"+ CommonUtils.formatDecimal(bean.getRestrictValue(),2)+"元时使用");
                        }
                        break;

                    // Hides the range text; it is made visible again at the start of each bind.
                    default:
                        redType.setText("支付红包");
                        redMoneyType.setVisibility(View.GONE);
                        rangeText.setVisibility(View.GONE);
                        break;
                }
            }

            // A start time of 0 shows only the expiry date; any other start shows a
            // start-to-expiry range, both formatted as year.month.day.
            if (bean.getAvailableStartTime() == 0) {
                String expire = DateUtils.formatDate(bean.getExpireTime(), "yyyy.MM.dd");
                expireText.setText("有效期至：" + expire);
            } else {
                String startTime = DateUtils.formatDate(bean.getAvailableStartTime(), "yyyy.MM.dd");
                String expireTime = DateUtils.formatDate(bean.getExpireTime(), "yyyy.MM.dd");
                expireText.setText("有效期：" + startTime + "-" + expireTime);
            }

            // Coupons whose own good type is not 1 never show the use button, whether or not they
            // are usable.
            if (bean.getGoodType() != 1) {
                useButton.setVisibility(View.GONE);
                useButton.setEnabled(false);
            }else {
                useButton.setVisibility(View.VISIBLE);
                // For type 1 coupons whose first good is a live course, an unusable coupon's
                // button becomes invisible but keeps its space. All other cases leave it visible,
                // enabled or disabled as set above.
                if (bean.getCouponType() == 1){//直播类型
                    if (!ListUtils.isEmpty(bean.getGoods())){
                        Coupons.Good good = bean.getGoods().get(0);
                        if (good.getGoodType() == Good.LIVE_COURSE.getValue() || good.getGoodType() == Good.COMBINATION_LIVE_COURSE.getValue()){//直播课程
                            if (useValid) {
                                useButton.setVisibility(View.VISIBLE);
                            }else {
                                useButton.setVisibility(View.INVISIBLE);
                            }
                        }else {
                            useButton.setVisibility(View.VISIBLE);
                        }

                    }
                }else {
                    useButton.setVisibility(View.VISIBLE);
                }
            }


        }
    }

    /**
     * Footer row holding the link text that opens the failed-coupon screen.
     */
    class EndViewHolder extends RecyclerView.ViewHolder {
        TextView failureText;

        public EndViewHolder(View itemView) {
            super(itemView);
            failureText = (TextView) itemView.findViewById(R.id.tv_failure);
        }
    }

    /**
     * Called from a coupon row when the use button of a usable coupon that is not type 1 is
     * tapped.
     */
    public interface IUserCoupons {
        void onCouponSelected(Coupons bean);

    }
}
