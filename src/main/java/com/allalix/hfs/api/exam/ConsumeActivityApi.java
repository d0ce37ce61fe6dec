/*
 * Declares, as an ARouter IProvider that callers obtain by route, operations for spending virtual
 * goods and for submitting exam and raise requests. Each method takes the FragmentActivity to work
 * against. Every method except getConsumeFragment returns a Flowable of YxHttpResult, so callers
 * subscribe to get the outcome. The consumeGood family differs only in how many extra strings
 * travel with the VirtualGoodCode and type.
 */
package com.allalix.hfs.api.exam;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.enums.VirtualGoodCode;
import com.allalix.yxrequest.exam.request.CrossInfoReq;
import com.allalix.yxrequest.exam.request.PkReq;
import com.allalix.yxrequest.exam.request.SimulationReq;
import com.allalix.yxrequest.raise.request.StartKnowledgeReq;
import com.allalix.yxrequest.raise.request.StartSpecificsReq;

import io.reactivex.Flowable;

public interface ConsumeActivityApi extends IProvider {

    /**
     * The base form. The next three variants add one, two and three more string arguments, in that
     * order.
     */
    Flowable<YxHttpResult> consumeGood(FragmentActivity activity, VirtualGoodCode callType
            , String type);
    Flowable<YxHttpResult> consumeGoodWithExtra(FragmentActivity activity, VirtualGoodCode callType
            , String type, String key);
    Flowable<YxHttpResult> consumeGoodWithDetails(FragmentActivity activity, VirtualGoodCode callType
            , String type, String exam, String subject);
    Flowable<YxHttpResult> consumeGoodWithParams(FragmentActivity activity, VirtualGoodCode callType
            , String type, String params, String score, String details);
    Flowable<YxHttpResult> consumeByCode(FragmentActivity activity, String code);

    /**
     * Unlike the other methods, this returns a Fragment for the given VirtualGoodCode instead of a
     * Flowable result.
     */
    Fragment getConsumeFragment(FragmentActivity activity, VirtualGoodCode callType);

    Flowable<YxHttpResult> submitCrossInfo(FragmentActivity activity, CrossInfoReq req);
    Flowable<YxHttpResult> submitPk(FragmentActivity activity, PkReq req);
    Flowable<YxHttpResult> submitSimulation(FragmentActivity activity, SimulationReq req);
    Flowable<YxHttpResult> startKnowledgeRaise(FragmentActivity activity, StartKnowledgeReq req);
    Flowable<YxHttpResult> startSpecificsRaise(FragmentActivity activity, StartSpecificsReq req);


}
