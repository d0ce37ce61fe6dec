/*
 * Declares the calls a WebView page makes into native code: profile updates, logout, screen
 * orientation, sharing, notification and overlay permission checks, saving images and files, cache
 * size and clearing, PDF chunks, printing, opening links and service pages, eye-protection mode
 * and analytics events. Most take one String, often named json, and several return a String to the
 * page; a few take String arrays. The WebView calls bridge methods on its own background thread,
 * so implementations must post any view work to the main thread.
 */
package com.allalix.hfs.h5;

import android.webkit.JavascriptInterface;

interface WebJsInterface {
    @JavascriptInterface
    void updateUserInfo(String result);

    @JavascriptInterface
    void setUserProfile(String json);

    /**
     * 设置页面
     */
    @JavascriptInterface
    void setting(String json);

    /**
     * 退出登录，返回登录界面
     * */
    @JavascriptInterface
    void reLogin();

    //设置页面横竖屏
    @JavascriptInterface
    void setScreenMode(String result);

    void export(String data);

    /**
     * 分享h5
     */
    @JavascriptInterface
    void sharePage(String[] json);

    /**
     * 获取通知权限状态。（是否授过权）
     */
    @JavascriptInterface
    String getNotificationStatus(String json);

    /* 跳转到系统通知设置页面。*/
    @JavascriptInterface
    void openNotificationSettings(String json);

    /**
     * 获取‘悬浮框’权限状态。（是否授过权）
     */
    @JavascriptInterface
    String getOverlayStatus(String json);

    /**
     * 保存图片到手机中
     */
    @JavascriptInterface
    void saveImage(String json);

    /**
     * 分享图片到微信
     */
    @JavascriptInterface
    void shareImageToWechatSession(String json);

    /**
     * 获取服务端cookie
     */
    @JavascriptInterface
    void getWebCookie();

    /**
     * Both cache methods return their result as a String to the calling page script.
     */
    @JavascriptInterface
    String clearCache(String json);

    @JavascriptInterface
    String getCacheSize(String json);

    @JavascriptInterface
    void saveFile(String json);

    @JavascriptInterface
    void finishPage();

    @JavascriptInterface
    void openWXCustomerService(String url);

    @JavascriptInterface
    void openUrl(String url);

    @JavascriptInterface
    void goBack(String json);

    @JavascriptInterface
    String getPDFChunk(String json);

    @JavascriptInterface
    void printFile(String filePath);

    @JavascriptInterface
    void shareFileToSocialMedia(String json);

    //跳转微信小程序
    @JavascriptInterface
    void turnMiniProgram(String[] data);

    @JavascriptInterface
    void shareStudyRoomToWechatSession(String json);


    @JavascriptInterface
    void toService();


    @JavascriptInterface
    void toServiceWithId(String json);

    /**
     * 分享H5页面内容到微信
     */
    @JavascriptInterface
    void shareWebPageToWechatSession(String json);
    /**
     * 分享H5页面内容到QQ
     */
    @JavascriptInterface
    void shareWebPageToQQ(String json);

    @JavascriptInterface
    void switchEyeProtect(String json);

    @JavascriptInterface
    String getEyeProtectStatus(String json);

    /**
     * Like sharePage and turnMiniProgram, this takes a String array instead of a single string.
     */
    @JavascriptInterface
    void followWechat(String data[]);

    @JavascriptInterface
    void adJump(String json);

    @JavascriptInterface
    void followFdWechat();

    @JavascriptInterface
    void UMengEvent(String json);

    @JavascriptInterface
    void showRatingAppPopup(String json);

    @JavascriptInterface
    void UMengEventObjects(String json);

    @JavascriptInterface
    void personalInfo(String data);
}
