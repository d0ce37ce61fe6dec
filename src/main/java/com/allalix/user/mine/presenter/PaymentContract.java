/*
 * Groups the presenter and view contracts for payment screens: recharge goods and pay info, paged
 * charge records with cancellation, coupon choice, and score card binding. Each view extends
 * BaseView, and the presenters call its getPresenterHost in their constructors.
 */
package com.allalix.user.mine.presenter;

import com.allalix.hfs.base.BaseView;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.payments.entity.ChargeRecords;
import com.allalix.yxrequest.payments.entity.Coupons;
import com.allalix.yxrequest.payments.entity.GoodList;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;

import java.util.List;

public interface PaymentContract {

    interface ReChargeView extends BaseView{
        void showGoodList(GoodList goods);

        void showPayInfo(YxHttpResult<RePaymentInfo> result, String orderNo);
    }

    interface ReChargePresenter{
        void loadGoods();
        void refreshPayInfo(String orderNo);
        void chooseGood(int good, GoodList goods);
    }

    interface  MyPayOrderPresenter{
        /**
         * Takes status, page and page size in that order; the implementation treats page 0 as the
         * first page.
         */
        void loadChargeRecords(int status,int nextPage, int pageSize);
        void cancelOrder(String outTradeNo);

    }

    interface  MyPayOrderView extends BaseView{
        /**
         * The presenter passes refresh as true only for page 0.
         */
        void showChargeRecords(boolean refresh,List<ChargeRecords> records);
        void showNoMoreRecords(boolean refresh);
        void showLoading(boolean refresh);
        void onCancelSuccess();
    }

    interface ChoiceRedPacketPresener{
        void loadCoupons();
    }

    interface ChoiceRedPacketView extends BaseView{
        void showCoupons(List<Coupons> coupons);
    }

    interface ScoreCardView extends BaseView{
        void onBindSuccess();
    }

    interface ScoreCardPresenter{
        /**
         * The implementation adds the stored student id to the card number itself, so callers pass
         * only the card.
         */
        void bindScoreCard(String cardNo);
    }
}
