/*
 * Handles buying and using virtual-good tickets for a view. It loads the ticket for one goods
 * code, exchanges a ticket for study coin or credit points, redeems a ticket for a feature, and
 * refreshes balances. Balances are cached in ConfigInfo: loadCreditInfo fills both from the
 * server, and the two exchange methods check them before sending and lower them after success.
 * Every request goes to view.addDisposable, and every call that shows progress closes it in
 * doFinally.
 */
package com.allalix.user.exchange.presenter;

import com.allalix.hfs.credit.enums.PointPayThrough;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.exchange.CardUseTask;
import com.allalix.user.exchange.ConfigInfo;
import com.allalix.user.exchange.CreditConsumeTask;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.config.entity.FreeChance;
import com.allalix.yxrequest.creditmall.entity.CreditCurrencyInfo;
import com.allalix.yxrequest.creditmall.entity.CreditTickets;
import com.allalix.yxrequest.creditmall.request.ExchangeReq;
import com.allalix.yxrequest.creditmall.request.ExchangeServiceReq;
import com.allalix.yxrequest.enums.VirtualGoodCode;
import com.allalix.yxrequest.exam.entity.Comparison;
import com.allalix.yxrequest.exam.entity.CrossRecord;
import com.allalix.yxrequest.exam.entity.SimulateInfo;
import com.allalix.yxrequest.exam.request.CrossInfoReq;
import com.allalix.yxrequest.exam.request.PkReq;
import com.allalix.yxrequest.exam.request.SimulationReq;
import com.allalix.yxrequest.raise.entity.pk.JoinPk;
import com.allalix.yxrequest.raise.entity.question.Specific;
import com.allalix.yxrequest.raise.request.StartKnowledgeReq;
import com.allalix.yxrequest.raise.request.StartSpecificsReq;

import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.Map;

public class CreditConsumePresenter implements CreditConsumeContract.Presenter {
    private CreditConsumeTask consumeTask;
    private CardUseTask cardUseTask;

    CreditConsumeContract.View view;

    public CreditConsumePresenter(CreditConsumeContract.View view) {
        this.consumeTask = new CreditConsumeTask();
        this.cardUseTask = new CardUseTask();
        this.view = view;
    }

    /**
     * Returns true only for the simulation, exam comparison and cross codes; any other code,
     * including null, gives false.
     */
    @Override
    public boolean canUseTicket(VirtualGoodCode itemType) {
        if (itemType == VirtualGoodCode.FUNCTION_SIMULATION
                || itemType == VirtualGoodCode.FUNCTION_EXAM_PK
                || itemType == VirtualGoodCode.FUNCTION_CROSS
        )
            return true;
        else
            return false;
    }

    /**
     * The ticket shown is looked up under the code that was requested. A null map, or a map
     * without that key, shows nothing, but progress is still dismissed.
     */
    @Override
    public void loadTickets(final VirtualGoodCode code) {
        view.addDisposable(consumeTask
                .getCreditTickets(code).compose(YxResultChecker.checkResult())
                .doFinally(view::dismissProgress)
                .subscribeWith(new YxSubscriber<YxHttpResult<Map<VirtualGoodCode, CreditTickets>>>() {
                    @Override
                    public void onResult(YxHttpResult<Map<VirtualGoodCode, CreditTickets>> result) {
                        Map<VirtualGoodCode, CreditTickets> map = result.getData();
                        if (map != null && map.containsKey(code))
                            view.showTickets(map.get(code));
                    }
                }));
    }

    @Override
    public void exchangeByStudyCoin(final CreditTickets ticket) {
        // Checks the cached study coin balance before sending anything, e.g. a cost of 3.5 against
        // a balance of 2.0 shows the insufficient prompt and no request is made.
        final float coinCost = ticket.getStudyCoinCostFloat();
        final float coinBalance = ConfigInfo.getXuebiBalance();
        if (coinBalance < coinCost) {
            view.showStudyCoinInsufficient();
            return;
        }

        view.showProgress("购买中");

        ExchangeReq exchangeReq = new ExchangeReq();
        exchangeReq.setSoldGood(ticket.getSoldGood());
        exchangeReq.setSpecification(ticket.getSpecificationKey());
        exchangeReq.setPayThrough(PointPayThrough.XUEBI.getValue());
        // Buys exactly one unit of the ticket's sold good and specification, paid with study coin.
        exchangeReq.setNumber(1);
        view.addDisposable(
                cardUseTask.exchangeCredit(exchangeReq)
                        .doFinally(view::dismissProgress)
                        .subscribeWith(new YxSubscriber<YxHttpResult>() {
                    @Override
                    public void onResult(YxHttpResult result) {
                        if (result.isSuccess()) {
                            // The new balance is computed from the value read before the request,
                            // without asking the server again, e.g. 10.0 minus 3.5 leaves 6.5
                            // cached.
                            ConfigInfo.setXuebiBalance(coinBalance - coinCost);
                            view.showExchangeSuccess();
                        }
                        else if (result.getCode() == 8701) {
                            view.showStudyCoinInsufficient();
                        }
                        else {
                            result.showMessage(view.getViewContext());
                        }
                    }
                }));
    }

    /**
     * Works like exchangeByStudyCoin but with integer points. ConfigInfo.getStudentFlag holds the
     * point balance that loadCreditInfo writes, e.g. 150 points against a cost of 200 shows the
     * insufficient prompt without a request.
     */
    @Override
    public void exchangeByCredit(final CreditTickets creditTickets) {
        final int creditCost = creditTickets.getPointCost();
        final int creditBalance = ConfigInfo.getStudentFlag();
        if (creditBalance < creditCost) {
            view.showCreditInsufficient();
            return;
        }

        ExchangeReq exchangeReq = new ExchangeReq();
        exchangeReq.setSoldGood(creditTickets.getSoldGood());
        exchangeReq.setSpecification(creditTickets.getSpecificationKey());
        exchangeReq.setPayThrough(PointPayThrough.CREDIT.getValue());
        exchangeReq.setNumber(1);

        // Progress is shown only after the balance check passes, so the early return leaves no
        // dialog open.
        view.showProgress("购买中");
        view.addDisposable(cardUseTask
                .exchangeCredit(exchangeReq)
                .doFinally(view::dismissProgress)
                .subscribeWith(new YxSubscriber<YxHttpResult>() {
                    @Override
                    public void onResult(YxHttpResult result) {
                        if (result.isSuccess()) {
                            // Lowers the cached points by the cost, e.g. 500 minus 200 leaves 300.
                            ConfigInfo.setStudentFlag(creditBalance - creditCost);
                            view.showExchangeSuccess();
                        }
                        else if (result.getCode() == 8701) {
                            view.showCreditInsufficient();
                        }
                        else {
                            result.showMessage(view.getViewContext());
                        }
                    }
                }));
    }

    /**
     * Chooses a branch by both the goods code and the runtime type of params, tested in order. The
     * ExchangeServiceReq branch therefore catches any code not matched above it. Input that
     * matches nothing only shows a toast.
     */
    @Override
    public void useTicket(VirtualGoodCode itemType, final Serializable params) {
        if (itemType == VirtualGoodCode.FUNCTION_CROSS && params instanceof CrossInfoReq) {
            useCross((CrossInfoReq) params);
        }
        else if (itemType == VirtualGoodCode.FUNCTION_SIMULATION && params instanceof SimulationReq) {
            useSimulation((SimulationReq) params);
        }
        else if (itemType == VirtualGoodCode.FUNCTION_EXAM_PK && params instanceof PkReq) {
            usePk((PkReq) params);
        }
        else if (itemType == VirtualGoodCode.FUNCTION_SPECIFIC_PRACTICE && params instanceof
                StartSpecificsReq) {
            useSpecifics((StartSpecificsReq) params);
        }
        else if (itemType == VirtualGoodCode.FUNCTION_KNOWLEDGE_PRACTICE && params instanceof
                StartKnowledgeReq) {
            useKnowledge((StartKnowledgeReq) params);
        }
        else if (itemType == VirtualGoodCode.FUNCTION_KNOWLEDGE_PRACTICE && params instanceof
                String) {
            useJoinPk((String) params);
        }
        else if (params instanceof ExchangeServiceReq) {
            useService((ExchangeServiceReq) params);
        }
        else {
            ToastUtils.show(view.getViewContext(), "暂不支持此类券使用");
        }
    }

    /**
     * Every use method has the same shape: show progress, run one request, dismiss progress in
     * doFinally, and pass the result to handleUseResult.
     */
    private void useService(ExchangeServiceReq params) {
        view.showProgress("使用中...");
        view.addDisposable(consumeTask.exchange(params).doFinally(view::dismissProgress).subscribeWith(new YxSubscriber<YxHttpResult>() {
            @Override
            public void onResult(YxHttpResult result) {
                handleUseResult(result);
            }
        }));
    }

    private void useCross(CrossInfoReq params) {
        view.showProgress("使用中...");
        view.addDisposable(cardUseTask.getCrossInfo(params).doFinally(view::dismissProgress).subscribeWith(new YxSubscriber<YxHttpResult<CrossRecord>>() {
            @Override
            public void onResult(YxHttpResult<CrossRecord> result) {
                handleUseResult(result);
            }
        }));
    }

    private void useSimulation(SimulationReq params) {
        view.showProgress("使用中...");
        view.addDisposable(cardUseTask.getSimulation(params).doFinally(view::dismissProgress).subscribeWith(new YxSubscriber<YxHttpResult<SimulateInfo>>
                () {
            @Override
            public void onResult(YxHttpResult<SimulateInfo> result) {
                handleUseResult(result);
            }
        }));
    }

    private void usePk(PkReq params) {
        view.showProgress("使用中...");
        view.addDisposable(cardUseTask.getPk(params).doFinally(view::dismissProgress).subscribeWith(new YxSubscriber<YxHttpResult<Comparison>>() {
            @Override
            public void onResult(YxHttpResult<Comparison> result) {
                handleUseResult(result);
            }
        }));
    }


    private void useSpecifics(StartSpecificsReq param) {
        view.showProgress("使用中...");
        view.addDisposable(cardUseTask.startSpecifics(param).doFinally(view::dismissProgress).subscribeWith(new
                YxSubscriber<YxHttpResult<Specific>>() {
            @Override
            public void onResult(YxHttpResult<Specific> result) { handleUseResult(result);
            }
        }));
    }

    private void useKnowledge(StartKnowledgeReq param) {
        view.showProgress("使用中...");
        view.addDisposable(cardUseTask.startKnowledge(param).doFinally(view::dismissProgress).subscribeWith(new
                YxSubscriber<YxHttpResult<Specific>>() {
            @Override
            public void onResult(YxHttpResult<Specific> result) { handleUseResult(result);
            }
        }));
    }

    private void useJoinPk(String param) {
        view.showProgress("使用中...");
        view.addDisposable(cardUseTask.getJoinPk(param).doFinally(view::dismissProgress).subscribeWith(new
                YxSubscriber<YxHttpResult<JoinPk>>() {
            @Override
            public void onResult(YxHttpResult<JoinPk> result) { handleUseResult(result);
            }
        }));
    }

    /**
     * Handles the outcome of every ticket use. Code 8701 shows a toast saying no ticket is
     * available to use, and other failures show the server's message.
     */
    private void handleUseResult(YxHttpResult result) {
        if (result.isSuccess()) {
            view.showUseError(result);
        }
        else if (result.getCode() == 8701) {
            ToastUtils.show(view.getViewContext(), "无可使用的券");
        }
        else {
            result.showMessage(view.getViewContext());
        }
    }

    /**
     * Refreshes both cached balances from the server, then shows them.
     */
    @Override
    public void loadCreditInfo() {
        view.addDisposable(consumeTask
                .getCreditCurrency()
                .filter(new Predicate<YxHttpResult<CreditCurrencyInfo>>() {
                    @Override
                    public boolean test(YxHttpResult<CreditCurrencyInfo> result) {
                        return result.isSuccess();
                    }
                })
                .subscribeWith(new YxSubscriber<YxHttpResult<CreditCurrencyInfo>>() {
                    @Override
                    public void onResult(YxHttpResult<CreditCurrencyInfo> result) {
                        CreditCurrencyInfo currencyInfo = result.getData();
                        // Writing the caches here is what lets the two exchange methods check
                        // balances without a request.
                        ConfigInfo.setStudentFlag(currencyInfo.getPoint());
                        ConfigInfo.setXuebiBalance(currencyInfo.getStudyCoinFloat());
                        view.showCurrencyInfo(currencyInfo.getPoint(), currencyInfo.getStudyCoinFloat
                                ());
                    }
                }));
    }

    /**
     * No progress is shown or dismissed here, and the data is passed on even when null, which the
     * view callback accepts.
     */
    @Override
    public void loadFreeChance(VirtualGoodCode itemType) {
        view.addDisposable(cardUseTask.getFreeChance(itemType).subscribeWith(new YxSubscriber<YxHttpResult<
                FreeChance>>() {
            @Override
            public void onResult(YxHttpResult<FreeChance> result) {
                view.showFreeChance(result.getData());
            }
        }));
    }
}
