/*
 * Shows two entries that open the system mail and message reminder screens, plus a badge with the
 * count of new mails. The count is fetched from NoticeCenterTask on every onResume and again
 * whenever a MailNoticeEvent arrives, because the activity stays registered with EventBus from
 * onCreate until onDestroy.
 */
package com.allalix.user.noticecenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.noticeCenter.MailNoticeEvent;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.R;
import com.allalix.user.noticecenter.message.MsgRemindActivity;
import com.allalix.user.noticecenter.system.SystemMailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Notice centre hub: system mails (with the count of new ones) and the message-reminder page.
 */
public class NoticeCenterActivity extends BaseActivity {

    private TextView mailCountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_notice_center);
        findViewById(R.id.iv_notice_back).setOnClickListener(v -> finish());
        mailCountView = findViewById(R.id.tv_notice_mail_count);
        findViewById(R.id.rl_notice_system_mail).setOnClickListener(v ->
                startActivity(new Intent(this, SystemMailActivity.class)));
        findViewById(R.id.rl_notice_msg_remind).setOnClickListener(v ->
                startActivity(new Intent(this, MsgRemindActivity.class)));
        // Registration sits in onCreate and unregistration in onDestroy, so events keep refreshing
        // the badge while the activity is in the back stack.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMailCount();
    }

    private void loadMailCount() {
        // A new NoticeCenterTask is created for each load, and the subscription is tied to the
        // activity through addDisposable.
        addDisposable(new NoticeCenterTask().getMailCount()
                .subscribeWith(new YxSubscriber<Long>() {
                    @Override
                    public void onResult(Long count) {
                        // A null count is treated as zero, which hides the badge.
                        showMailCount(count == null ? 0 : count);
                    }
                }));
    }

    private void showMailCount(long count) {
        // Example: 0 hides the view, 7 shows "7", and 150 shows "99+".
        mailCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mailCountView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMailNotice(MailNoticeEvent event) {
        loadMailCount();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
