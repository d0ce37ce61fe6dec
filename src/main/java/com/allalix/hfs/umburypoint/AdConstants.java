/*
 * Five string keys that share the ad_request_ prefix; each value is its constant's name in
 * lowercase.
 */
package com.allalix.hfs.umburypoint;

public class AdConstants {
    public static final String AD_REQUEST_JG="ad_request_jg";
    public static final String AD_REQUEST_ERROR="ad_request_error";
    public static final String AD_REQUEST_ERROR_NO_INIT="ad_request_error_no_init";
    public static final String AD_REQUEST_SHOW="ad_request_show";
    public static final String AD_REQUEST_CLOSE="ad_request_close";
}
