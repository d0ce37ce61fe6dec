/*
 * Contract between the splash screens and SplashPresenter. The View gets empty default callbacks,
 * so a screen overrides only the routes it handles; the Presenter loads the home config and
 * handles messages.
 */
package com.allalix.hfs.start;

import com.allalix.hfs.base.BaseView;

public interface SplashContract {
    interface View extends BaseView {
        default void showHomePage() {
        }

        default void navigateToLogin() {
        }


        default void goNext() {
        }

        /** The splash has no ad of its own to show (third-party launch). */
        default void showAd() {
        }

        /** Third-party launch: the partner's user was signed in. */
        default void goToMain() {
        }

        /** Third-party launch: signing in failed; the user signs in by hand. */
        default void goToLogin() {
        }

        /** Third-party launch: the account has no phone yet; it must be bound first. */
        default void goToWeChatBindPhone(String session) {
        }
    }

    interface Presenter {
        void loadHomeConfig();
        void handleMessage(String param);
    }
}
