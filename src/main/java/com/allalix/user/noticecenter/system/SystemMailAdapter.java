/*
 * Renders each system mail as a row with its time, its content and an optional gift section, and
 * handles the two taps a row offers. A tap on the row opens a web page when the mail carries
 * refund info with a URL. The claim button takes a Flowable from the presenter and subscribes to
 * it here while the view shows progress. On success it shows the gifts, marks the mail as claimed
 * and redraws the row. The view and presenter passed in are kept for these calls.
 */
package com.allalix.user.noticecenter.system;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.R;
import com.allalix.user.R2;
import com.allalix.utils.DateUtils;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.YxServerAPI;
import com.allalix.yxrequest.mails.entity.BoxInfo;

public class SystemMailAdapter extends BaseRecyclerAdapter<BoxInfo, SystemMailAdapter.ViewHolder> {

    SystemMailContract.View mView;
    SystemMailContract.Presenter mPresenter;
    public SystemMailAdapter(SystemMailContract.View view, SystemMailContract.Presenter presenter) {
        // The context used to inflate rows and start activities comes from the view.
        super(view.getContext());
        mView = view;
        mPresenter = presenter;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.mailTimeTv)
        TextView mMailTimeTv;
        @BindView(R2.id.mailContentTv)
        TextView mMailContentTv;
        @BindView(R2.id.rewardExpiryTv)
        TextView mRewardExpiryTv;
        @BindView(R2.id.receiveBtn)
        Button mReceiveBtn;
        @BindView(R2.id.rewardTv)
        TextView mRewardTv;
        @BindView(R2.id.rewardLayout)
        LinearLayout mRewardLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public SystemMailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return new SystemMailAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_system_mail, parent, false));
    }

    @Override
    public void onBindViewHolder(SystemMailAdapter.ViewHolder holder, int position) {
        BoxInfo item = data.get(position);
        holder.mMailTimeTv.setText(DateUtils.formatDateTime(item.getTime()));
        holder.mMailContentTv.setText(item.getContent());
        holder.itemView.setOnClickListener(v -> {
            // The item is looked up again at click time by the holder's current adapter position,
            // because the position seen at bind time can shift after inserts or removals.
            BoxInfo item1 = getItem(holder.getAdapterPosition());
            if(context != null && item1 != null
                    && item1.getRefundInfo() != null
                    && !TextUtils.isEmpty(item1.getRefundInfo().getUrl())){
                Intent intent = new Intent(context, WebViewActivity.class);
                // The process status is appended as a further query parameter, so a URL of "a?x=1"
                // with status 3 becomes "a?x=1&processStatus=3".
                intent.putExtra("url", item1.getRefundInfo().getUrl() + "&processStatus=" + item1.getRefundInfo().getProcessStatus());
                context.startActivity(intent);
            }
        });
        // Rows without gifts hide the whole reward section. Rows with gifts set the visibility of
        // every reward view, because recycled holders keep the state of earlier rows.
        if (ListUtils.isEmpty(item.getGifts())){
            holder.mRewardLayout.setVisibility(View.GONE);
        }else{
            holder.mRewardLayout.setVisibility(View.VISIBLE);
            // A gift can be claimed only while its expiry is later than the server time. Status 1
            // shows the claim button, and any other status shows the received label.
            if (item.getGiftExpireTime() > YxServerAPI.getServerTime()){
                if (item.getReceiveStatus() == 1){
                    holder.mRewardTv.setVisibility(View.GONE);
                    holder.mReceiveBtn.setVisibility(View.VISIBLE);
                    holder.mReceiveBtn.setOnClickListener(v -> {
                        mView.showProgress();
                        // The subscription is handed to the view so it can be disposed along with
                        // the screen, and doFinally dismisses the progress on completion, error or
                        // cancel.
                        mView.addDisposable(mPresenter.receiveGift(item.getId())
                                .doFinally(mView::dismissProgress)
                                .subscribeWith(new YxSubscriber<Boolean>() {
                                    @Override
                                    public void onResult(Boolean aBoolean) {
                                        if (aBoolean) {
                                            mView.showGifts(item.getGifts());
                                            // Status 2 makes the next bind take the received
                                            // branch, which shows the label instead of the button.
                                            item.setReceiveStatus(2);
                                            notifyItemChanged(holder.getAdapterPosition());
                                        }
                                    }
                                }));
                    });
                }else{
                    holder.mRewardTv.setVisibility(View.VISIBLE);
                    holder.mRewardTv.setText("已领取");
                    holder.mReceiveBtn.setVisibility(View.GONE);
                }
            } else {
                holder.mRewardTv.setVisibility(View.VISIBLE);
                holder.mRewardTv.setText("已过期");
                holder.mReceiveBtn.setVisibility(View.GONE);
            }

            String expiryDate;
            // The reward validity runs from the mail time to the gift expiry. A day count above
            // zero is shown in days, and anything else falls back to hours.
            int i = DateUtils.daysBetween(item.getTime(), item.getGiftExpireTime());
            if (i > 0) {
                expiryDate = i + "天";
            } else {
                int s = DateUtils.hoursBetween(item.getTime(), item.getGiftExpireTime());
                expiryDate = s + "小时";
            }
            holder.mRewardExpiryTv.setText("奖励有效期" + expiryDate);
        }
    }
}
