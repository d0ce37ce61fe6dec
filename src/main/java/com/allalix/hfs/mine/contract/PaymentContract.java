/*
 * Groups paired presenter and view interfaces for payment screens: payment info, coin records,
 * Xuebi balance, red-packet choice, recharge, live card records, owned red packets, function
 * tickets and vouchers. Each presenter exposes load or action calls. Its paired view extends
 * BaseView and exposes show callbacks typed with entities from the payments, credit mall and user
 * center packages. The interfaces declare no call order; any such order lies with the
 * implementations.
 */
package com.allalix.hfs.mine.contract;

import com.allalix.hfs.base.BaseView;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.creditmall.entity.CreditTickets;
import com.allalix.yxrequest.enums.VirtualGoodCode;
import com.allalix.yxrequest.payments.entity.CoinRecords;
import com.allalix.yxrequest.payments.entity.Coupons;
import com.allalix.yxrequest.payments.entity.LiveCardRecords;
import com.allalix.yxrequest.payments.entity.MemberCodeVerification;
import com.allalix.yxrequest.payments.entity.PaymentsResult;
import com.allalix.yxrequest.payments.entity.UseCoupon;
import com.allalix.yxrequest.payments.request.VoSendCombinationPayReq;
import com.allalix.yxrequest.payments.request.VoSendPayReq;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;

import java.util.List;
import java.util.Map;

public interface PaymentContract {

    interface GetPaymentInfoPresenter {
        void loadPaymentInfo();
    }

    interface GetPaymentInfoView extends BaseView {
        void showPaymentInfo(RePaymentInfo info);
    }

    interface CoinRecordsPresenter {
        void loadCoinRecords();
    }

    interface CoinRecordsView extends BaseView {
        void showCoinRecords(List<CoinRecords> coinRecords);
    }

    interface XuebiPresenter {
        void loadXuebiBalance();
    }

    interface XuebiView extends BaseView {
        /**
         * The balance comes wrapped in the whole YxHttpResult rather than as a bare Float, so the
         * view itself must check for success before reading the value.
         */
        void showXuebiBalance(YxHttpResult<Float> xuebi);
    }

    interface ChoiceRedPacketPresenter {
        void loadRedPackets();
    }

    interface ChoiceRedPacketView extends BaseView {
        void showRedPackets(List<Coupons> coupons);
    }

    interface ReChargeSubPresenter {
        void loadRechargeOptions();
        /**
         * Combination and single payments take separate request types, while ReChargeSubView has a
         * single showPaymentResult callback typed for PaymentsResult.
         */
        void payCombination(VoSendCombinationPayReq voSendCombinationPayReq);
        void pay(VoSendPayReq voSendPayReq);
    }

    interface ReChargeSubView extends BaseView {
        void showCoupons(List<Coupons> coupons);
        void showPaymentResult(YxHttpResult<PaymentsResult> paymentsResult);
    }

    interface LiveCardRecordPresenter {
        void loadLiveCardRecords(String liveCardId);
    }

    interface LiveCardRecordView extends BaseView {
        void showLiveCardRecords(List<LiveCardRecords> liveCardRecords);
    }

    interface MyRedPacketPresenter {
        void loadMyRedPackets();
        void loadRedPacketCoupons();
        /**
         * Takes the code as a plain string; MyRedPacketView's showMemberCodeVerification is the
         * callback that carries a MemberCodeVerification.
         */
        void exchangeRedPacket(String code);
    }

    interface MyRedPacketView extends BaseView {
        void showMemberCodeVerification(MemberCodeVerification result);
        void showRepaymentInfo(RePaymentInfo info);
        void showMyRedPackets(List<Coupons> myRedPackets);
    }

    interface FunctionPresenter {
        void loadFunctions();
    }

    interface FunctionView extends BaseView {
        /**
         * Tickets are keyed by VirtualGoodCode, so the map holds at most one CreditTickets per
         * code.
         */
        void showFunctionTickets(Map<VirtualGoodCode,CreditTickets> functionTickets);
    }

    interface VouchersPresenter {
        void loadVouchers(String couponId);
    }

    interface VouchersView extends BaseView {
        void showUsedCoupon(UseCoupon useCoupon);
    }
}
