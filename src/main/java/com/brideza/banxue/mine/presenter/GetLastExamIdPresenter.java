/*
 * Requests exam history from an ExamService and reports the first exam's id to a MemberCenterView,
 * or the string "-1" when there is none. Unlike the task-based presenters, it applies
 * YxSchedulers.applySchedulers() itself before subscribing.
 */
package com.brideza.banxue.mine.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.v3.exam.ExamService;
import com.allalix.yxrequest.v3.exam.entity.HistoryExam;

public class GetLastExamIdPresenter extends BasePresenter
        implements UserCenterContract.GetLastExamIdPresenter {

    private UserCenterContract.MemberCenterView view;

    private ExamService examService;

    public GetLastExamIdPresenter(UserCenterContract.MemberCenterView view) {
        super(view.getOwner());
        this.view = view;
        examService = ServiceCreator.create(ExamService.class);
    }

    @Override
    public void loadLastExamId() {
        addDisposable(examService.fetchHistoryExams(0, 1)
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(new YxSubscriber<YxHttpResult<HistoryExam>>() {
                    @Override
                    public void onResult(YxHttpResult<HistoryExam> result) {
                        // Each check guards the next dereference, so a null result, a failed
                        // result, null data, a null list or an empty list all yield "-1"; for a
                        // list holding exam A then exam B, only A's id is sent.
                        if (result == null || !result.isSuccess() || result.getData() == null
                                || result.getData().getList() == null
                                || result.getData().getList().size() <= 0) {
                            view.showMemberMessage("-1");
                            return;
                        }

                        view.showMemberMessage(result.getData().getList().get(0).getExamId());
                    }
                }));
    }
}
