/*
 * Loads recharge goods and the user's repayment info, and decides how the goods are shown.
 * loadGoods shows the list directly when the client config's fdPayApply is present and not enabled
 * (value 1), or when direct recharge is set. Otherwise it goes through chooseGood, which fetches
 * repayment info and, for users who have not paid the fudao lead, links lead goods to memberships
 * before showing them. refreshPayInfo fetches the same info under a progress dialog.
 */
package com.allalix.user.mine.presenter;

import android.text.TextUtils;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.membercenter.enums.Good;
import com.allalix.hfs.mine.task.PaymentsTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.creditmall.CreditMallService;
import com.allalix.yxrequest.payments.PaymentsService;
import com.allalix.yxrequest.payments.entity.GoodList;
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;

import java.util.ArrayList;
import java.util.List;

public class ReChargePresenter extends BasePresenter implements PaymentContract.ReChargePresenter{
    private PaymentsTask paymentsTask;
    private PaymentContract.ReChargeView view;
    public ReChargePresenter(PaymentContract.ReChargeView view){
        super(view.getPresenterHost());

        this.view = view;

        paymentsTask = new PaymentsTask(ServiceCreator.create(PaymentsService.class),ServiceCreator.create(UserCenterService.class),ServiceCreator.create(CreditMallService.class));
    }

    @Override
    public void loadGoods() {
        addDisposable(paymentsTask.getGoodList().compose(YxResultChecker.resultTransformer(true)).subscribeWith(new YxSubscriber<YxHttpResult<GoodList>>() {
            @Override
            public void onResult(YxHttpResult<GoodList> goodListYxHttpResult) {
                // Each link of the config chain is null-checked before getEnabled() is called. If
                // the config or fdPayApply is missing, or enabled equals 1, the next branch is
                // tried.
                if(HfsCommonPref.getClientConfig() != null && HfsCommonPref.getClientConfig().getFdPayApply() != null && HfsCommonPref.getClientConfig().getFdPayApply().getEnabled() != 1){
                    view.showGoodList(goodListYxHttpResult.getData());
                }else if(HfsCommonPref.isDirectRecharge()){
                    view.showGoodList(goodListYxHttpResult.getData());
                }else{
                    chooseGood(Good.FD_DIVERSION_GOOD.getValue(), goodListYxHttpResult.getData());
                }
            }
        }));
    }

    @Override
    public void refreshPayInfo(String phone) {
        // The progress message is a fixed string, and doFinally dismisses it whether the request
        // succeeds or fails.
        view.showProgressWithMessage("正在刷新会员信息");
        addDisposable(paymentsTask.getRePaymentInfo().doFinally(() -> {
            view.dismissProgress();
        }).subscribeWith(new YxSubscriber<YxHttpResult<RePaymentInfo>>(){

            @Override
            public void onResult(YxHttpResult<RePaymentInfo> rePaymentInfoYxHttpResult) {
                // The result is forwarded unchecked along with the argument, so the view has to
                // handle failure codes and null data.
                view.showPayInfo(rePaymentInfoYxHttpResult, phone);
            }
        }));
    }

    @Override
    public void chooseGood(int good, GoodList goods) {
        // A null goods list returns before any request is made, so the view receives nothing.
        if(goods == null){
            return;
        }
        addDisposable(paymentsTask.getRePaymentInfo().subscribeWith(new YxSubscriber<YxHttpResult<RePaymentInfo>>(){

            @Override
            public void onResult(YxHttpResult<RePaymentInfo> rePaymentInfoYxHttpResult) {
                // A missing response or missing data falls back to the unmodified goods, and so
                // does a user who has already paid the lead.
                if(rePaymentInfoYxHttpResult != null && rePaymentInfoYxHttpResult.getData() != null){
                    if(rePaymentInfoYxHttpResult.getData().isPayedFudaoLead()){
                        view.showGoodList(goods);
                    }else{
                        view.showGoodList(attachFudaoLead(goods));
                    }
                }else{
                    view.showGoodList(goods);
                }

            }
        }));
    }

    // Links each membership to the fudao lead good whose number matches its first sub good number
    private GoodList attachFudaoLead(GoodList goods){
        List<GoodList.Memberships> memberships = goods.getMemberships();
        List<GoodList.FudaoLeadBean> fudaoLeadBeans = goods.getFudaoLead();
        // With no lead goods, the input is returned unchanged.
        if(ListUtils.isEmpty(fudaoLeadBeans)){
            return goods;
        }
        List<GoodList.Memberships> results = new ArrayList<>();
        for (GoodList.Memberships membership : memberships) {
            // Only the first sub good number is compared, and memberships with an empty sub good
            // list are kept as they are. For example, a membership whose first sub good is "A"
            // matches the lead whose number is "A": it gets that lead as its attached good, is
            // marked not bought, and gets goods type 1.
            if (membership.getSubGoodNo().size() > 0) {
                String goodNo = membership.getSubGoodNo().get(0);
                for (GoodList.FudaoLeadBean fudaoLeadBean:fudaoLeadBeans) {
                    if(TextUtils.equals(goodNo,fudaoLeadBean.getNo())){
                        membership.setAttchGood(fudaoLeadBean);
                        membership.setHasAttachGoodNotBuy(true);
                        membership.setGoodsType(1);
                        // The break keeps the first matching lead when several share the same
                        // number.
                        break;
                    }
                }
            }
            results.add(membership);
        }
        // Memberships are changed in place, and the rebuilt list holds the same objects in the
        // same order, so the returned GoodList is the argument itself.
        goods.setMemberships(results);
        return goods;

    }
}
