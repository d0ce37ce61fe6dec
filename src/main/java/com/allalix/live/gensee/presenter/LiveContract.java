/*
 * Declares the view and presenter interfaces for the live-course screens; each view extends
 * BaseView, so a presenter can show messages and register disposables through it.
 * LiveMainPresenter implements the presenter interface and drives LiveMainView.
 */
package com.allalix.live.gensee.presenter;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.QuickMultipleEntity;
import com.allalix.yxrequest.career.famous.entity.CoursePackOptions;
import com.allalix.yxrequest.career.famous.entity.PackOptions;
import com.allalix.yxrequest.lives.entity.CombinationCourseDetail;
import com.allalix.yxrequest.lives.entity.CourseConflict;
import com.allalix.yxrequest.lives.entity.CourseDetail;
import com.allalix.yxrequest.lives.entity.LiveSubjectInfo;
import com.allalix.yxrequest.payments.entity.CourseCoupons;

import java.util.List;

public class LiveContract {

    /**
     * Package-private, so only types in this package can implement it. Callers should pair
     * loadCoursePacks with onDestroy over the screen's lifecycle.
     */
    interface LiveMainPresenter {

        void loadCoursePacks();

        void onDestroy();
    }

    public interface LiveMainView extends BaseView {

    	void showCoursePacks(List<CoursePackOptions> list);

    	void showPackOptions(List<PackOptions> list);
    }

    public interface LiveCourseIntroView extends BaseView {
        void showCombinationDetail(CombinationCourseDetail combinationCourseDetail);

        void showCourseDetail(CourseDetail courseDetail);

        void showCourseConflict(CourseConflict conflict);

        void onLoadComplete();

        void showCoupons(List<CourseCoupons> coupons);

        void showPurchaseState(boolean isPurchase);

    }

    /**
     * Implemented by the course-set screen, which receives subjects and the filter options as
     * separate callbacks.
     */
    public interface LiveCourseSetView extends BaseView {
        void showSubjects(List<LiveSubjectInfo> content);

        /**
         * Receives the filter as two separate lists: course-set names and applicable grade
         * numbers.
         */
        void showCourseSetFilter(List<String> courseSets, List<Integer> applyGrades);
    }

    public interface LivesPublicCourseView extends BaseView{
        void showPublicCourses(List<QuickMultipleEntity> datas);
    }


}
