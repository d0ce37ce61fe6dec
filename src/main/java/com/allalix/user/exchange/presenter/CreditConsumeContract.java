/*
 * Declares the ticket and currency operations the credit-consume presenter offers. Also declares
 * the view callbacks it answers with: ticket details, insufficiency prompts, exchange success, use
 * results, balances and free chances.
 */
package com.allalix.user.exchange.presenter;

import android.support.annotation.Nullable;

import com.allalix.hfs.base.BaseView;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.config.entity.FreeChance;
import com.allalix.yxrequest.creditmall.entity.CreditTickets;
import com.allalix.yxrequest.enums.VirtualGoodCode;

import java.io.Serializable;

public interface CreditConsumeContract {
    interface Presenter {
        boolean canUseTicket(VirtualGoodCode itemType);

        void loadTickets(VirtualGoodCode title);

        void exchangeByStudyCoin(CreditTickets creditTicket);

        void useTicket(VirtualGoodCode itemType, Serializable params);

        void exchangeByCredit(CreditTickets creditTickets);

        void loadFreeChance(VirtualGoodCode itemType);

        void loadCreditInfo();
    }

    interface View extends BaseView {
        void showCreditInsufficient();

        void showTickets(CreditTickets creditTicket);

        void showUseError(YxHttpResult baseResultEntity);

        void showExchangeSuccess();

        void showStudyCoinInsufficient();

        /**
         * Receives the point balance as an int and the study coin balance as a float, together.
         */
        void showCurrencyInfo(int point, float studyCoin);

        /**
         * May receive null when the response has no free-chance data.
         */
        void showFreeChance(@Nullable FreeChance data);
    }
}
