/*
 * Holds event ids as string constants, each in the same underscore-separated form as the ids
 * passed to UmengEvent.onEvent elsewhere.
 */
package com.allalix.hfs.umburypoint;

public class CareerConstants {
    /**
     * Each field name is its value with the underscores removed and every segment after the first
     * capitalized, so sygh_zytb_Byxzycx becomes syghZytbByxzycx. Keep that mapping when adding
     * ids.
     */
    public static final String syghZytbByxzycx = "sygh_zytb_Byxzycx";
    /**
     * Many ids come in pairs: an id whose last segment starts with B, then an id that repeats that
     * segment without the B and adds _Bcx, as with Byxzycx and yxzycx_Bcx.
     */
    public static final String syghZytbYxzycxBcx = "sygh_zytb_yxzycx_Bcx";
    public static final String syghZytbByxyxcx = "sygh_zytb_Byxyxcx";
    public static final String syghZytbYxyxcxBcx = "sygh_zytb_yxyxcx_Bcx";
    public static final String sykcSyCkgdkcClick = "sykc_sy_ckgdkc_click";
    public static final String sykcSyDjfmClick = "sykc_sy_djfm_click";
    public static final String sykcSyDjlqkcClick = "sykc_sy_djlqkc_click";
    public static final String sykcSyDjbmkcClick = "sykc_sy_djbmkc_click";
    public static final String kfSyBsygh = "kf_sy_Bsygh";
    public static final String kfWdBsygh = "kf_wd_Bsygh";
    public static final String syghZdhBsyxt = "sygh_zdh_Bsyxt";
    public static final String syghZdhBxkzd = "sygh_zdh_Bxkzd";
    public static final String syghZdhBzytb = "sygh_zdh_Bzytb";
    public static final String syghZdhBwd = "sygh_zdh_Bwd";
    public static final String syghSyxtBck = "sygh_syxt_Bck";
    public static final String syghXkzdBznxk = "sygh_xkzd_Bznxk";
    /**
     * These three ids differ only in the suffix of their last segment: 1st, 2nd and 3rd.
     */
    public static final String syghXkzdZnxkBtest1st = "sygh_xkzd_znxk_Btest1st";
    public static final String syghXkzdZnxkBtest2nd = "sygh_xkzd_znxk_Btest2nd";
    public static final String syghXkzdZnxkBtest3rd = "sygh_xkzd_znxk_Btest3rd";
    public static final String syghZytbBlqgl = "sygh_zytb_Blqgl";
    public static final String syghZytbLqglBcx = "sygh_zytb_lqgl_Bcx";
    public static final String syghZytbBccwb = "sygh_zytb_Bccwb";
    public static final String syghZytbCcwbBcx = "sygh_zytb_ccwb_Bcx";
    public static final String syghZytbBzntb = "sygh_zytb_Bzntb";
    public static final String syghZytbZntbBcx = "sygh_zytb_zntb_Bcx";
    public static final String syghZytbBmntb = "sygh_zytb_Bmntb";
    public static final String syghZytbMntbBcx = "sygh_zytb_mntb_Bcx";
    /**
     * Bpcxcx is the only B-prefixed zytb id here without a matching _Bcx id.
     */
    public static final String syghZytbBpcxcx = "sygh_zytb_Bpcxcx";
    public static final String syghZytbBfswczh = "sygh_zytb_Bfswczh";
    public static final String syghZytbFswczhBcx = "sygh_zytb_fswczh_Bcx";
    public static final String syghZytbBtwcksqx = "sygh_zytb_Btwcksqx";
    public static final String syghZytbTwcksqxBcx = "sygh_zytb_twcksqx_Bcx";
    public static final String syghZytbBtfsksqx = "sygh_zytb_Btfsksqx";
    public static final String syghZytbTfsksqxBcx = "sygh_zytb_tfsksqx_Bcx";
}
