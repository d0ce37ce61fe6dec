package com.allalix.hfs.start;

import com.allalix.hfs.base.BaseView;

public interface SplashContract {
    interface View extends BaseView {
        void showHomePage();
        void navigateToLogin();
        void showMessage(String msg);

        void goNext();
        void showAd();
    }

    interface Presenter {
        void loadHomeConfig();
        void handleMessage(String param);
    }
}
