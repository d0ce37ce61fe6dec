/*
 * Hosts WrongQuestionFragment for a captured wrong question and drives the bottom button groups
 * and the title's right action from the fragment's callbacks. start packs the question, image uri,
 * book id and version name into extras. onCreate adds the fragment with those extras only when
 * extras exist, then wires the save button to the fragment's submit listener. After a record
 * succeeds, onRecordSuccess switches the title and reveals the right-title toggle. Tapping that
 * toggle asks the fragment for the new mode, which updateEditMode applies by swapping the normal
 * and edit groups. Activity results are forwarded to the fragment.
 */
package com.allalix.app_tools.error.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.app_tools.R;
import com.allalix.button.YxButton;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.yxdnaui.YxTitleBar3a;
import com.allalix.yxrequest.apptools.WrongQues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/appTools/view/WrongQuestionActivity")
public class WrongQuestionActivity extends BaseActivity {

    private YxTitleBar3a titleBar;
    private Group normalGroup, editGroup;
    private View settingBtn;
    private YxButton goBackButton, joinButton, continueButton;

    private WrongQuestionFragment fragment;
    private TextView rightTitle;

    /**
     * @param sourceActivity 来源
     * @param wrongQues      错题信息
     * @param imageUri       图片
     */
    public static void start(BaseActivity sourceActivity, WrongQues wrongQues, long bookId, Uri imageUri, String versionName) {
        Intent intent = new Intent(sourceActivity, WrongQuestionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("wrongQues", wrongQues);
        bundle.putParcelable("uri", imageUri);
        bundle.putLong("book_id", bookId);
        // A null versionName is stored as an empty string.
        bundle.putString("version_name", versionName == null ? "" : versionName);
        intent.putExtras(bundle);
        sourceActivity.startActivity(intent);
    }

    /**
     * Passed into the fragment and invoked with the current mode once recording succeeds. It makes
     * rightTitle visible before calling updateEditMode, which would otherwise return early.
     */
    public Function1<Integer, Unit> onRecordSuccess = new Function1<Integer, Unit>() {
        @Override
        public Unit invoke(Integer mode) {
            normalGroup.setVisibility(View.VISIBLE);
            editGroup.setVisibility(View.GONE);
            titleBar.getTitleView().setText("录入成功");
            joinButton.setText("保存");
            rightTitle.setVisibility(View.VISIBLE);
            updateEditMode(mode);
            return Unit.INSTANCE;
        }
    };


    public void updateEditMode(int mode) {
        // Until a record succeeds, rightTitle stays hidden, so mode changes are ignored.
        if (rightTitle.getVisibility() == View.GONE) {
            return;
        }

        // mode 1: editing
        if (mode == 1) {
            rightTitle.setText("取消编辑");
            normalGroup.setVisibility(View.GONE);
            editGroup.setVisibility(View.VISIBLE);
        } else {
            normalGroup.setVisibility(View.VISIBLE);
            editGroup.setVisibility(View.GONE);
            rightTitle.setText("编辑");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment is found by the tag used when it was added in onCreate. Results go to it,
        // or to super only when it is absent.
        Fragment childFragment = getSupportFragmentManager().findFragmentByTag(WrongQuestionFragment.class.getSimpleName());
        if (childFragment != null) {
            childFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.allalix.app_tools.R.layout.activity_wrong_question);
        titleBar = (YxTitleBar3a) findViewById(R.id.title);
        rightTitle = titleBar.getRightTitleView();
        // Stays hidden until onRecordSuccess shows it.
        rightTitle.setVisibility(View.GONE);
        rightTitle.setOnClickListener(v -> {
            if (fragment != null) {
                // modeChangeHandler returns the fragment's new mode, which is then applied to the
                // button groups and the title text.
                updateEditMode(fragment.modeChangeHandler.invoke(null));
            }
        });
        joinButton = (YxButton) findViewById(R.id.btnJoinCt);
        continueButton = (YxButton) findViewById(R.id.btnContinue);
        continueButton.setOnClickListener(v -> {
            ARouter.getInstance().build("/appTools/view/CameraActivity").navigation();
            finish();
        });
        settingBtn = findViewById(R.id.btnSetting);
        normalGroup = (Group) findViewById(R.id.group1);
        editGroup = (Group) findViewById(R.id.group2);
        goBackButton = (YxButton) findViewById(R.id.btnGoBen);
        goBackButton.setOnClickListener(v -> finish());
        settingBtn.setOnClickListener(v -> {
            if (fragment != null) {
                // The settings button calls the fragment's filtersLoadedCallback with false.
                fragment.filtersLoadedCallback.invoke(false);
            }
        });
        // Without extras no fragment is created, so the right title, settings and save actions do
        // nothing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment = WrongQuestionFragment.newInstance(getIntent().getExtras(), onRecordSuccess, () -> R.layout.wrong_ques_iv);
            transaction.replace(R.id.flContainer, fragment, WrongQuestionFragment.class.getSimpleName());
            transaction.commit();
        }

        // The save button gets its listener only after the fragment exists. Otherwise it has no
        // click listener.
        if (fragment != null) {
            joinButton.setOnClickListener(fragment.submitClickListener);
        }
    }
}
