/*
 * Defines the callbacks a screen receives while account info and avatar choices load, and the two
 * presenter calls that trigger them. Every view callback except showAvatars has an empty default
 * body, so a screen implementing View must supply showAvatars but may leave the others out.
 */
package com.allalix.user.mine.presenter;

import com.allalix.hfs.base.BaseView;
import com.allalix.yxrequest.companionUser.entity.AvatarsRespData;
import com.allalix.yxrequest.companionUser.entity.LoginRespData;

/**
 * The XDBX account data of the "mine" page and the home screens: user info and the avatar choices.
 * Screens override only the callbacks they show.
 */
public interface XdMineContract {

    interface View extends BaseView {

        void showAvatars(AvatarsRespData avatars);

        /** The user info was loaded (and saved). */
        default void showLoginData(LoginRespData loginRespData) {
        }

        default void showUserInfo(LoginRespData userInfo) {
        }

        default void onUserInfoLoaded() {
        }

        /** The request succeeded without data. */
        default void onDataEmpty() {
        }

        /** Called after every load, whatever the outcome. */
        default void onRequestFinished() {
        }
    }

    interface Presenter {

        /** Loads the user info. */
        void start();

        void loadAvatars();
    }
}
