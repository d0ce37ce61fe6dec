package com.allalix.user;

import com.allalix.hfs.HfsApp;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.payments.PaymentsService;
import com.allalix.yxrequest.payments.entity.AccountBalance;
import com.allalix.yxrequest.userRegister.nativeUsers.NativeUsersService;
import com.allalix.yxrequest.userRegister.request.CancelAccountReq;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class UserTask {
    private NativeUsersService usersService;
    private PaymentsService paymentsService;
    private int clientType;

    public UserTask() {
        this.usersService = ServiceCreator.create(NativeUsersService.class);
        this.paymentsService = ServiceCreator.create(PaymentsService.class);
        // The client type is fixed at construction: 1 for the student client, 2 for any other.
        clientType = HfsApp.getInstance().isStudentClient() ? 1 : 2;
    }

    public Flowable<YxHttpResult<AccountBalance>> getAccountBalance() {
        // Unlike cancelAccount, the balance request also gets a second scheduler call after the
        // shared transform.
        return this.paymentsService.getAccountBalance().a(YxSchedulers.applySchedulers()).c(Schedulers.b());
    }

    public Flowable<YxHttpResult> cancelAccount(CancelAccountReq req) {
        return this.usersService.cancelAccount(req).a(YxSchedulers.applySchedulers());
    }
}
