/*
 * getMailCount fetches one page of inbox mails and counts those whose time is later than the last
 * mail time kept in HfsCommonPref, turning any error into 0. getMessageReadCount returns the raw
 * service call with no scheduler change.
 */
package com.allalix.user.noticecenter;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.mails.MailService;
import com.allalix.yxrequest.mails.entity.BoxInfo;
import com.allalix.yxrequest.messages.MessageService;
import com.allalix.yxrequest.messages.entity.MessageReadCount;

import io.reactivex.Flowable;

/**
 * Counts for the notice centre badges: system mails newer than the last one the user has seen, and
 * unread school messages.
 */
public class NoticeCenterTask {

    /** How many of the newest mails are looked at for the badge. */
    private static final int MAIL_PAGE = 50;

    private final MailService mailService;

    public NoticeCenterTask() {
        mailService = ServiceCreator.create(MailService.class);
    }

    /** Number of inbox mails newer than the newest one shown last time (0 when the call fails). */
    public Flowable<Long> getMailCount() {
        // Only the first MAIL_PAGE mails are examined, so the badge never counts more than 50 even
        // when more are new.
        return mailService.getInBox(2, -1, 0, MAIL_PAGE)
                .map(result -> {
                    long count = 0;
                    if (result.isSuccess() && result.getData() != null && result.getData().getInBox() != null) {
                        // Example: with lastTime 1000 and mail times 900, 1000 and 1200, only 1200
                        // counts, giving 1; a time equal to lastTime counts as already seen.
                        long lastTime = HfsCommonPref.getLastMailTime();
                        for (BoxInfo info : result.getData().getInBox()) {
                            if (info.getTime() > lastTime) {
                                count++;
                            }
                        }
                    }
                    return count;
                })
                .onErrorReturnItem(0L)
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<MessageReadCount>> getMessageReadCount() {
        // A new MessageService is created on each call and no scheduler is applied, so the caller
        // chooses the threads.
        return ServiceCreator.create(MessageService.class).getNotReadCount();
    }
}
