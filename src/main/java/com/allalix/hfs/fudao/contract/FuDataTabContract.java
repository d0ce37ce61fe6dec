/*
 * Pairs a tab presenter, whose only call is loadTabs, with a view that takes either parsed tab
 * data through showTabs or a raw HTTP result through showTabResult.
 */
package com.allalix.hfs.fudao.contract;

import com.allalix.hfs.base.BaseView;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.config.entity.FuDaoTabData;

public interface FuDataTabContract {

    interface FuDaoTabBasePresenter {
        void loadTabs();
    }

    interface FuDaoTabBaseView extends BaseView {
        void showTabs(FuDaoTabData fuDaoTabData);
        void showTabResult(YxHttpResult yxHttpResult);
    }
}
