/*
 * Collects a student account and a secret from two text fields and passes them, along with a
 * virtual student id from the fragment arguments, to a BindAccountPresenter. The presenter reports
 * success through onBindSuccess, which runs the callback given to newInstance. onActivityCreated
 * reads the id, and onViewCreated sets up the fields and the presenter, so submitAccountBind only
 * works after both have run.
 */
package com.allalix.user.bind;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.allalix.hfs.base.BaseFragment;
import com.allalix.user.R;
import com.allalix.user.bind.presenter.BindAccountContract;
import com.allalix.user.bind.presenter.BindAccountPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BindStudentByAccountFragment extends BaseFragment implements BindAccountContract.View {

    private EditText accountInput;
    private EditText secretInput;
    private BindAccountPresenter presenter;
    private Function0<Unit> onBoundCallback;
    private String virtualStudentId;


    public static BindStudentByAccountFragment newInstance(String virtualStudentId, Function0<Unit> onBoundCallback) {
        BindStudentByAccountFragment fragment = new BindStudentByAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_virtual_student_id", virtualStudentId);
        fragment.setArguments(bundle);
        // The callback is held only in this field, not in the arguments Bundle.
        fragment.onBoundCallback = onBoundCallback;
        return fragment;
    }

    @Override
    public void onBindSuccess() {
        // This guard skips the call on an instance whose callback was never set.
        if (onBoundCallback != null) {
            onBoundCallback.invoke();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the argument is missing or null, the id falls back to an empty string, so it is never
        // null afterwards.
        this.virtualStudentId = getArguments().getString("key_virtual_student_id", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_student_by_account, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountInput = (EditText) view.findViewById(R.id.tvStuAccount);
        secretInput = (EditText) view.findViewById(R.id.tvSecret);
        presenter = new BindAccountPresenter(this);
    }

    public void submitAccountBind() {
        // Both fields are read when this is called, and the presenter receives the empty string
        // when no virtual id was supplied.
        this.presenter.bindAccount(this.accountInput.getText().toString(), this.secretInput.getText().toString(), virtualStudentId);
    }
}
