/*
 * Two inputs, name and student number, are read when the host page calls submitBind, checked
 * locally, and sent to a BindStudentPresenter that holds this fragment as its view. The match
 * results come back through the contract's view methods. An empty list gives a toast, one match a
 * yes/no dialog, and several a pick list. Each path ends in bindMatched, which calls one of two
 * presenter methods depending on whether an id to replace is known. That id comes from the
 * arguments newInstance writes and onViewCreated reads, so submitBind needs the view to exist
 * first. finishPage sends the bind activity on to the main screen, or else finishes the host with
 * RESULT_OK.
 */
package com.allalix.user.bind;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.allalix.hfs.base.BaseFragment;
import com.allalix.user.R;
import com.allalix.user.bind.activity.NewBindStudentActivity;
import com.allalix.user.bind.presenter.BindStudentContract;
import com.allalix.user.bind.presenter.BindStudentPresenter;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.userCenter.entity.RelatedStudents;
import com.allalix.yxrequest.users.entity.MatchStudentInfo;

import java.util.List;

/**
 * Bind a child by name and student number (学号): the server matches the student, the parent picks
 * one if several match, and the match is bound, in place of the student being changed or of the
 * placeholder child when the screen was opened for one.
 */
public class BindStudentNameXhFragment extends BaseFragment implements BindStudentContract.View {

    /**
     * Each key ties one put in newInstance to one get in onViewCreated. A changed string on one
     * side silently yields defaults (false or null) on the other.
     */
    private static final String KEY_FROM = "is_in_user_center";
    private static final String KEY_CHANGE_BIND = "key_is_change_bind";
    private static final String KEY_CHANGE_STUDENT = "key_change_bind_student";
    private static final String KEY_VIRTUAL_ID = "key_virtual_student_id";

    private EditText nameInput;
    private EditText xhInput;
    /**
     * Created in onViewCreated, so it is null before the view exists, and submitBind would throw
     * then.
     */
    private BindStudentPresenter presenter;
    /**
     * Stays null unless the change-bind flag was true, even when a student was passed to
     * newInstance.
     */
    private RelatedStudents changeBindStudent;
    /**
     * May be null or empty; bindMatched treats both as no placeholder.
     */
    private String virtualStudentId;

    /**
     * The student is stored as Serializable, but onViewCreated reads it back only when
     * isChangeBind is true.
     */
    public static BindStudentNameXhFragment newInstance(int fromSource, boolean isChangeBind, RelatedStudents student,
                                                        String virtualStudentId) {
        BindStudentNameXhFragment fragment = new BindStudentNameXhFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, fromSource);
        bundle.putBoolean(KEY_CHANGE_BIND, isChangeBind);
        bundle.putSerializable(KEY_CHANGE_STUDENT, student);
        bundle.putString(KEY_VIRTUAL_ID, virtualStudentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_fragment_bind_student_name_xh, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameInput = view.findViewById(R.id.et_bind_student_name);
        xhInput = view.findViewById(R.id.et_bind_student_xh);
        presenter = new BindStudentPresenter(this);
        // getArguments() is assumed non-null, so the fragment has to be built through newInstance.
        if (getArguments().getBoolean(KEY_CHANGE_BIND)) {
            changeBindStudent = (RelatedStudents) getArguments().getSerializable(KEY_CHANGE_STUDENT);
        }
        virtualStudentId = getArguments().getString(KEY_VIRTUAL_ID);
    }

    /** The bind button of the host page. */
    public void submitBind(Activity activity) {
        // Both values are trimmed, so input made only of spaces counts as empty and is refused.
        String name = nameInput.getText().toString().trim();
        String xh = xhInput.getText().toString().trim();
        // The name is checked first; when both fields are empty only the name toast shows.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(activity, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(xh)) {
            ToastUtils.showShort(activity, "请输入学号");
            return;
        }
        presenter.matchStudent(BindStudentContract.Presenter.MODE_ONE, name, xh);
    }

    @Override
    public void showMatchedStudents(List<MatchStudentInfo.StudentsBean> matchedStudents, String password) {
        // A null list is treated like an empty one: a toast and no dialog.
        if (matchedStudents == null || matchedStudents.isEmpty()) {
            ToastUtils.showShort(getActivity(), "未找到该学生");
            return;
        }
        // A single match skips the pick list and goes straight to the yes/no confirmation.
        if (matchedStudents.size() == 1) {
            showMatchedStudent(matchedStudents.get(0), password);
            return;
        }
        // Labels are built in list order, so the index the dialog reports maps straight back to
        // matchedStudents. For example, two students named Wang from schools A and B become
        // "Wang（A）" and "Wang（B）". An empty school name gets the fallback text instead.
        String[] names = new String[matchedStudents.size()];
        for (int i = 0; i < names.length; i++) {
            MatchStudentInfo.StudentsBean student = matchedStudents.get(i);
            names[i] = student.getStudentName() + "（" + (TextUtils.isEmpty(student.getSchoolName()) ? "学校名称未知" : student.getSchoolName()) + "）";
        }
        // Picking an item binds at once, with no second confirmation. Cancel only dismisses the
        // dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle("请选择要绑定的学生")
                .setItems(names, (dialog, which) -> bindMatched(matchedStudents.get(which), password))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void showMatchedStudent(MatchStudentInfo.StudentsBean matchedStudent, String password) {
        new AlertDialog.Builder(getActivity())
                .setMessage("确定绑定" + matchedStudent.getStudentName() + "吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> bindMatched(matchedStudent, password))
                .show();
    }

    /** The student being changed, or else the placeholder child, gives its place to the match. */
    private void bindMatched(MatchStudentInfo.StudentsBean matchedStudent, String password) {
        // A change-bind student wins over the placeholder id. With student id "s1" and placeholder
        // "v1" the match replaces "s1". With neither, the plain bind runs.
        String replaced = changeBindStudent != null ? changeBindStudent.getStudentId() : virtualStudentId;
        if (TextUtils.isEmpty(replaced)) {
            // Only this branch passes the password. The replacement branch sends just the two
            // student ids.
            presenter.bindMatchedStudent(matchedStudent, password);
        } else {
            presenter.bindStudentAccount(replaced, matchedStudent.getStudentId());
        }
    }

    @Override
    public void showConfirm(String stuId, String msg) {
        // Cancel leaves the binding unfinished. Only the positive button calls
        // presenter.finishBinding.
        new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> presenter.finishBinding())
                .show();
    }

    @Override
    public void showTip() {
        showDialog("温馨提示", "请核对姓名与学号，学号可向班主任获取");
    }

    @Override
    public void showDialog(String title, String content) {
        // The single button has a null listener, so it just dismisses the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.i_know, null)
                .show();
    }

    @Override
    public void onBindSuccess() {
        // Success always leaves the page, by the same route as finishPage.
        finishPage();
    }

    @Override
    public void finishPage() {
        // instanceof is false for null, so a detached fragment falls through to the null check and
        // does nothing.
        if (getActivity() instanceof NewBindStudentActivity) {
            ((NewBindStudentActivity) getActivity()).navigateToMainActivity(false);
        } else if (getActivity() != null) {
            // The result is set before finish so that the caller's onActivityResult sees
            // RESULT_OK.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
