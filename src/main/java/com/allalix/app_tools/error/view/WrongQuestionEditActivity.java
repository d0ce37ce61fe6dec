/*
 * Hosts a WrongQuestionFragment built from the launching Intent's extras, which hold the
 * serialized "wrongQues". The save button uses the fragment's submitClickListener, and the
 * settings row uses its filtersLoadedCallback. When the fragment reports a submit, the activity
 * returns the fragment's wrongQues under "wrongQues" with RESULT_OK and finishes; the detail
 * screen reads this in its onActivityResult. Activity results are forwarded to the fragment found
 * by its class-name tag.
 */
package com.allalix.app_tools.error.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.app_tools.R;
import com.allalix.button.YxButton;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.yxrequest.apptools.WrongQues;

import kotlin.Unit;

@Route(path = "/appTools/view/WrongQuestionEditActivity")
public class WrongQuestionEditActivity extends BaseActivity {

    private YxButton saveButton;
    private View settingView;
    private WrongQuestionFragment fragment;

    public static final int REQUEST_CODE_EDIT = 1002;

    /**
     * A null question starts nothing; request code 1002 is the one the detail screen checks for in
     * onActivityResult.
     */
    public static void start(BaseActivity baseActivity, WrongQues wrongQues) {
        if (wrongQues == null) {
            return;
        }

        Intent intent = new Intent(baseActivity, WrongQuestionEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("wrongQues", wrongQues);
        intent.putExtras(bundle);
        baseActivity.startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the tagged fragment exists it alone receives the result, and super is skipped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(WrongQuestionFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param savedInstanceState
     *            一个{@link Bundle}对象，里面存放了重要的数据，供Activity被杀时进行数据恢复
     *            {@link Bundle} object which contains some important data for Activity restoring
     *            when activity is killed by system
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_question_edit);
        initView();
    }

    private void initView() {
        saveButton = findViewById(R.id.yxBtnSave);
        settingView = findViewById(R.id.btnSetting);

        TextView flagView = settingView.findViewById(R.id.tvSettingFlags);
        flagView.setText("编辑错题标签");

        // Without extras no fragment is added, and the save and settings buttons get no listeners.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }

        Bundle bundle = getIntent().getExtras();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The callback ignores its argument and reads the fragment field, which is assigned once
        // newInstance returns and before any submit can occur.
        fragment = WrongQuestionFragment.newInstance(bundle, result -> {

                if (fragment != null) {
                    Intent data = new Intent();
                    Bundle resultBundle = new Bundle();
                    resultBundle.putSerializable("wrongQues", fragment.wrongQues);
                    data.putExtras(resultBundle);
                    setResult(RESULT_OK, data);
                    finish();
                }
                return Unit.INSTANCE;
        },
        () -> R.layout.wrong_ques_iv);
        // The tag matches the lookup in onActivityResult.
        ft.replace(R.id.flContainer, fragment, WrongQuestionFragment.class.getSimpleName());
        ft.commit();
        // submitClickListener is read right after an asynchronous commit, before the fragment is
        // attached, so it must already exist once newInstance returns.
        saveButton.setOnClickListener(fragment.submitClickListener);
        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    fragment.filtersLoadedCallback.invoke(false);
                }
            }
        });
    }
}
