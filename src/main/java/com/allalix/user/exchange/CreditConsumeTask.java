/*
 * Issues credit-mall requests for a goods item's tickets, the currency balance and an exchange,
 * each as a Flowable with YxSchedulers.applySchedulers() applied and no further processing, so
 * callers handle the YxHttpResult themselves.
 */
package com.allalix.user.exchange;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.creditmall.CreditMallService;
import com.allalix.yxrequest.creditmall.entity.CreditCurrencyInfo;
import com.allalix.yxrequest.creditmall.entity.CreditTickets;
import com.allalix.yxrequest.creditmall.request.ExchangeServiceReq;
import com.allalix.yxrequest.enums.VirtualGoodCode;

import io.reactivex.Flowable;

import java.util.Map;

public class CreditConsumeTask {

    private CreditMallService mCreditMallService = ServiceCreator.create(CreditMallService.class);

    public Flowable<YxHttpResult<Map<VirtualGoodCode,CreditTickets>>> getCreditTickets(VirtualGoodCode goodCode){
        // The tickets come back keyed by VirtualGoodCode, although only one code is sent in the
        // request.
        return mCreditMallService.getVirtualGoodTickets(goodCode.getCode())
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<CreditCurrencyInfo>> getCreditCurrency(){
        return mCreditMallService.getCurrencyInfo()
                .compose(YxSchedulers.applySchedulers());
    }

    /**
     * Used by ConsumePaySuccessActivity to spend a ticket after payment.
     */
    public Flowable<YxHttpResult> exchange(ExchangeServiceReq body) {
        return mCreditMallService.submitExchangeService(body)
                .compose(YxSchedulers.applySchedulers());
    }
}
