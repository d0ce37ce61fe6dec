/*
 * Implements both presenter contracts in one object: the book flow drives the attached RGView and
 * the region flow the attached RegionView, so the matching attachView must run before any load or
 * save. Loading books fetches the book catalogue and the student profile together, marks the
 * profile's grade and saved books inside the catalogue's BookConfig tree, then hands the tree to
 * the view. Both save paths go through executeRequest, which refetches the student profile after a
 * successful post, runs a view callback and posts refresh events.
 */
package com.allalix.user.mine.presenter;

import android.text.TextUtils;

import com.allalix.hfs.base.BaseView;
import com.allalix.hfs.event.RefreshHomePageEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.mine.task.UserCenterTask;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.tikuApi.entity.BookConfig;
import com.allalix.yxrequest.tikuApi.entity.BookEntity;
import com.allalix.yxrequest.tikuApi.entity.ExamPaperCityFilter;
import com.allalix.yxrequest.tikuApi.request.BaseBookProfileReq;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public class RGVPresenter implements RGVContract.RGVPresent, RGVContract.RegionPresent {

    private UserCenterTask userCenterTask = new UserCenterTask();
    private RGVContract.RGView rgView;
    private RGVContract.RegionView regionView;

    @Override
    public void loadBookEntity() {
        rgView.showDefaultProgress();
        rgView.addDisposable(Flowable.zip(
                userCenterTask.getBookEntity().compose(YxSchedulers.ioToMain()),
                userCenterTask.fetchStudentInfo().compose(YxSchedulers.ioToMain()),
                (entity, profile) -> {
                    // The profile is shown before the catalogue, and fillBookConfigs mutates the
                    // catalogue in place, so the entity returned here already carries grades and
                    // selected indexes.
                    rgView.showBookProfile(profile == null ? null : profile.getData());
                    if (entity.getCode() == 0) {
                        if (entity.getData() != null) {
                            fillBookConfigs(profile.getData(), entity.getData());
                        }
                    }
                    return entity;
                }
        ).compose(YxSchedulers.ioToMain())
                .doFinally(() -> rgView.hideProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<BookEntity>>() {
                    @Override
                    public void onResult(YxHttpResult<BookEntity> result) {
                        // A zero code means success; otherwise the server message is shown.
                        if (result.getCode() == 0) {
                            rgView.showBookEntity(result.getData());
                        } else {
                            rgView.showToast(result.getMsg());
                        }
                    }
                }));
    }

    private void fillBookConfigs(BookProfileReq profileReq, BookEntity entity) {
        // Provinces are the top-level children of the catalogue book; a missing book leaves the
        // list empty and nothing is filled.
        List<BookConfig> provinces = entity.getBook() == null ? new ArrayList<>() : entity.getBook().getChildren();
        // 2.填充科目、版本、教材
        String selectedGrade = profileReq == null || profileReq.getBookProfile() == null ? "" : profileReq.getBookProfile().getGrade();
        // 获取所有年级
        Map<String, List<String>> gradeMap = new HashMap();
        // Grade lists are keyed by name so each province picks up its grades by its own name; a
        // province without an entry gets null grades.
        for (int i = 0; i < entity.getGrades().size(); i++) {
            gradeMap.put(entity.getGrades().get(i).getName(), entity.getGrades().get(i).getGrades());
        }

        for (int i = 0; i < provinces.size(); i++) {
            BookConfig province = provinces.get(i);
            province.setGrades(gradeMap.get(province.getName()));
            // With no saved grade, the first province supplies the default, its first grade or
            // empty, and that province gets no version or book selection on this pass.
            if (TextUtils.isEmpty(selectedGrade) && i == 0) {
                // 没有选年级则默认第一个省的第一个年级
                selectedGrade = ListUtils.isEmpty(province.getGrades()) ? "" : province.getGrades().get(0);
            } else if (profileReq != null && profileReq.getBookProfile() != null
                    && province.getGrades() != null && province.getGrades().contains(selectedGrade)) {
                // 如果用户已经选择年级，则填充版本信息
                int index = 0;
                // index counts subjects so the one named by the view becomes the province's
                // selected index; if several match, the last wins.
                for (BookConfig child : province.getChildren()) {

                    if (!TextUtils.isEmpty(rgView.getSelectedBookName()) &&
                            rgView.getSelectedBookName().equals(child.getName())) {
                        province.setSelectedIndex(index);
                    }
                    // Example: a saved book with subject Math, version V2 and id 7, where Math's
                    // versions are V1 and V2 and V2 holds ids 5 and 7, gives Math a selected index
                    // of 1 and V2 a selected index of 1.
                    for (BookProfileReq.BookProfileBean.BooksBean bookBean : profileReq.getBookProfile().getBooks()) {
                        if (bookBean.getSubject().equals(child.getName())) {
                            // 选中科目
                            int j = 0;
                            for (BookConfig grandChild : child.getChildren()) {
                                // 查询版本的index,选中具体的书
                                if (bookBean.getPress_version().equals(grandChild.getName())) {
                                    int k = 0;
                                    for (BookConfig book : grandChild.getChildren()) {
                                        if (book.getId() == bookBean.getId()) {
                                            grandChild.setSelectedIndex(k);
                                            // 选中书
                                        }
                                        k++;
                                    }
                                    // Set after scanning the books, so the version is selected
                                    // even when none of its books carry the saved id.
                                    child.setSelectedIndex(j);
                                }
                                j++;
                            }
                        }
                    }
                    index++;
                }

            }
        }
    }


    @Override
    public void saveBookProfile(BookProfileReq req) {
        // onSaveSuccess runs only after the post and the follow-up profile fetch both return code
        // zero.
        executeRequest(userCenterTask.postBookProfile(req), rgView, () -> {
            rgView.onSaveSuccess();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void attachView(RGVContract.RGView view) {
        // Overload for the book screen; the region screen's view is stored separately, so the two
        // flows are attached independently.
        this.rgView = view;
    }

    @Override
    public void loadRegions() {
        regionView.showDefaultProgress();
        regionView.addDisposable(userCenterTask.getExamPaperCityFilter()
                .compose(YxSchedulers.ioToMain())
                .doFinally(() -> regionView.hideProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<ExamPaperCityFilter>>() {
                    @Override
                    public void onResult(YxHttpResult<ExamPaperCityFilter> result) {
                        // Data must be present as well as a zero code; anything else is shown as a
                        // toast with the server message.
                        if (result.getCode() == 0 && result.getData() != null) {
                            regionView.showRegions(result.getData());
                        } else {
                            regionView.showToast(result.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(RGVContract.RegionView regionView) {
        this.regionView = regionView;
    }

    @Override
    public void saveRegion(BaseBookProfileReq req) {
        executeRequest(userCenterTask.postBaseBookProfile(req), regionView, () -> {
            regionView.showSaveResult(req);
            return Unit.INSTANCE;
        });
    }


    /**
     * Shows progress until the chain ends either way and registers the subscription through the
     * view's addDisposable.
     */
    private void executeRequest(Flowable<YxHttpResult<Object>> flowable, BaseView baseView, Function0<Unit> invoke) {
        baseView.showDefaultProgress();
        baseView.addDisposable(flowable
                .flatMap(result -> {
                    // On a successful post the result is replaced by a fresh student info fetch,
                    // whose code then decides success; a failed post passes through unchanged.
                    if (result.getCode() == 0) {
                        return userCenterTask.fetchStudentInfo();
                    }
                    return Flowable.just(result);
                })
                .compose(YxSchedulers.ioToMain())
                .doFinally(() -> baseView.hideProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult>() {
                    @Override
                    public void onResult(YxHttpResult result) {
                        if (result.getCode() == 0) {
                            if (invoke != null) {
                                invoke.invoke();
                            }
                            // After the callback, two events are posted for other screens: a home
                            // refresh and a blank BookProfileReq.
                            EventBus.getDefault().post(new RefreshHomePageEvent());
                            EventBus.getDefault().post(new BookProfileReq());
                        } else {
                            baseView.showToast(result.getMsg());
                        }
                    }
                }));
    }
}
