/*
 * Shows one psychology report: its completion time and two result paragraphs, with collapsible
 * intro and result sections and invite and share buttons. onCreate picks the data source. Without
 * a report id it uses a serialized PsyTestEntity. Otherwise it uses the local PsychologyTestDb
 * row, and falls back to a network load through PsychoReportPresenter when the row is missing or
 * holds no lines. onCreateView draws whatever reportLines and finishTime hold at that moment, and
 * onReportLoaded later fills the same views and hands the report to the local store. An invite
 * passes through a membership check and the presenter to onInviteResult, which swaps this fragment
 * for PsychologyInviteSuccessFragment.
 */
package com.brideza.banxue.psychology;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brideza.banxue.R;
import com.brideza.banxue.mine.contract.PsychoScalesContract;
import com.brideza.banxue.mine.membercenter.MemberCenterActivity;
import com.brideza.banxue.mine.presenter.PsychoReportPresenter;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.room.student.entities.PsychologyTestDb;
import com.allalix.hfs.room.student.impl.PsyTestImpl;
import com.allalix.hfs.room.utils.GreenDaoUtils;
import com.allalix.hfs.utils.BuyPathHelp;
import com.allalix.hfs.utils.share.YxShareUtils;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.ui.YxButton;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.ui.titlebarfactory.TitleBarClickListener;
import com.allalix.ui.titlebarfactory.YxTitleContainer;
import com.allalix.utils.DateUtils;
import com.allalix.yxrequest.psychoScales.entity.PsyInviteEntity;
import com.allalix.yxrequest.psychoScales.entity.PsyReportEntity;
import com.allalix.yxrequest.psychoScales.entity.PsyTestEntity;

import java.util.List;

public class PsychologyReportFragment extends BaseFragment implements View.OnClickListener,
        PsychoScalesContract.PsychoReportView {
    /**
     * Argument key for the id looked up in the local store; when it is empty, the PsyTestEntity
     * under DATA_KEY is used instead.
     */
    public static final String REPORT_ID_KEY = "report_Id";
    public static final String DATA_KEY = "data";
    private static final String TAG = PsychologyReportFragment.class.getSimpleName();
    /**
     * Share link made by adding the page name to Constants.BASE_URL.
     */
    private static final String SHARE_URL = Constants.BASE_URL + "shareScale.html";

    public PsychologyReportFragment() {
        // Required empty public constructor
    }

    private View rootView;
    private YxTitleContainer titleContainer;
    private TextView timeText;
    private RelativeLayout introLayout;
    private RelativeLayout result1Layout;
    private RelativeLayout result2Layout;
    private ImageView introImg;
    private ImageView result1Img;
    private ImageView result2Img;
    private TextView introText;
    private TextView result1Text;
    private TextView result2Text;
    private YxButton inviteButton; //邀请学生作答
    private YxButton shareButton; //分享给他人
    /**
     * Created the first time the title's right button is pressed and reused on later clicks.
     */
    private PsychologyReportListFragment reportListFragment;

    private YxShareUtils shareUtils;
    /**
     * 0 means no time is known yet; onReportLoaded takes the server time only while the value is
     * still 0.
     */
    private long finishTime = 0;
    /**
     * Index 0 fills the first result and index 1 the second; with fewer than two lines,
     * onCreateView leaves both empty.
     */
    private List<String> reportLines;
    /**
     * Reused across invites; its arguments are replaced with the new scale number each time.
     */
    private PsychologyInviteSuccessFragment inviteSuccessFragment;
    private PsychoReportPresenter presenter;

    /**
     * Same membership gate as in PsychologyInviteSuccessFragment; only members reach
     * presenter.getInviteInfo().
     */
    private void onInviteClick() {
        if (!HfsCommonPref.isMember()) {
            DialogUtil.createBuilder(getActivity(), "抱歉,您还不是好分数会员,无法使用该功能")
                    .setNegativeButton(R.string.cancle, null)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), MemberCenterActivity.class);
                        BuyPathHelp.setCurrentPathAndTrack(getActivity(), "hy020");
                        startActivity(intent);
                    })
                    .create().show();
            return;
        }
        presenter.getInviteInfo();
    }

    private void loadReportDetail(String reportId) {
        // An empty id, such as a cached row with no number, dismisses the progress and sends no
        // request.
        if (TextUtils.isEmpty(reportId)) {
            dismissProgress();
            return;
        }
        showProgress("...正在获取测评报告详情");
        // onReportLoaded dismisses this progress when the report arrives.
        presenter.getReport(reportId);
    }


    @Override
    public void onInviteResult(YxHttpResult<PsyInviteEntity> result) {
        PsyInviteEntity data = result.getData();
        // A null payload counts as a failed invite, and the fragments stay as they are.
        if (data != null) {
            Toast.makeText(getActivity(), "邀请成功", Toast.LENGTH_SHORT).show();

            if (inviteSuccessFragment == null) {
                inviteSuccessFragment = new PsychologyInviteSuccessFragment();
            }

            Bundle bundle = new Bundle();
            bundle.putString(PsychologyInviteSuccessFragment.NO_KEY, data.getNo());
            inviteSuccessFragment.setArguments(bundle);

            FragmentTransaction transaction =
                    getActivity().getSupportFragmentManager().beginTransaction();

            // Remove and add share one transaction that is not put on the back stack, so pressing
            // back does not bring the report back.
            transaction.remove(this);
            transaction.add(R.id.id_content, inviteSuccessFragment);
            // commitAllowingStateLoss lets the swap happen even after the activity has saved its
            // state, but the swap may then be missing after a restore.
            transaction.commitAllowingStateLoss();
        } else {
            Toast.makeText(getActivity(), "邀请失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.intro:
                // Each section toggles: a visible text is hidden and gets the down arrow, and a
                // hidden text is shown and gets the up arrow.
                if (introText.getVisibility() == View.VISIBLE) {
                    introText.setVisibility(View.GONE);
                    introImg.setImageResource(R.drawable.ceping_down);
                } else {
                    introText.setVisibility(View.VISIBLE);
                    introImg.setImageResource(R.drawable.ceping_up);
                }
                break;
            case R.id.invite:
                onInviteClick();
                break;
            // Same toggle as the intro section, applied to the first result.
            case R.id.result1:
                if (result1Text.getVisibility() == View.VISIBLE) {
                    result1Text.setVisibility(View.GONE);
                    result1Img.setImageResource(R.drawable.ceping_down);
                } else {
                    result1Text.setVisibility(View.VISIBLE);
                    result1Img.setImageResource(R.drawable.ceping_up);
                }
                break;
            // Same toggle, applied to the second result.
            case R.id.result2:
                if (result2Text.getVisibility() == View.VISIBLE) {
                    result2Text.setVisibility(View.GONE);
                    result2Img.setImageResource(R.drawable.ceping_down);
                } else {
                    result2Text.setVisibility(View.VISIBLE);
                    result2Img.setImageResource(R.drawable.ceping_up);
                }
                break;
            case R.id.share:
                // The share helper is built on first use and kept until onDestroy drops it.
                if (shareUtils == null) {
                    shareUtils = new YxShareUtils(getActivity());
                }
                // Whatever target the dialog reports, the same title, description, logo and
                // SHARE_URL are shared; the media argument is not passed on.
                shareUtils.showDefaultShareDialog(media -> {
                    shareUtils.shareWeb("助力提升家长支持孩子学习与发展的能力",
                            "仅需三分钟,即可得到全面的家庭教育指导,让孩子学习更有动力",
                            Integer.valueOf(R.drawable.share_logo),
                            SHARE_URL);
                });
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PsychoReportPresenter(this);
        // Cleared before the arguments are read, so a value is set only by the branch below that
        // finds data.
        finishTime = 0;
        reportLines = null;

        String reportId = getArguments().getString(REPORT_ID_KEY);

        if (TextUtils.isEmpty(reportId)) {
            // no report id: the test entity is passed in directly
            PsyTestEntity data = (PsyTestEntity) getArguments().getSerializable(DATA_KEY);
            // Time and lines come straight from the entity, and no network load is made.
            finishTime = data.getFinishTime();
            reportLines = data.getReport();
        } else {
            // Looks up the cached row by the report id.
            PsychologyTestDb test = PsyTestImpl.INSTANCE.getTest(reportId);
            if (test != null) {
                finishTime = test.getGenTime();
                // The row keeps its report as JSON in its data field, and GreenDaoUtils.fromJson
                // turns that back into lines.
                reportLines = GreenDaoUtils.fromJson(test.getData());

                if (reportLines == null || reportLines.size() == 0) {
                    // Cached row with no lines: the load uses the row's number, not the report id.
                    loadReportDetail(test.getNo());
                }
            } else {
                // No cached row: the report id itself is sent to the presenter.
                loadReportDetail(reportId);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Setup runs only on the first creation; later calls reuse the cached rootView and only
        // refresh the report texts and time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.psy_report_fragment_layout, container, false);
            titleContainer = rootView.findViewById(R.id.title);
            titleContainer.setOnTitleBarClickListener(new TitleBarClickListener() {
                @Override
                public void onLeftClick() {
                    // The left button closes the whole activity rather than popping a fragment.
                    getActivity().finish();
                }

                @Override
                public void onRightClick() {
                    if (reportListFragment == null) {
                        reportListFragment = new PsychologyReportListFragment();
                    }
                    FragmentTransaction transaction =
                            getActivity().getSupportFragmentManager().beginTransaction();
                    // The report is hidden rather than removed, and the transaction goes on the
                    // back stack, so back shows this fragment again with its views intact.
                    transaction.hide(PsychologyReportFragment.this);
                    transaction.add(R.id.id_content, reportListFragment);
                    transaction.addToBackStack(null);
                    transaction.commitAllowingStateLoss();
                }
            });


            introLayout = rootView.findViewById(R.id.intro);
            introLayout.setOnClickListener(this);
            result1Layout = rootView.findViewById(R.id.result1);
            result1Layout.setOnClickListener(this);
            result2Layout = rootView.findViewById(R.id.result2);
            result2Layout.setOnClickListener(this);

            introImg = rootView.findViewById(R.id.intro_img);
            result1Img = rootView.findViewById(R.id.result1_img);
            result2Img = rootView.findViewById(R.id.result2_img);

            introText = rootView.findViewById(R.id.report_txt);
            introText.setText(R.string.psychology_test_intro);
            result1Text = rootView.findViewById(R.id.result1_txt);
            result2Text = rootView.findViewById(R.id.result2_txt);

            timeText = rootView.findViewById(R.id.time);

            inviteButton = rootView.findViewById(R.id.invite);
            inviteButton.setOnClickListener(this);
            shareButton = rootView.findViewById(R.id.share);
            shareButton.setOnClickListener(this);
        }

        // At least two lines are needed; with one line or none, both result texts are cleared.
        if (reportLines != null && reportLines.size() > 1) {
            result1Text.setText(reportLines.get(0));
            result2Text.setText(reportLines.get(1));
        } else {
            result1Text.setText("");
            result2Text.setText("");
        }

        // finishTime can still be 0 here while a network load is pending; onReportLoaded then
        // rewrites this text.
        timeText.setText(DateUtils.formatDate(finishTime));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the share helper; a later share click in the same instance would build a new one.
        if (shareUtils != null) {
            shareUtils = null;
        }
    }

    @Override
    public void onReportLoaded(PsyReportEntity entity, String no) {
        dismissProgress();
        // A null entity only dismisses the progress and leaves the views unchanged.
        if (entity == null) {
            return;
        }

        // A time already known from the entity or the cached row is kept, and the server time is
        // used only while finishTime is 0.
        if (finishTime == 0) {
            finishTime = entity.getFinishTime();
            timeText.setText(DateUtils.formatDate(finishTime));
        }
        reportLines = entity.getReport();
        // Unlike onCreateView, fewer than two lines leave the current texts as they are instead of
        // clearing them.
        if (reportLines != null && reportLines.size() > 1) {
            result1Text.setText(reportLines.get(0));
            result2Text.setText(reportLines.get(1));
        }

        // The full report list goes to the local store together with the number given to this
        // callback, even when it has fewer than two lines.
        PsyTestImpl.INSTANCE.updateData(entity.getReport(), no);
    }
}
