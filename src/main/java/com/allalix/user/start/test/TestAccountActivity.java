/*
 * Lists the prepared sign-in accounts for either the release or the test environment and returns
 * the one the user taps to the calling activity. The caller picks the environment through the
 * boolean RELEASE_EXTRA, which defaults to test. The list comes from the shared AccountFactory,
 * and a search box narrows it by account name on every text change. A tap puts the chosen Account
 * under CUR_ACCOUNT_EXTRA in a RESULT_OK intent and closes the screen.
 */
package com.allalix.user.start.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.user.R;
import com.allalix.user.start.test.AccountFactory.Account;
import com.allalix.yxdnaui.YxTitleBar1;
import com.allalix.yxdnaui.YxTitleBar1b;

import java.util.ArrayList;
import java.util.List;

public class TestAccountActivity extends BaseActivity {

    public static final String RELEASE_EXTRA = "isRelease";
    /**
     * Key of the result extra that carries the chosen Account.
     */
    public static final String CUR_ACCOUNT_EXTRA = "curAccount";


    private AccountAdapter adapter;

    private EditText searchInput;

    private boolean release;

    private RecyclerView recyclerView;

    /**
     * Reused for every non-empty search: cleared and refilled from allAccounts on each text
     * change.
     */
    private List<Account> filteredAccounts = new ArrayList<>();

    /**
     * Refers to the factory's own list object, so any edit made through it changes the list for
     * every other user of the factory.
     */
    private List<Account> allAccounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_account);
        YxTitleBar1b bar = (YxTitleBar1b) findViewById(R.id.title);
        recyclerView = findViewById(R.id.rv);
        searchInput = findViewById(R.id.et_search);
        adapter = new AccountAdapter(getViewContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        recyclerView.setAdapter(adapter);
        release = getIntent().getBooleanExtra(RELEASE_EXTRA, false);
        if (release) {
            // createAccounts(true) gives the release list; the else branch reads the test list
            // directly, which is the same object createAccounts(false) returns.
            allAccounts = AccountFactory.getInstance().createAccounts(release);
            bar.getTitleView().setText("正式环境账号");
        } else {
            allAccounts = AccountFactory.getInstance().getmTestAccountList();
            bar.getTitleView().setText("测试环境账号");
        }
        adapter.setData(allAccounts);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a query made only of spaces counts as empty and restores the full
                // list.
                String content = s.toString().trim();
                if (TextUtils.isEmpty(content)) {
                    adapter.setData(allAccounts);
                } else {
                    filteredAccounts.clear();
                    for (Account account : allAccounts) {
                        // Case-sensitive substring match on the account name only; for example,
                        // typing 0001 keeps every account whose name contains those four
                        // characters anywhere, and passwords are never searched.
                        if (account.getAccount().contains(content)) {
                            filteredAccounts.add(account);
                        }
                    }
                    adapter.setData(filteredAccounts);
                }
            }
        });
        adapter.setOnItemClickListener((view, position) ->{
            Account account = adapter.getItem(position);
            Intent intent = new Intent();
            // Account implements Serializable, so this call goes through the Serializable overload
            // of putExtra.
            intent.putExtra(CUR_ACCOUNT_EXTRA, account);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }


    class AccountAdapter extends BaseRecyclerAdapter<Account, AccountAdapter.AccountViewHolder> {

        public AccountAdapter(Context context) {
            super(context);
        }

        @Override
        public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AccountViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_test_account, parent, false));
        }

        @Override
        public void onBindViewHolder(AccountViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Shows the name and the password on one line, separated by five tab characters.
            holder.textView.setText("账号：" + data.get(position).getAccount() + "\t\t\t\t\t密码：" + data.get(position).getPwd());
        }

        class AccountViewHolder extends RecyclerView.ViewHolder {

            private TextView textView;

            public AccountViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv);
            }
        }
    }

}
