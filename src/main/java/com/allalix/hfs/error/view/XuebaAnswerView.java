/*
 * Compound view that shows an answer image and, below it, a join-member area with a line of text
 * and a button. It inflates its own layout when constructed. bindState then sets the area's
 * visibility and texts from the client type and the membership flags, and in one branch also sets
 * the button's action. Callers may attach their own click handlers to the image and the button.
 */
package com.allalix.hfs.error.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.R;
import com.allalix.hfs.utils.BuyPathHelp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 学霸答案
 * <p>
 * 会显示为布局和按钮
 */

public class XuebaAnswerView extends RelativeLayout {

    private static final String VIEW_COUNT_TEXT = "已有%d人查看, 成为会员可查看全部";

    ImageView ivAnswer;
    TextView checkedNumberText;

    ViewGroup joinMemberLayout;
    TextView joinMemberButton;

    public XuebaAnswerView(@NonNull Context context) {
        this(context, null);
    }

    public XuebaAnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XuebaAnswerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_xueba_answer, this, false);
        ivAnswer = rootView.findViewById(R.id.iv_xueba_answer);
        checkedNumberText = rootView.findViewById(R.id.tv_checked_number);
        joinMemberLayout = rootView.findViewById(R.id.layout_join_member);
        joinMemberButton = rootView.findViewById(R.id.btn_join_member);
        addView(rootView);
    }

    public void bindState(boolean isMember, boolean joinMember, Function0<Unit> function0) {
        // The area is shown and clickable only when isMember is true; its texts are set either
        // way.
        joinMemberLayout.setVisibility(isMember ? VISIBLE : GONE);
        joinMemberLayout.setClickable(isMember);
        // In this branch the button text and hint depend on whether the app runs as the student
        // client. The button calls function0 when one is given, and otherwise opens the recharge
        // page.
        if (joinMember) {
            joinMemberButton.setText(HfsApp.getInstance().isStudentClient() ?
                    "去查看" : getResources().getString(R.string.become_member));
            checkedNumberText.setText(HfsApp.getInstance().isStudentClient() ?
                    "学霸答案请前往家长端查看" : getResources().getString(R.string.become_member_can_access_all));
            setBtnOnClickListener(v -> {
                if (function0 != null) {
                    function0.invoke();
                } else {
                    openRechargePage();
                }
            });
            return;
        }
        // No click handler is set on this path, so any earlier listener stays. The hint differs
        // between the parent client and other clients.
        joinMemberButton.setText("查看学霸答案");
        if (HfsApp.getInstance().isParentClient()) {
            checkedNumberText.setText("学币可兑换本考试此学科所有学霸答案");
        } else {
            checkedNumberText.setText("积分可兑换本考试此学科所有学霸答案");
        }
    }

    public ImageView getIvAnswer() {
        return ivAnswer;
    }

    public void setBtnOnClickListener(View.OnClickListener listener) {
        joinMemberButton.setOnClickListener(listener);
    }

    public void setIvOnClickListener(View.OnClickListener listener) {
        ivAnswer.setOnClickListener(listener);
    }

    /**
     * Records the purchase path with BuyPathHelp, then routes to the recharge activity through
     * ARouter.
     */
    public void openRechargePage() {
        BuyPathHelp.setInitialPathAndTrack(getContext(), "hy008");
        ARouter.getInstance().build("/user/activity/RechargeActivity")
                .navigation();
    }
}
