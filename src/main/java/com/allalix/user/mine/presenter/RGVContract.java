/*
 * Declares the view and presenter contracts for two settings screens: one that loads and saves a
 * book profile, and one that loads and saves a region choice. Each presenter receives its view
 * through attachView.
 */
package com.allalix.user.mine.presenter;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.tikuApi.entity.BookEntity;
import com.allalix.yxrequest.tikuApi.entity.ExamPaperCityFilter;
import com.allalix.yxrequest.tikuApi.request.BaseBookProfileReq;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;

public class RGVContract {

    public interface RGView extends BaseView {

        void showBookEntity(BookEntity result);

        void showBookProfile(BookProfileReq bookProfileReq);

        void onSaveSuccess();


        /**
         * Read by the presenter to mark which subject to preselect while filling book configs.
         */
        String getSelectedBookName();
    }

    public interface RegionView extends BaseView {

        void showRegions(ExamPaperCityFilter filter);

        void showSaveResult(BaseBookProfileReq req);

    }

    public interface RGVPresent {
        void attachView(RGView rgView);

        void loadBookEntity();

        void saveBookProfile(BookProfileReq req);
    }

    public interface RegionPresent {
        void attachView(RegionView regionView);

        void loadRegions();

        void saveRegion(BaseBookProfileReq req);

    }
}
