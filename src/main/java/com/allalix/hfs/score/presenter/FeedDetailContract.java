/*
 * Pairs a presenter that sends praise and cancel-praise requests for an id with a view that shows
 * each outcome.
 */
package com.allalix.hfs.score.presenter;

import com.allalix.hfs.base.BaseView;

public interface FeedDetailContract {

    interface Presenter  {
        void praise(String id,boolean praise);
        void cancelPraise(String id,boolean praise);
    }

    interface View extends BaseView {
        void showPraised(boolean praise);
        void showCancelPraised(boolean praise);
    }
}
