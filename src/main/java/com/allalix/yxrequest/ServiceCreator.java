/*
 * Supplies base URLs per URLTYPE, rewrites old API paths to their platform equivalents through
 * URLREPLACE, and builds service interfaces from the 'hfs' network manager that YxServerAPI.init
 * configures.
 */
package com.allalix.yxrequest;

import com.allalix.network.YxNetworkManager;

public class ServiceCreator {
    public static String defaultUrl = "http://yapi.internal-portal.example/";

    public static String getBaseUrl(URLTYPE urltype) {
        if (urltype != null) {
            String releaseUrl = null;
            // APPVM and MOCK_URL read getUrl while the other listed types read getReleaseUrl;
            // types not listed reach default and return null, and CUSTOM_HOST throws because it
            // has no base URL.
            switch (urltype) {
                case CUSTOMERSERVICE:
                case IMAGE:
                case GG_URL:
                case YUEJUAN_URL:
                case EXTERNAL_URL:
                case HFS_WECHAT:
                case HAOFENSHU:
                case CBS_URL:
                case FIND_URL:
                case MOBILE_WEB_URL:
                case WEB_URL:
                    releaseUrl = urltype.getReleaseUrl();
                    break;
                case SY_WEB_URL:
                case CAREER_HOST:
                    releaseUrl = urltype.getReleaseUrl();
                    break;
                case APPVM:
                case MOCK_URL:
                    releaseUrl = urltype.getUrl();
                    break;
                case CUSTOM_HOST:
                    throw new IllegalArgumentException("custom host 不允许调用 baseUrl");
                default:
                    break;
            }
            return releaseUrl;
        }
        throw new IllegalArgumentException("baseUrl 匹配错误");
    }

    public static String rewriteUrl(String url) {
        if (url == null) {
            return null;
        }
        // Only the first matching rule applies, checked as EXAM, WRONG_ITEM, MESSAGE, MENTORINGS,
        // EXAMV2, and String.replace rewrites every occurrence of that fragment: '/v2/exam/list'
        // becomes '/v2/platform-exams/list', and '/v3/exam-report' matches by substring and
        // becomes '/v3/platform-exams-report'.
        if (url.contains(URLREPLACE.EXAM.getUrl())) {
            return url.replace(URLREPLACE.EXAM.getUrl(), URLREPLACE.EXAM.getReplaceUrl());
        }
        if (url.contains(URLREPLACE.WRONG_ITEM.getUrl())) {
            return url.replace(URLREPLACE.WRONG_ITEM.getUrl(), URLREPLACE.WRONG_ITEM.getReplaceUrl());
        }
        if (url.contains(URLREPLACE.MESSAGE.getUrl())) {
            return url.replace(URLREPLACE.MESSAGE.getUrl(), URLREPLACE.MESSAGE.getReplaceUrl());
        }
        if (url.contains(URLREPLACE.MENTORINGS.getUrl())) {
            return url.replace(URLREPLACE.MENTORINGS.getUrl(), URLREPLACE.MENTORINGS.getReplaceUrl());
        }
        return url.contains(URLREPLACE.EXAMV2.getUrl()) ? url.replace(URLREPLACE.EXAMV2.getUrl(), URLREPLACE.EXAMV2.getReplaceUrl()) : url;
    }

    public static <T> T create(Class<T> cls) {
        return YxNetworkManager.getInstance("hfs").create(cls);
    }

    public static <T> T createWithBaseUrl(Class<T> cls, String baseUrl) {
        // Uses the same 'hfs' manager as create but builds the service against the given base URL,
        // which the upload code needs for a host named in each policy.
        return YxNetworkManager.getInstance("hfs").create(baseUrl, "", cls);
    }
}
