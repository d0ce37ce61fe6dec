/*
 * Holds event name strings for the home page, the "my" page and its settings, and the login flow.
 * Each constant's value is its own name in lower case.
 */
package com.allalix.hfs.umburypoint

object XdConstants {

    /**
     * Because these are const val, the string is inlined wherever a constant is used. Renaming a
     * constant changes nothing at run time, but changing its value gives a different event name
     * everywhere it is used.
     */
    const val HOMEPAGE_SHOW = "homepage_show"
    const val HOMEPAGE_SUBMIT_EDITINFO = "homepage_submit_editinfo"
    const val HOMEPAGE_CLICK_ACHV = "homepage_click_achv"
    const val HOMEPAGE_CLICK_EXAM = "homepage_click_exam"
    const val HOMEPAGE_CLICK_WORDS = "homepage_click_words"
    const val HOMEPAGE_WORDS_CLICK_GOLEARN = "homepage_words_click_golearn"
    const val HOMEPAGE_ACHV_CLICK_MORE = "homepage_achv_click_more"
    const val HOMEPAGE_ACHV_CLICK_ADD = "homepage_achv_click_add"
    const val MY_SUBMIT_EDITPHOTO = "my_submit_editphoto"
    const val MY_SUBMIT_EDITNAME = "my_submit_editname"
    const val MY_SETTINGS_CLICK_LOGOUT = "my_settings_click_logout"
    const val MY_SETTINGS_CLICK_LOGOFF = "my_settings_click_logoff"
    const val LOGIN_SHOW = "login_show"
    const val LOGIN_CLICK_ONECLICKLOGIN = "login_click_oneclicklogin"
    const val LOGIN_CLICK_OTHERNUMBERS = "login_click_othernumbers"
    const val LOGIN_NUMBER_CLICK_CAPTCHA = "login_number_click_captcha" //点击验证码
    const val LOGIN_NUMBER_CLICK_RETRIEVE = "login_number_click_retrieve"
    const val LOGIN_SUCCESS = "login_success"
}
