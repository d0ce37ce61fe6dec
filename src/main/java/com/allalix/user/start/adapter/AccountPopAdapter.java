/*
 * Binds the remembered login accounts to the rows of a pop-up list, each showing the account name
 * and a delete icon. Deleting goes through the login presenter, which removes the stored account
 * and reports it to its view; the adapter then redraws every row.
 */
package com.allalix.user.start.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.room.common.entities.AccountDb;
import com.allalix.user.R;
import com.allalix.user.start.presenter.LoginContract;

/**
 * Drop-down list of the remembered login accounts: tap a row to fill it in, tap the cross to forget it.
 */
public class AccountPopAdapter extends BaseRecyclerAdapter<AccountDb, AccountPopAdapter.ViewHolder> {

    /**
     * Inflates the rows; the same context is also handed to the base adapter.
     */
    private final Context context;
    private final LoginContract.Presenter presenter;

    public AccountPopAdapter(Context context, LoginContract.Presenter presenter) {
        super(context);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.user_item_account_pop, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // getItem may give null; such a row shows an empty name, and its delete icon does nothing.
        final AccountDb account = getItem(position);
        holder.accountView.setText(account == null ? "" : account.getAccount());
        holder.deleteView.setOnClickListener(v -> {
            if (account != null) {
                presenter.deleteAccount(account);
                // Every row is refreshed after a deletion, since the position of the removed item
                // is not tracked here.
                notifyDataSetChanged();
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView accountView;
        ImageView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            accountView = (TextView) itemView.findViewById(R.id.tv_pop_account);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_pop_delete);
        }
    }
}
