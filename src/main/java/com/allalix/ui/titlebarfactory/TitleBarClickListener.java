/*
 * Declares callbacks only. Because the defaults chain, overriding onBackClick stops the call from
 * reaching onLeftClick and onLeftButtonClick, while overriding only onLeftClick still receives
 * back clicks.
 */
package com.allalix.ui.titlebarfactory;

/**
 * Clicks on a title bar's buttons. Every method has an empty default, so a listener overrides only
 * the buttons its bar has. The back/left button reaches onBackClick, which by default hands on to
 * onLeftClick and then onLeftButtonClick; the right button reaches onRightClick, which hands on to
 * onRightButtonClick.
 */
public interface TitleBarClickListener {

    default void onBackClick() {
        onLeftClick();
    }

    default void onLeftClick() {
        onLeftButtonClick();
    }

    default void onLeftButtonClick() {
    }

    default void onRightClick() {
        onRightButtonClick();
    }

    default void onRightButtonClick() {
    }

    /**
     * The right start/end and tab callbacks are not chained; no default calls them.
     */
    default void onRightStartClick() {
    }

    default void onRightEndClick() {
    }

    /** the left / right tab of a switch title bar */
    default void onLeftTabClick() {
    }

    default void onRightTabClick() {
    }
}
