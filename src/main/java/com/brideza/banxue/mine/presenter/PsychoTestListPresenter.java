/*
 * Reads the psychology test list from local storage via PsychoScalesTask.getLocalTests() and hands
 * it to the list view; unlike the other psychology presenters, no network result wrapper or
 * checker is involved.
 */
package com.brideza.banxue.mine.presenter;

import com.brideza.banxue.mine.contract.PsychoScalesContract;
import com.brideza.banxue.mine.task.PsychoScalesTask;
import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.room.student.entities.PsychologyTestDb;
import com.allalix.networkmodule.rx.YxSubscriber;

import java.util.List;

public class PsychoTestListPresenter extends BasePresenter
        implements PsychoScalesContract.PsychoTestListPresenter {


    private PsychoScalesContract.PsychologyTestListView view;

    private PsychoScalesTask psychoScalesTask;

    public PsychoTestListPresenter(PsychoScalesContract.PsychologyTestListView view) {
        super(view.getOwner());
        this.view = view;
        psychoScalesTask = new PsychoScalesTask();
    }

    @Override
    public void getTestList() {
        // The stream emits a plain List of PsychologyTestDb rows, so onResult receives the list
        // itself and passes it on unchanged, empty lists included.
        addDisposable(psychoScalesTask.getLocalTests().subscribeWith(new YxSubscriber<List<PsychologyTestDb>>() {
            @Override
            public void onResult(List<PsychologyTestDb> list) {
                view.onTestListLoaded(list);
            }
        }));
    }
}
