/*
 * Lists the base urls the request layer chooses from, each constant holding one url for getUrl and
 * one for getReleaseUrl. In every constant here both are identical, so which getter is called
 * changes nothing.
 */
package com.allalix.yxrequest;

/**
 * The app's hosts: each constant pairs its test url with its release url. ServiceCreator.getBaseUrl
 * picks one of them; H5 pages (WEB_URL, MOBILE_WEB_URL, FIND_URL, SY_WEB_URL ...) are built from these.
 */
public enum URLTYPE {
    CUSTOMERSERVICE("https://kefu.example/", "https://kefu.example/"),
    /**
     * The build-config hosts get a trailing slash here, while EXTERNAL_URL, MOBILE_WEB_URL and
     * SY_WEB_URL use their build value unchanged and CAREER_HOST has none.
     */
    IMAGE(BuildConfig.IMAGE_SERV_URL + "/", BuildConfig.IMAGE_SERV_URL + "/"),
    GG_URL("https://ads.service.example/", "https://ads.service.example/"),
    YUEJUAN_URL(BuildConfig.YJ_APIGW_URL + "/", BuildConfig.YJ_APIGW_URL + "/"),
    EXTERNAL_URL(BuildConfig.OPEN_AUTH_URL, BuildConfig.OPEN_AUTH_URL),
    HFS_WECHAT(BuildConfig.HFS_WECHAT_URL + "/", BuildConfig.HFS_WECHAT_URL + "/"),
    HAOFENSHU("https://api.service.example/", "https://api.service.example/"),
    CBS_URL(BuildConfig.CBS_API_URL + "/", BuildConfig.CBS_API_URL + "/"),
    FIND_URL("https://find.example/", "https://find.example/"),
    MOBILE_WEB_URL(BuildConfig.M2_URL, BuildConfig.M2_URL),
    WEB_URL("https://m.example/", "https://m.example/"),
    SY_WEB_URL(BuildConfig.SY_M_URL, BuildConfig.SY_M_URL),
    CAREER_HOST("https://career-api.example", "https://career-api.example"),
    APPVM(BuildConfig.APPVM_URL + "/", BuildConfig.APPVM_URL + "/"),
    MOCK_URL("https://mock.example/", "https://mock.example/"),
    CUSTOM_HOST("custom", "custom");

    private final String url;
    private final String releaseUrl;

    /**
     * Both values are fixed when the enum class loads and never change afterwards.
     */
    URLTYPE(String url, String releaseUrl) {
        this.url = url;
        this.releaseUrl = releaseUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getReleaseUrl() {
        return releaseUrl;
    }
}
