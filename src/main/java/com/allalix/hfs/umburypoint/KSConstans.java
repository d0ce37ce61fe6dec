/*
 * Holds a single string key whose value is its own name in lower case.
 */
package com.allalix.hfs.umburypoint;

public class KSConstans {
    public static final String KS_STJX_CTBB_CLICK = "ks_stjx_ctbb_click";
}
