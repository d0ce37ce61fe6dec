/*
 * Lists payment coupons for one order in two groups, usable and unusable, each led by a header
 * row, and lets the user pick at most one usable coupon. setCoupons checks each coupon against the
 * client type, its status, its time window, its coupon type, the order amount and the
 * goodType/goodNo given at construction. It marks each coupon with setAvailable and builds one
 * mixed list of Integer header markers and Coupons. getItemViewType tells the two kinds apart by
 * class, and one holder renders each kind. The pick is kept in selectedPosition and
 * selectedCoupon: a row click toggles them and getSelectedCoupon reads them back. setOrderAmount
 * must run before setCoupons because the amount check reads it.
 */
package com.allalix.user.recharge.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.membercenter.enums.Good;
import com.allalix.user.R;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.DateUtils;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.enums.Subject;
import com.allalix.yxrequest.payments.entity.Coupons;

import java.util.ArrayList;
import java.util.List;

public class ChoiceRedPacketAdapter extends RecyclerView.Adapter {

    /**
     * View types: header rows use 0 and coupon rows use 1. These are separate from the HEAD_*
     * values, which are the Integer markers stored in items and only choose the header title.
     */
    private static final int VIEW_TYPE_HEAD = 0;
    private static final int VIEW_TYPE_PACKET = 1;
    private static final int HEAD_USABLE = 0;
    private static final int HEAD_UNUSABLE = 1;
    /**
     * Mixed list of Integer header markers (HEAD_USABLE or HEAD_UNUSABLE), each followed by the
     * Coupons of its group; null until setCoupons receives a non-empty list.
     */
    private List<Object> items;
    /**
     * Optional view shown while the list has no rows; its visibility is switched from
     * getItemCount.
     */
    protected View emptyView;
    /**
     * Adapter position of the picked coupon row, or -1 when nothing is picked; the row click
     * handler keeps it in step with selectedCoupon.
     */
    private int selectedPosition = -1;
    /**
     * Order total compared with a coupon's restrictValue when restrictType is 2; it stays zero
     * until setOrderAmount is called.
     */
    private float orderAmount;
    /**
     * Good type and number of the item being paid for; a coupon whose goods list has no entry
     * matching them is filed as unusable.
     */
    private int goodType;
    private String goodNo;
    /**
     * Picked coupon; it can be preset through setSelectedCoupon so that the row with the same
     * couponId is recorded as selected when it is bound.
     */
    private Coupons selectedCoupon = null;
    private Activity activity;

    public ChoiceRedPacketAdapter(Activity activity, int goodType, String goodNo) {
        this.activity = activity;
        this.goodType = goodType;
        this.goodNo = goodNo;
    }

    @Override
    public int getItemCount() {
        // A null items list counts as zero rows. Switching the empty view here keeps it in step
        // each time RecyclerView asks for the count.
        int count = items != null ? items.size() : 0;
        if (emptyView != null) {
            emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only coupon rows hold Coupons; every other element is an Integer header marker.
        if (items.get(position) instanceof Coupons) {
            return VIEW_TYPE_PACKET;
        } else {
            return VIEW_TYPE_HEAD;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEAD) {
            // The element is an Integer boxed by setCoupons, unboxed here into HEAD_USABLE or
            // HEAD_UNUSABLE.
            int type = (int) items.get(position);
            RedPacketHeadHolder holder = (RedPacketHeadHolder) viewHolder;
            holder.bind(type);
        } else {
            RedPacketHolder holder = (RedPacketHolder) viewHolder;
            // The position is passed so bind can compare it with selectedPosition.
            holder.bind((Coupons) items.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_HEAD) {
            View rootView = LayoutInflater.from(activity).inflate(R.layout.item_red_packet_head, viewGroup,
                    false);
            return new RedPacketHeadHolder(rootView);
        } else {
            View rootView = LayoutInflater.from(activity).inflate(R.layout.item_mine_red_packet, viewGroup,
                    false);
            return new RedPacketHolder(rootView);
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setOrderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Coupons getSelectedCoupon() {
        return selectedCoupon;
    }

    /**
     * Only stores the coupon and does not refresh the rows, so it takes effect at the next bind;
     * set it before setCoupons to preselect a coupon.
     */
    public void setSelectedCoupon(Coupons selectedCoupon) {
        this.selectedCoupon = selectedCoupon;
    }

    /**
     * Rebuilds items from scratch. A null or empty list returns early and leaves any earlier items
     * and the display unchanged.
     */
    public void setCoupons(List<Coupons> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        items = new ArrayList<>();
        List<Object> usableList = new ArrayList<>();
        List<Object> unusableList = new ArrayList<>();
        // Each coupon ends up in exactly one of the two groups. The checks run in order: general
        // eligibility, then the amount limit, then the goods match.
        for (int i = 0; i < list.size(); i++) {
            Coupons coupons = list.get(i);
            //不适用
            if (!coupons.isTargetValid(HfsApp.getInstance().isParentClient()) || coupons.getUseStatus() != 1 || //不可用状态
                    coupons.getExpireTime() <= System.currentTimeMillis() || //过期
                    coupons.getAvailableStartTime() >= System.currentTimeMillis() || //有效时间未开始
                    coupons.getCouponType() != 1) { //非支付券
                // The coupon fails here when it does not target the current client type, its
                // status is not 1, it has expired or has not yet started as of now, or its coupon
                // type is not 1.
                coupons.setAvailable(false);
                unusableList.add(coupons);
            } else if (coupons.getRestrictType() == 2 && //金额限制
                    orderAmount <= coupons.getRestrictValue()) { //当前商品价格未超过优惠券限制金额
                // An amount-limited coupon needs the order to exceed the limit strictly: with
                // restrictValue 50, an order of 50 is unusable and 50.01 passes on to the goods
                // check.
                coupons.setAvailable(false);
                unusableList.add(coupons);
            } else if (!ListUtils.isEmpty(coupons.getGoods())) {
                // The first matching good makes the coupon usable and stops the loop. Limitation 1
                // matches on goodType alone; limitation 2 also needs an equal goodNo. If no good
                // matches, the coupon is filed as unusable when the last good is reached.
                for (int j = 0; j < coupons.getGoods().size(); j++) {
                    Coupons.Good good = (Coupons.Good) coupons.getGoods().get(j);
                    if ((good.getLimitation() == 1 && good.getGoodType() == goodType) ||
                            (good.getLimitation() == 2 && good.getGoodType() == goodType
                                    && TextUtils.equals(good.getGoodNo(), goodNo))) {//可用
                        coupons.setAvailable(true);
                        usableList.add(coupons);
                        break;
                    } else if (j == coupons.getGoods().size() - 1) {//不可用
                        coupons.setAvailable(false);
                        unusableList.add(coupons);
                    }
                }
            } else {
                // A coupon that passes the earlier checks but lists no goods is unusable.
                coupons.setAvailable(false);
                unusableList.add(coupons);
            }
        }
        // Each group gets a header only when it holds coupons. For example, two usable coupons and
        // one unusable one give [HEAD_USABLE, c1, c2, HEAD_UNUSABLE, c3].
        if (usableList.size() > 0) {
            items.add(HEAD_USABLE);
            items.addAll(usableList);
        }
        if (unusableList.size() > 0) {
            items.add(HEAD_UNUSABLE);
            items.addAll(unusableList);
        }
        // A full refresh is used because both the row count and the row types may change.
        notifyDataSetChanged();
    }

    /**
     * Row for one coupon. It is an inner class so bind can read and update the adapter's selection
     * fields and call notifyDataSetChanged.
     */
    private class RedPacketHolder extends RecyclerView.ViewHolder {
        private ImageView iconUsed;
        private TextView moneyText, moneyUnitText, typeText, rangeText, expireText, useButton;
        private LinearLayout container;
        private ImageView arrowIcon;

        RedPacketHolder(View itemView) {
            super(itemView);
            iconUsed = (ImageView) itemView.findViewById(R.id.iv_is_use);
            moneyText = (TextView) itemView.findViewById(R.id.tv_red_money);
            moneyUnitText = (TextView) itemView.findViewById(R.id.tv_red_money_type);
            typeText = (TextView) itemView.findViewById(R.id.tv_red_type);
            expireText = (TextView) itemView.findViewById(R.id.tv_red_expireTime);
            rangeText = (TextView) itemView.findViewById(R.id.tv_red_range);
            useButton = (TextView) itemView.findViewById(R.id.tv_use_red_packet);

            arrowIcon = (ImageView) itemView.findViewById(R.id.iv_practise_history_arrow);

            container = (LinearLayout) itemView.findViewById(R.id.container_ll);
        }

        public void bind(final Coupons packet, final int i) {
            // A row whose couponId equals the preset selectedCoupon records its adapter position
            // as selectedPosition. The icon visibility is reset just below, and the
            // selectedPosition check near the end of bind is what shows the mark.
            if (selectedCoupon != null && TextUtils.equals(selectedCoupon.getCouponId(), packet.getCouponId())
                    && packet.isAvailable()) {
                iconUsed.setVisibility(View.VISIBLE);
                selectedPosition = getAdapterPosition();
            }
            // Holders are recycled, so each bind resets every view state: enabled state, hidden
            // mark and button, and empty range text.
            moneyText.setEnabled(packet.isAvailable());
            moneyUnitText.setEnabled(packet.isAvailable());
            typeText.setEnabled(packet.isAvailable());
            expireText.setEnabled(packet.isAvailable());
            rangeText.setEnabled(packet.isAvailable());
            iconUsed.setVisibility(View.GONE);
            useButton.setVisibility(View.GONE);
            rangeText.setText("");
            // Text colour and styles differ between available and unavailable rows. Both branches
            // set the same views, so no style carries over from a recycled row.
            if (packet.isAvailable()) {
                moneyText.setTextColor(ContextCompat.getColor(activity, R.color.r01));
                TextViewCompat.setTextAppearance(moneyUnitText, R.style.SingleTextStyle_41);
                TextViewCompat.setTextAppearance(useButton, R.style.SingleTextStyle_63);
                TextViewCompat.setTextAppearance(expireText, R.style.SingleTextStyle_63);
                TextViewCompat.setTextAppearance(rangeText, R.style.SingleTextStyle_63);
                TextViewCompat.setTextAppearance(typeText, R.style.SingleTextStyle_35);
            } else {
                moneyText.setTextColor(ContextCompat.getColor(activity, R.color.r09));
                TextViewCompat.setTextAppearance(moneyUnitText, R.style.SingleTextStyle_47);
                TextViewCompat.setTextAppearance(useButton, R.style.SingleTextStyle_64);
                TextViewCompat.setTextAppearance(expireText, R.style.SingleTextStyle_64);
                TextViewCompat.setTextAppearance(rangeText, R.style.SingleTextStyle_64);
                TextViewCompat.setTextAppearance(typeText, R.style.SingleTextStyle_37);
            }
            arrowIcon.setVisibility(View.GONE);
            // Coupon type 2 rows show the duration in the amount field, or ? when the duration is
            // null or empty, and show no unit.
            if (packet.getCouponType() == 2) {//体验券
                moneyUnitText.setText("");
                typeText.setText("体验红包");
                String goodsType = packet.getDuration();
                StringBuffer buffer = new StringBuffer();
                // The buffer is shown as the range text.
                if (goodsType == null || goodsType.equals("")) {
                    moneyText.setText("?");
                } else {
                    moneyText.setText(goodsType);
                }
                // The goods label follows the first good: a membership good gives the member
                // label, and any other type gives the subject name plus the study-pack label. With
                // no goods, the coupon's own goodType decides in the same way.
                if (!ListUtils.isEmpty(packet.getGoods()) && ((Coupons.Good) packet.getGoods().get(0)).getGoodType() == Good.MEMBERSHIP.getValue()) {
                    buffer.append("会员");
                } else if (!ListUtils.isEmpty(packet.getGoods()) && ((Coupons.Good) packet.getGoods().get(0)).getGoodType() != Good.MEMBERSHIP.getValue()) {
                    buffer.append(Subject.getSubjectName(packet.getSubject()) + "学习包");
                } else {
                    buffer.append(packet.getGoodType() == Good.MEMBERSHIP.getValue() ? "会员" : Subject
                            .getSubjectName(packet.getSubject()) + "学习包");
                }
                buffer.append("体验券，使用后");
                rangeText.setText(buffer.toString());
            } else {//代金券
                // Discount type 1 is a fixed amount shown with the yuan unit. Any other type is a
                // fraction scaled by 100 for the percent unit, so a stored 0.15 is passed to
                // formatNumber as 15.
                if (packet.getDiscountType() == 1) {
                    moneyUnitText.setText("元");
                    moneyText.setText(CommonUtils.formatNumber(packet.getDiscountValue(), 2));
                } else {
                    moneyUnitText.setText("%");
                    moneyText.setText(CommonUtils.formatNumber(packet.getDiscountValue() * 100, 2));
                }
                typeText.setText("支付红包");
                // The range text depends on restrictType: 1 and 2 look through the goods, and any
                // other value keeps only the generic payment label.
                switch (packet.getRestrictType()) {
                    case 1:
                        if (!ListUtils.isEmpty(packet.getGoods())) {
                            // The first live-course or combination live-course good with
                            // limitation 1 or 2 sets the course labels and stops the loop. Every
                            // other good overwrites the range text, so without such a good the
                            // last good's name is shown.
                            for (int i1 = 0; i1 < packet.getGoods().size(); i1++) {
                                Coupons.Good good = (Coupons.Good) packet.getGoods().get(i1);
                                if (good.getLimitation() == 1 && (good.getGoodType() == Good.LIVE_COURSE.getValue() || good.getGoodType() == Good.COMBINATION_LIVE_COURSE.getValue())) {
                                    typeText.setText("课程红包");
                                    rangeText.setText("全部课程均可使用，红包一次性消费，不找零不兑现");
                                    break;
                                } else if (good.getLimitation() == 2 && (good.getGoodType() == Good.LIVE_COURSE.getValue() || good.getGoodType() == Good.COMBINATION_LIVE_COURSE.getValue())) {
                                    typeText.setText("课程红包");
                                    rangeText.setText("仅限《" + good.getGoodName() + "》使用");
                                    break;
                                } else {
                                    rangeText.setText("仅限支付" + good.getGoodName() + "时使用");
                                }
                            }
                        } else {
                            typeText.setText("支付红包");
                        }
                        break;
                    case 2://金额限制
                        if (!ListUtils.isEmpty(packet.getGoods())) {
                            // Here any course good gives the course label with the minimum amount
                            // and stops the loop, while other goods overwrite the range text in
                            // turn. With no goods, the course label and the minimum amount are
                            // shown.
                            for (int i1 = 0; i1 < packet.getGoods().size(); i1++) {
                                Coupons.Good good = (Coupons.Good) packet.getGoods().get(i1);
                                if (good.getGoodType() == Good.LIVE_COURSE.getValue() || good.getGoodType() == Good.COMBINATION_LIVE_COURSE.getValue()) {
                                    typeText.setText("课程红包");
                                    rangeText.setText("仅限课程金额超过" + CommonUtils.formatNumber(packet.getRestrictValue(), 2) + "元时使用");
                                    break;
                                } else {
                                    rangeText.setText("仅限支付" + good.getGoodName() + "时使用");
                                }
                            }
                        } else {
                            typeText.setText("课程红包");
                            rangeText.setText("仅限课程金额超过" + CommonUtils.formatNumber(packet.getRestrictValue(), 2) + "元时使用");
                        }
                        break;
                    default:
                        typeText.setText("支付红包");
                        break;
                }
            }
            // An availableStartTime of 0 shows only the expiry date; otherwise the start and end
            // dates are joined with a dash.
            if (packet.getAvailableStartTime() == 0) {
                expireText.setText("有效期至：" + DateUtils.formatDate(packet.getExpireTime(),
                        "yyyy.MM.dd"));
            } else {
                expireText.setText("有效期：" + DateUtils.formatDate(packet.getAvailableStartTime(),
                        "yyyy.MM.dd") + "-" + DateUtils.formatDate(packet.getExpireTime(),
                        "yyyy.MM.dd"));
            }
            // Only available rows react to clicks. Unavailable rows clear the listener so that a
            // recycled holder does not keep one from an earlier row.
            if (packet.isAvailable()) {
                if (selectedPosition == i) {
                    iconUsed.setVisibility(View.VISIBLE);
                }
                container.setOnClickListener(v -> {
                    // The position is read when the click happens, not at bind time. Clicking the
                    // picked row clears the pick, clicking any other available row picks it, and
                    // the full refresh moves the mark.
                    if (selectedPosition == getAdapterPosition()) {
                        selectedPosition = -1;
                        selectedCoupon = null;
                    } else {
                        selectedPosition = getAdapterPosition();
                        selectedCoupon = packet;
                    }
                    notifyDataSetChanged();
                });
            } else {
                container.setOnClickListener(null);
            }
        }
    }

    /**
     * Header row whose title comes from the HEAD_* marker: HEAD_USABLE gives the usable title, and
     * any other value gives the unusable one.
     */
    private class RedPacketHeadHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        RedPacketHeadHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_red_usable);
        }

        public void bind(int type) {
            if (type == HEAD_USABLE) {
                titleText.setText("可用红包");
            } else {
                titleText.setText("不可用红包");
            }
        }
    }

}
