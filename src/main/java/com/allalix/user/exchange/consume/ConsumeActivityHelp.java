/*
 * Routed consume service: each entry point builds or takes a request and hands it to a headless
 * ConsumeFragment attached to the caller's activity, returning the Flowable that later emits the
 * consume screen's result. getConsumeFragment finds or creates that fragment under a tag made from
 * TAG plus the good code's numeric code, so all calls for one code on one activity share one
 * fragment. The wrapper methods differ only in how the request is built and which code is used;
 * the submit and start methods pin a fixed code. Calls must happen on the main thread, since the
 * lookup commits and executes fragment transactions.
 */
package com.allalix.user.exchange.consume;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.api.exam.ConsumeActivityApi;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.creditmall.request.ExchangeServiceReq;
import com.allalix.yxrequest.enums.VirtualGoodCode;
import com.allalix.yxrequest.exam.request.CrossInfoReq;
import com.allalix.yxrequest.exam.request.PkReq;
import com.allalix.yxrequest.exam.request.SimulationReq;
import com.allalix.yxrequest.raise.request.StartKnowledgeReq;
import com.allalix.yxrequest.raise.request.StartSpecificsReq;

import io.reactivex.Flowable;

/**
 * ARouter resolves this class from this path, which lets callers reach it through
 * ConsumeActivityApi.
 */
@Route(path = "/api_user/consume")
public class ConsumeActivityHelp implements ConsumeActivityApi {
    final static String TAG = "ConsumeHelp";

    /**
     * No setup is needed; all state lives in the per-activity fragments.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public Flowable<YxHttpResult> consumeGood(FragmentActivity activity, VirtualGoodCode code, String goodKey) {
        // Delegates with a null product id, so both methods build the same three-argument request.
        return consumeGoodWithExtra(activity, code, goodKey, null);
    }

    @Override
    public Flowable<YxHttpResult> consumeGoodWithParams(FragmentActivity activity, VirtualGoodCode code, String goodKey, String scene, String product, String appStatus) {
        // Uses the five-argument request constructor; the code picks both the fragment and the
        // request code of the launched screen.
        ExchangeServiceReq req = new ExchangeServiceReq(code, goodKey, scene, product, appStatus);
        return getConsumeFragment(activity, code).startExchange(code, req);
    }

    @Override
    public Flowable<YxHttpResult> consumeGoodWithExtra(FragmentActivity activity, VirtualGoodCode code, String goodKey, String productId) {
        ExchangeServiceReq req = new ExchangeServiceReq(code, goodKey, productId);
        return getConsumeFragment(activity, code).startExchange(code, req);
    }

    @Override
    public Flowable<YxHttpResult> consumeGoodWithDetails(FragmentActivity activity, VirtualGoodCode code, String goodKey, String feeType, String userId) {
        ExchangeServiceReq req = new ExchangeServiceReq(code, goodKey, feeType, userId);
        return getConsumeFragment(activity, code).startExchange(code, req);
    }

    @Override
    public Flowable<YxHttpResult> submitCrossInfo(FragmentActivity activity, CrossInfoReq req) {
        // The caller's request is passed unchanged; only the fixed code decides which fragment and
        // result slot are used.
        return getConsumeFragment(activity, VirtualGoodCode.FUNCTION_CROSS)
                .startExchange(VirtualGoodCode.FUNCTION_CROSS, req);
    }

    @Override
    public Flowable<YxHttpResult> submitSimulation(FragmentActivity activity, SimulationReq req) {
        return getConsumeFragment(activity, VirtualGoodCode.FUNCTION_SIMULATION)
                .startExchange(VirtualGoodCode.FUNCTION_SIMULATION, req);
    }

    @Override
    public Flowable<YxHttpResult> submitPk(FragmentActivity activity, PkReq req) {
        return getConsumeFragment(activity, VirtualGoodCode.FUNCTION_EXAM_PK)
                .startExchange(VirtualGoodCode.FUNCTION_EXAM_PK, req);
    }


    @Override
    public Flowable<YxHttpResult> startSpecificsRaise(FragmentActivity activity, StartSpecificsReq req) {
        return getConsumeFragment(activity, VirtualGoodCode.FUNCTION_SPECIFIC_PRACTICE)
                .startExchange(VirtualGoodCode.FUNCTION_SPECIFIC_PRACTICE, req);
    }

    @Override
    public Flowable<YxHttpResult> startKnowledgeRaise(FragmentActivity activity, StartKnowledgeReq req) {
        return getConsumeFragment(activity, VirtualGoodCode.FUNCTION_KNOWLEDGE_PRACTICE)
                .startExchange(VirtualGoodCode.FUNCTION_KNOWLEDGE_PRACTICE, req);
    }

    @Override
    public Flowable<YxHttpResult> consumeByCode(FragmentActivity activity, String feeType) {
        // Shares the knowledge-practice code with startKnowledgeRaise, so both use the same
        // fragment and request code, and the fee type string itself is sent as the request.
        return getConsumeFragment(activity, VirtualGoodCode.FUNCTION_KNOWLEDGE_PRACTICE)
                .startExchange(VirtualGoodCode.FUNCTION_KNOWLEDGE_PRACTICE, feeType);
    }

    @Override
    public ConsumeFragment getConsumeFragment(FragmentActivity activity, VirtualGoodCode code) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Tag example: for a code whose getCode() returns 5 the tag is "ConsumeHelp5".
        ConsumeFragment target = (ConsumeFragment) manager.findFragmentByTag(TAG + code.getCode());
        if (target == null) {
            target = new ConsumeFragment();
            // commitAllowingStateLoss lets the add go through even after the activity saved its
            // state.
            manager.beginTransaction().add(target, TAG + code.getCode()).commitAllowingStateLoss();
            // Runs the add immediately so the fragment is attached before startExchange calls
            // startActivityForResult, and so a repeat lookup finds it by tag.
            manager.executePendingTransactions();
        }
        return target;
    }

}
