/*
 * Pairs a view that shows point goods and a payment result with a presenter that loads those goods
 * and submits a payment. On success, each presenter call ends in the matching view callback.
 */
package com.allalix.user.exchange.presenter;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.payments.entity.PaymentsResult;
import com.allalix.yxrequest.payments.entity.PointMails;
import com.allalix.yxrequest.payments.request.VoSendPayReq;

import java.util.List;

public interface ConsumePaymentContract {
    interface View extends BaseView {
        void showPointGoods(List<PointMails.PointGoodsBean> pointGoods);

        void showPaymentResult(PaymentsResult paymentResult);
    }

    interface Presenter {
        void loadPointGoods();

        void sendPayment(VoSendPayReq voSendPayReq);
    }
}
