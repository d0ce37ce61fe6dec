/*
 * Holds one event-code string whose value is its constant name in lower case.
 */
package com.allalix.hfs.umburypoint;

public class KFConstants {
    public static final String KF_ZDH_PUSHXX = "kf_zdh_pushxx";
}
