/*
 * Pairs the mail screen's callbacks with the presenter calls it makes. loadMails answers through
 * showMailList with the same start, and receiveGift returns a Flowable that the caller subscribes
 * to.
 */
package com.allalix.user.noticecenter.system;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.mails.entity.BoxInfo;
import com.allalix.yxrequest.mails.entity.Gift;

import io.reactivex.Flowable;

import java.util.List;

public interface SystemMailContract {
    interface View extends BaseView{
        void showMailList(int start, List<BoxInfo> boxInfo);
        void showGifts(List<Gift> gifts);
    }

    interface Presenter{
        void loadMails(int start, int count);
        Flowable<Boolean> receiveGift(String mailId);
    }
}
