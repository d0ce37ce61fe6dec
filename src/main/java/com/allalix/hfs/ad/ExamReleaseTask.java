/*
 * Provides the latest exam overview as a Flowable, taken either from the local store or from the
 * student service. getLastExam serves the stored overview only when the stored exam date equals
 * today's formatted server date and the overview belongs to the current student. Otherwise it
 * fetches from the server, and needsRefresh records which path was chosen. fetchFromServer always
 * goes to the network.
 */
package com.allalix.hfs.ad;

import android.text.TextUtils;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.utils.DateUtils;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.YxServerAPI;
import com.allalix.yxrequest.students.StudentService;
import com.allalix.yxrequest.students.entity.RecentlyExamOverview;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class ExamReleaseTask {

    private StudentService studentService;
    /**
     * Set to true after getLastExam chose the server path and false after it served the stored
     * overview; it stays false until the first call.
     */
    public  boolean needsRefresh = false;

    public ExamReleaseTask() {
        studentService = ServiceCreator.create(StudentService.class);
    }

    public Flowable<YxHttpResult<RecentlyExamOverview>> getLastExam() {
        String localTime = HfsCommonPref.getLastExamDate();
        if (!TextUtils.isEmpty(localTime)) {
            String currentTime = DateUtils.formatDate(YxServerAPI.getServerTime());
            if (TextUtils.equals(currentTime, localTime)) {
                RecentlyExamOverview overview = HfsCommonPref.getLastExamOverview();
                if (overview != null  && TextUtils.equals(overview.getStudentId(),
                        HfsCommonPref.getStudentId())) {
                    needsRefresh = false;
                    // Emits one result wrapping the stored overview without any network call; no
                    // scheduler is applied, so it emits on the subscribing thread.
                    return Flowable.create(flowableEmitter -> {
                        YxHttpResult<RecentlyExamOverview> yxHttpResult = new YxHttpResult<>();
                        yxHttpResult.setData(overview);
                        flowableEmitter.onNext(yxHttpResult);
                    }, BackpressureStrategy.BUFFER);
                } else {
                    needsRefresh = true;
                    return fetchFromServer();
                }
            } else {
                needsRefresh = true;
                return fetchFromServer();
            }
        } else {
            needsRefresh = true;
            return fetchFromServer();
        }
    }

    public Flowable<YxHttpResult<RecentlyExamOverview>> fetchFromServer() {
        // ioToMain runs the request off the main thread and delivers results on the main thread,
        // where callers such as CheckLastExamItem show UI.
        return studentService.getLastExamOverview()
                .compose(YxSchedulers.ioToMain());
    }

}
