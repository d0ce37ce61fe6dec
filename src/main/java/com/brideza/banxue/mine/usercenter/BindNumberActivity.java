/*
 * Lets the user bind a number to the current child. The NUMBER_TYPE intent extra chooses between
 * student number (3) and exam number (1), and the two init methods set the title, hint and label
 * to match. Pressing the add button sends the entered text to UpdateBindStudentInfoPresenter. A
 * successful bind comes back through showBindStudentInfo, which closes the screen.
 */
package com.brideza.banxue.mine.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.banxue.R;
import com.brideza.banxue.mine.presenter.UpdateBindStudentInfoPresenter;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.yxdnaui.YxTitleBar1b;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

public class BindNumberActivity extends BaseActivity implements View.OnClickListener,
        UserCenterContract.UpdateBindStudentInfoView {

    /**
     * Intent extra key for the number type; when the extra is missing, onCreate falls back to 1.
     */
    public static final String NUMBER_TYPE = "number_type";
    private YxTitleBar1b titleBar;
    private EditText numberInput;
    private UpdateBindStudentInfoPresenter presenter;
    // 3: student number, 1: exam number
    private int numberType;


    private void initTitleBar() {
        titleBar = findViewById(R.id.title);
        // A value other than 3 or 1 leaves the title as the layout sets it.
        if (numberType == 3) {
            titleBar.getTitleView().setText("绑定学号");
        } else if (numberType == 1) {
            titleBar.getTitleView().setText("绑定准考证号");
        }
    }

    private void initNumberInput() {
        numberInput = findViewById(R.id.et_number);
        if (numberType == 3) {
            numberInput.setHint("请输入学号");
            TextView tvNumberType = findViewById(R.id.tv_number_type);
            tvNumberType.setText("学号");
        } else if (numberType == 1) {
            numberInput.setHint(R.string.hint_pl_input_last_exam_number);
            TextView tvNumberType = findViewById(R.id.tv_number_type);
            tvNumberType.setText(R.string.exam_number);
        }
        // The child name comes from HfsCommonPref whatever the number type is.
        TextView tvChildName = findViewById(R.id.tv_child_name);
        tvChildName.setText(HfsCommonPref.getChildName());
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    /**
     * Shows the text in an alert dialog whose single OK button only dismisses it.
     */
    public void showMessage(String s) {
        YxAlertDialog.Builder builder = new YxAlertDialog.Builder(this);
        builder.setMessage((CharSequence) s);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }


    /**
     * The returned student info is not used; reaching this callback simply closes the activity.
     */
    @Override
    public void showBindStudentInfo(UserSnapshot.LinkedStudentBean studentBean) {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add) {
            String temp = numberInput.getText().toString();
            // Empty input shows a dialog and sends no request.
            if (TextUtils.isEmpty(temp)) {
                showMessage("号码不能为空");
            } else {
                showProgress("正在绑定...");
                // The presenter gets "xuehao" for type 3 and "kaohao" for type 1 as its first
                // argument, with the typed text as the second.
                if (numberType == 3) {
                    presenter.updateBindStudentInfo("xuehao", temp);
                } else if (numberType == 1) {
                    presenter.updateBindStudentInfo("kaohao", temp);
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_exam_number);
        // numberType must be read before initTitleBar and initNumberInput, because both branch on
        // it.
        numberType = getIntent().getIntExtra(NUMBER_TYPE, 1);
        initTitleBar();
        initNumberInput();
        presenter = new UpdateBindStudentInfoPresenter(this);
    }

}
