/*
 * Renders each Coupons entry as a card showing its amount, kind, usage scope and validity dates,
 * shaded when the coupon cannot be used now. The adapter inflates one layout per row and passes
 * the coupon at that position to MyViewHolder.bind, which sets every view. bind first resets views
 * that a recycled holder may carry over from an earlier coupon. It then decides usability from use
 * status, client-target validity and the time window. Last, it fills the text by coupon type,
 * discount type and restriction type.
 */
package com.allalix.user.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.membercenter.enums.Good;
import com.allalix.user.R;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.DateUtils;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.enums.Subject;
import com.allalix.yxrequest.payments.entity.Coupons;

public class FailureCardAdapter extends BaseRecyclerAdapter<Coupons, FailureCardAdapter.MyViewHolder> {

    public FailureCardAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reads the inherited data list directly, so position must be inside its bounds.
        holder.bind(data.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView without being added to it here.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R
                .layout.item_mine_red_packet_wallet_failure, parent, false));
    }

    /**
     * Views are looked up once per inflated row. bind rewrites them each time because RecyclerView
     * reuses holders for other coupons.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView moneyIconTv;
        private ImageView statusIv;
        private TextView redMoneyTv;
        private TextView redMoneyTypeTv;
        private TextView redTypeTv;
        private TextView expireTimeTv;
        private TextView rangeTv;
        private TextView useRedPacketTv;
        private ImageView shadowIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            moneyIconTv = (TextView) itemView.findViewById(R.id.tv_money_icon);
            redMoneyTv = (TextView) itemView.findViewById(R.id.tv_red_money);
            redMoneyTypeTv = (TextView) itemView.findViewById(R.id.tv_red_money_type);
            redTypeTv = (TextView) itemView.findViewById(R.id.tv_red_type);
            expireTimeTv = (TextView) itemView.findViewById(R.id.tv_red_expireTime);
            rangeTv = (TextView) itemView.findViewById(R.id.tv_red_range);
            useRedPacketTv = (TextView) itemView.findViewById(R.id.tv_use_red_packet);
            statusIv = (ImageView) itemView.findViewById(R.id.statusIv);
            shadowIv = (ImageView) itemView.findViewById(R.id.shadowIv);
        }

        public void bind(Coupons coupon) {
            // These resets undo state left by an earlier coupon: the default restriction case
            // hides rangeTv, and the range text is only set on some paths.
            useRedPacketTv.setBackgroundResource(R.color.c01);
            rangeTv.setVisibility(View.VISIBLE);
            rangeTv.setText("");
            // Target validity depends on whether the app runs as the parent client. It is computed
            // once and reused by both the usable check and the status icon choice.
            boolean isTargetValid = coupon.isTargetValid(HfsApp.getInstance().isParentClient());
            // A coupon is usable only when all four hold: valid target, use status 1, expiry
            // strictly after now, and start strictly before now. Example: start 1000, expiry 5000,
            // now 3000, status 1 and a valid target give true.
            boolean isEnable = isTargetValid
                    && coupon.getUseStatus() == 1
                    && coupon.getExpireTime() > System.currentTimeMillis()
                    && coupon.getAvailableStartTime() < System.currentTimeMillis();

            // For an unusable coupon the first failing reason picks the icon, in this order: use
            // status, target, expiry, not yet started. A coupon that fails both the use-status and
            // expiry checks shows only the use-status icon.
            if (isEnable) {
                statusIv.setVisibility(View.GONE);
            } else if (coupon.getUseStatus() != 1) {
                statusIv.setVisibility(View.VISIBLE);
                statusIv.setImageResource(R.drawable.purse_icon_ysy);
            } else if (!isTargetValid) {
                statusIv.setVisibility(View.VISIBLE);
                statusIv.setImageResource(R.drawable.purse_icon_xzsy);
            } else if (coupon.getExpireTime() <= System.currentTimeMillis()) {
                statusIv.setVisibility(View.VISIBLE);
                statusIv.setImageResource(R.drawable.purse_icon_ygq);
            } else if (coupon.getAvailableStartTime() > System.currentTimeMillis()) {
                statusIv.setVisibility(View.VISIBLE);
                statusIv.setImageResource(R.drawable.purse_icon_wks);
            } else {
                // Reached when the start time equals the current time at the moment it is read,
                // since neither < nor > holds; no icon shows, though isEnable is false.
                statusIv.setVisibility(View.GONE);
            }

            // The shadow overlay and the use button's enabled state follow the same flag, so the
            // button is disabled whenever the card is shaded.
            if (isEnable) {
                shadowIv.setVisibility(View.GONE);
                useRedPacketTv.setEnabled(true);
            } else {
                shadowIv.setVisibility(View.VISIBLE);
                useRedPacketTv.setEnabled(false);
            }
            // Coupon type 2 shows a duration in the amount slot instead of money, and clears the
            // currency and threshold text.
            if (coupon.getCouponType() == 2) {
                redMoneyTypeTv.setText("");
                moneyIconTv.setText("");
                redTypeTv.setText("体验红包");
                String duration = coupon.getDuration();
                StringBuffer tv = new StringBuffer();
                // A null or empty duration shows a question mark instead.
                if (duration != null && !duration.equals("")) {
                    redMoneyTv.setText(duration);
                } else {
                    redMoneyTv.setText("?");
                }

                // Without a goods list, the coupon's own good type decides between the membership
                // text and a subject learning pack. With a list, only the first good's type is
                // checked.
                if (ListUtils.isEmpty(coupon.getGoods())) {
                    tv.append(coupon.getGoodType() == Good.MEMBERSHIP.getValue()
                            ? "会员" : Subject.getSubjectName(coupon.getSubject()) + "学习包");

                } else {
                    tv.append(coupon.getGoods().get(0).getGoodType() == Good.MEMBERSHIP.getValue()
                            ? "会员" : Subject.getSubjectName(coupon.getSubject()) + "学习包");

                }
                // The range text always ends with this fixed suffix, e.g. a membership coupon
                // reads 会员体验券，使用后.
                tv.append("体验券，使用后");
                rangeTv.setText(tv.toString());
            } else {
                // Discount type 1 shows the value as money in 元. Any other type multiplies the
                // value by 100 for a percent, so 0.85 is passed to formatDecimal as 85 with two
                // decimals.
                if (coupon.getDiscountType() == 1) {
                    redMoneyTv.setText(CommonUtils.formatDecimal(coupon.getDiscountValue(), 2));
                    moneyIconTv.setText("元");
                } else {
                    redMoneyTv.setText(CommonUtils.formatDecimal(coupon.getDiscountValue() * 100, 2));
                    moneyIconTv.setText("%");
                }
                redTypeTv.setText("支付红包");

                // Restriction types 1 and 2 scan the goods list; any other value hides both the
                // threshold and range text.
                switch (coupon.getRestrictType()) {
                    case 1:
                        redMoneyTypeTv.setVisibility(View.GONE);

                        if (!ListUtils.isEmpty(coupon.getGoods())) {

                            // The first live course or combination course good with limitation 1
                            // or 2 sets the course text and ends the loop. Each other good
                            // overwrites the range with its own name, so with no course match the
                            // last good's name remains.
                            for (int j = 0; j < coupon.getGoods().size(); j++) {
                                Coupons.Good good = coupon.getGoods().get(j);

                                if (good.getLimitation() == 1 && (good.getGoodType() == Good.LIVE_COURSE
                                        .getValue() || good.getGoodType() == Good
                                        .COMBINATION_LIVE_COURSE.getValue())) {
                                    redTypeTv.setText("课程红包");
                                    rangeTv.setText("全部课程均可使用，红包一次性消费，不找零不兑现");
                                    break;
                                } else if (good.getLimitation() == 2 && (good.getGoodType() == Good
                                        .LIVE_COURSE.getValue() || good.getGoodType() == Good
                                        .COMBINATION_LIVE_COURSE.getValue())) {
                                    redTypeTv.setText("课程红包");
                                    rangeTv.setText("仅限《" + good.getGoodName() +
                                            "》使用");
                                    break;
                                } else {
                                    rangeTv.setText("仅限支付" + good
                                            .getGoodName() + "时使用");

                                }
                            }
                        } else {
                            redTypeTv.setText("支付红包");
                        }
                        break;
                    case 2://满减券
                        // Discount type 2 hides the minimum spend label; other types show the
                        // restrict value as the threshold.
                        if (coupon.getDiscountType() == 2) {//折扣券
                            redMoneyTypeTv.setVisibility(View.GONE);
                        } else {
                            redMoneyTypeTv.setVisibility(View.VISIBLE);
                            redMoneyTypeTv.setText("满" + CommonUtils.formatDecimal(coupon.getRestrictValue(), 2)
                                    + "使用");
                        }

                        if (!ListUtils.isEmpty(coupon.getGoods())) {
                            // Same scan as type 1 without the limitation check: the first course
                            // good switches to the course threshold text and stops the loop.
                            for (int j = 0; j < coupon.getGoods().size(); j++) {
                                Coupons.Good good = coupon.getGoods().get(j);

                                if (good.getGoodType() == Good.LIVE_COURSE.getValue() || good
                                        .getGoodType() == Good.COMBINATION_LIVE_COURSE
                                        .getValue()) {
                                    redTypeTv.setText("课程红包");
                                    rangeTv.setText("仅限课程金额超过" + CommonUtils.formatDecimal(coupon
                                            .getRestrictValue(), 2) + "元时使用");
                                    break;
                                } else {
                                    rangeTv.setText("仅限支付" + good
                                            .getGoodName() + "时使用");
                                }

                            }
                        } else {
                            // With no goods, the card falls back to the course label and the
                            // course threshold text.
                            redTypeTv.setText("课程红包");
                            rangeTv.setText("仅限课程金额超过" + CommonUtils.formatDecimal(coupon
                                    .getRestrictValue(), 2) + "元时使用");
                        }
                        break;
                    default:
                        redTypeTv.setText("支付红包");
                        redMoneyTypeTv.setVisibility(View.GONE);
                        rangeTv.setVisibility(View.GONE);
                        break;
                }
            }

            // A start time of 0 is treated as no start, so only the end date shows. Otherwise both
            // dates are joined with a hyphen in yyyy.MM.dd form.
            if (coupon.getAvailableStartTime() == 0) {
                expireTimeTv.setText("有效期至：" + DateUtils.formatDate(coupon
                        .getExpireTime(), "yyyy.MM.dd"));
            } else {
                expireTimeTv.setText("有效期：" + DateUtils.formatDate(coupon
                        .getAvailableStartTime(), "yyyy.MM.dd") + "-" + DateUtils.formatDate
                        (coupon.getExpireTime(), "yyyy.MM.dd"));
            }

        }
    }
}
