/*
 * Shows the start screen of a psychology test for the entity passed in its arguments: how many
 * people have taken it, and one action button whose role depends on the entity's status. With
 * status 0 the button invites the child; for members it calls presenter.startTest, whose reply
 * arrives in onInviteResult, and a successful reply turns the button into a link to the invite
 * details. With status 1 the button is that link from the start. The link hides this fragment and
 * adds a reused PsychologyInviteSuccessFragment, keyed by the entity's number and put on the back
 * stack.
 */
package com.brideza.banxue.psychology;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brideza.banxue.R;
import com.brideza.banxue.mine.contract.PsychoScalesContract;
import com.brideza.banxue.mine.membercenter.MemberCenterActivity;
import com.brideza.banxue.mine.presenter.PsychoTestStartPresenter;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.utils.BuyPathHelp;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.ui.YxButton;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.ui.titlebarfactory.TitleBarClickListener;
import com.allalix.ui.titlebarfactory.YxTitleContainer;
import com.allalix.yxrequest.psychoScales.entity.PsyTestEntity;

public class PsychologyTestStartFragment extends BaseFragment implements  PsychoScalesContract.PsychologyTestStartView{
    public static final String ARG_REPORT_DATA = "report_data";
    private static final String TAG = PsychologyTestStartFragment.class.getSimpleName();
    private View rootView;
    private YxTitleContainer titleBar;
    private TextView testNumber;
    private YxButton actionButton;
    /**
     * Read from the arguments in onCreate; when it is null, the count text and the button keep
     * their layout defaults.
     */
    private PsyTestEntity testEntity;

    private PsychologyInviteSuccessFragment inviteFragment;
    private PsychoTestStartPresenter presenter;

    /**
     * Replaces the button's listener, so once this runs the invite action can no longer be
     * triggered from this button.
     */
    private void showInviteButton(){
        actionButton.setText("查看已邀请详情");
        actionButton.setOnClickListener(v->{
            // One details fragment is reused, and its arguments are reset on each click.
            if(inviteFragment == null){
                inviteFragment = new PsychologyInviteSuccessFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putString("no_key",testEntity.getNo());
            inviteFragment.setArguments(bundle);
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Hiding keeps this screen so that Back returns to it through the back stack entry.
            transaction.hide(this);
            transaction.add(R.id.id_content,inviteFragment);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        });

    }

    @Override
    public void onInviteResult(YxHttpResult result) {
        // A null result is treated the same as a failed one.
        if (result != null && result.isSuccess()){
            Toast.makeText(getActivity(),"邀请成功",Toast.LENGTH_SHORT).show();
            showInviteButton();
        }else{
            Toast.makeText(getActivity(),"邀请失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PsychoTestStartPresenter(this);
        // getArguments() must be non-null here; PsychologyTestActivity always sets a bundle before
        // committing this fragment.
        testEntity = (PsyTestEntity) getArguments().getSerializable(ARG_REPORT_DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are built once and cached in rootView, so a later onCreateView call returns them
        // with their listeners intact.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.psy_start_fragment_layout,container,false);
            titleBar = rootView.findViewById(R.id.title);
            titleBar.setTitle("心理测评");
            titleBar.setOnTitleBarClickListener(new TitleBarClickListener() {
                @Override
                public void onBackClick() {
                    // Back finishes the whole activity instead of popping a back stack entry.
                    getActivity().finish();
                }
            });
            testNumber = rootView.findViewById(R.id.test_number);
            if (testEntity != null) {
                testNumber.setText(testEntity.getAttendNum() + "人测过");
            }
            actionButton = rootView.findViewById(R.id.btn);
            if (testEntity != null) {
                // Status 0 means not yet invited and status 1 means already invited; any other
                // status leaves the button without a listener.
                if (testEntity.getStatus() == 0) {
                    actionButton.setText("邀请孩子开始测评");
                    actionButton.setOnClickListener(v->{
                        // only members may invite; others are offered the member center
                        if(HfsCommonPref.isMember()){
                            presenter.startTest();
                        }else{
                            DialogUtil.createDialog(getActivity(),"抱歉,您还不是好分数会员,无法使用该功能")
                                    .setNegativeButton(R.string.cancle,null)
                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), MemberCenterActivity.class);
                                            // A path code is passed to BuyPathHelp before the
                                            // member center opens.
                                            BuyPathHelp.setCurrentPathAndTrack(getActivity(), "hy020");
                                            startActivity(intent);
                                        }
                                    })
                                    .create()
                                    .show();
                        }

                    });
                } else if (testEntity.getStatus() == 1) {
                    // Already invited, so the button goes straight to the invite details.
                    showInviteButton();
                }
            }

        }
        return rootView;
    }
}
