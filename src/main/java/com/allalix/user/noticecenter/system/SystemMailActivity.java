/*
 * Lists system mails page by page and shows the gifts claimed from them. onCreate binds the views,
 * creates the presenter and the adapter, wires refresh and load-more, then asks for the first 20
 * mails. The presenter answers through showMailList with the same start it was given, so a start
 * of 0 replaces the list and any other start appends to it. Claiming a gift runs in the adapter,
 * which calls showGifts on success so that a dialog lists each gift with its quantity.
 */
package com.allalix.user.noticecenter.system;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.noticeCenter.MailNoticeEvent;
import com.allalix.page.YxPage1A;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.user.R;
import com.allalix.user.R2;
import com.allalix.utils.ListUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.mails.entity.BoxInfo;
import com.allalix.yxrequest.mails.entity.Gift;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/SystemMailActivity")
public class SystemMailActivity extends BaseActivity implements SystemMailContract.View{

    @BindView(R2.id.systemMailRv)
    RecyclerView mSystemMailRv;
    @BindView(R2.id.empty)
    YxPage1A mEmpty;
    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private SystemMailAdapter mAdapter;
    private SystemMailContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_mail);
        // Binding must come before any use of the annotated view fields below, which stay null
        // until then.
        ButterKnife.bind(this);
        // The presenter is created before the adapter because the adapter needs it to claim gifts.
        mPresenter = new SystemMailPresenter(this);
        mSystemMailRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SystemMailAdapter(this, mPresenter);
        mAdapter.setEmptyView(mEmpty);
        mSystemMailRv.setAdapter(mAdapter);
        initRefreshLayout();
        // First page: offset 0 and 20 items, so showMailList takes its replace branch.
        mPresenter.loadMails(0,20);
    }

    private void initRefreshLayout(){
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more: continue after the items already shown
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The item count doubles as the offset, so with 40 mails shown this asks for mails
                // 40 to 59.
                mPresenter.loadMails(mAdapter.getItemCount(), 20);
            }

            // refresh: reload from the start
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadMails(0, 20);
            }
        });
    }

    @Override
    public void showMailList(int start, List<BoxInfo> boxInfo) {
        // The offset tells the two request kinds apart: 0 means a first load or a refresh, and
        // anything else means load-more. Each branch finishes its own spinner.
        if(start == 0){
            mRefreshLayout.finishRefresh();
            if(!ListUtils.isEmpty(boxInfo)){
                // On every non-empty first page, the first mail's time is stored as the last mail
                // time and a MailNoticeEvent with value 1 is posted on the default EventBus.
                HfsCommonPref.setLastMailTime(boxInfo.get(0).getTime());
                EventBus.getDefault().post(new MailNoticeEvent(1));
                mAdapter.setData(boxInfo);
                // Load-more is turned back on here because an earlier empty page may have disabled
                // it.
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                // A null or empty first page clears the list and disables load-more, since there
                // is nothing to page after.
                mAdapter.setData(new ArrayList<BoxInfo>());
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            mRefreshLayout.finishLoadMore();
            if(!ListUtils.isEmpty(boxInfo)){
                mAdapter.addData(boxInfo);
            } else {
                // An empty later page shows a "no more" toast and keeps load-more off until the
                // next non-empty refresh.
                ToastUtils.showToast(getContext(), "没有更多了");
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showGifts(List<Gift> gifts) {
        // Nothing is shown when the gift list is null or empty.
        if (!ListUtils.isEmpty(gifts)) {
            showGiftDialog(gifts);
        }
    }

    public void showGiftDialog(List<Gift> gifts) {
        // Builds one line per gift in the form name x quantity, with newlines between lines, so
        // two gifts give "A x1" and "B x3" on separate lines.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < gifts.size(); i++) {
            Gift gift = gifts.get(i);
            if (i != 0) {
                builder.append("\n");
            }
            builder.append(gift.getName())
                    .append(" x")
                    .append(gift.getQuantity());
        }
        YxAlertDialog.Builder builderDialog = new YxAlertDialog.Builder(this);
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.alert_dialog_c, null);
        ImageView imageView = (ImageView) dialogLayout.findViewById(R.id.image);
        imageView.setImageResource(R.drawable.jfsc_img_tanchuang);
        TextView textView = (TextView) dialogLayout.findViewById(R.id.message);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText(builder);
        // The scrolling movement method lets a long gift list scroll inside the message text view.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The dialog is built non-cancelable, with a single confirm button that has no listener of
        // its own.
        builderDialog.setView(dialogLayout)
                .setPositiveButton("确认", null)
                .setCancelable(false).create().show();
    }
}
