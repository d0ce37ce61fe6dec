/*
 * Holds three kb event codes whose values keep capitals that their names lack, so any
 * case-sensitive match must use the exact value.
 */
package com.allalix.hfs.umburypoint;

public class KBConstants {

    public static final String KB_SJK_RXZSJ_BCWHY = "kb_sjk_Rxzsj_Bcwhy";
    public static final String KB_WJZT_RXZYCT_BCWHY = "kb_wjzt_Rxzyct_Bcwhy";
    public static final String KB_STK_RXZSJ_BCWHY = "kb_stk_Rxzsj_Bcwhy";

}
