/*
 * Shows the screen after an invite has been sent, with an underlined link to invite again for the
 * scale number passed under NO_KEY. Clicking the link checks membership first. Non-members get a
 * dialog that can open MemberCenterActivity. For members with a non-empty scale number, the
 * presenter sends the request, and a success comes back through onInviteSuccess as a toast. The
 * view is inflated once and cached in rootView, so later onCreateView calls return the same views
 * and listeners.
 */
package com.brideza.banxue.psychology;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brideza.banxue.R;
import com.brideza.banxue.mine.contract.PsychoScalesContract;
import com.brideza.banxue.mine.membercenter.MemberCenterActivity;
import com.brideza.banxue.mine.presenter.PsychoInviteSuccessPresenter;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.utils.BuyPathHelp;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.ui.YxTextView;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.ui.titlebarfactory.TitleBarClickListener;
import com.allalix.ui.titlebarfactory.YxTitleContainer;

public class PsychologyInviteSuccessFragment extends BaseFragment implements
        PsychoScalesContract.PsychologyInviteSuccessView {

    private static final String TAG = PsychologyInviteSuccessFragment.class.getSimpleName();
    /**
     * Argument key for the scale number; PsychologyReportFragment fills it from the invite result.
     */
    public static final String NO_KEY = "no_key";

    public PsychologyInviteSuccessFragment() {
        // Required empty public constructor
    }

    private View rootView;
    private YxTitleContainer titleContainer;
    private TextView inviteView;
    private String scaleNo;
    private YxTextView descText;
    private PsychoInviteSuccessPresenter presenter;

    /**
     * Membership is checked before the scale number, so a non-member sees the dialog even when no
     * number was passed.
     */
    private void onInviteClick() {
        if (!HfsCommonPref.isMember()) {
            DialogUtil.createBuilder(getActivity(), "抱歉,您还不是好分数会员,无法使用该功能")
                    .setNegativeButton(R.string.cancle, null)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        Intent intent = new Intent();
                        // The purchase path is recorded before MemberCenterActivity starts.
                        BuyPathHelp.setCurrentPathAndTrack(getActivity(), "hy020");
                        intent.setClass(getActivity(), MemberCenterActivity.class);
                        startActivity(intent);
                    })
                    .create().show();
            return;
        }

        // When the number is empty or missing, a member's click does nothing.
        if (!TextUtils.isEmpty(scaleNo)) {
            presenter.checkInviteSuccess(scaleNo);
        }
    }


    @Override
    public void onInviteSuccess(YxHttpResult result) {
        // The result is not inspected; reaching this callback is enough to show the repeat-invite
        // success toast.
        Toast.makeText(getActivity(), "重复邀请成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Reads getArguments() directly, so the fragment expects a Bundle, as
        // PsychologyReportFragment provides one.
        scaleNo = bundle.getString(NO_KEY);
        presenter = new PsychoInviteSuccessPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Setup runs only while rootView is null, so views and listeners are created once per
        // fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.psy_invite_succ_layout, container, false);
            titleContainer = rootView.findViewById(R.id.title);
            titleContainer.setOnTitleBarClickListener(new TitleBarClickListener() {
                @Override
                public void onLeftClick() {
                    // The title's back button hands off to the activity's own back handling.
                    getActivity().onBackPressed();
                }
            });

            inviteView = rootView.findViewById(R.id.tv4);
            descText = rootView.findViewById(R.id.ytv_text);
            inviteView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            inviteView.setOnClickListener(view -> {
                onInviteClick();
            });

            // When shouldShield() is true, the description leaves out the second line about the
            // coin reward.
            if (ShieldUtil.shouldShield()) {
                descText.setText("家庭关系与活动评估报告");
            } else {
                descText.setText("家庭关系与活动评估报告\n(孩子答题完成可得10学币)");
            }
        }

        return rootView;
    }


}
