/*
 * Wraps the mail service's inbox and gift-claim calls, and applies YxSchedulers.applySchedulers to
 * each one before returning it.
 */
package com.allalix.user.noticecenter.system;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.mails.MailService;
import com.allalix.yxrequest.mails.entity.InBoxList;

import io.reactivex.Flowable;

public class SystemMailTask {

    private MailService mMailService;

    public SystemMailTask() {
        // The service is created once per task and reused for both calls.
        mMailService = ServiceCreator.create(MailService.class);
    }

    public Flowable<YxHttpResult<InBoxList>> queryInbox(int start, int count) {
        // The first two arguments are the same for every inbox page, and only start and count
        // vary.
        return mMailService.getInBox(2, -1, start, count)
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult> receiveGift(String mailId) {
        return mMailService.receiveMailGifts(mailId)
                .compose(YxSchedulers.applySchedulers());
    }
}
