/*
 * Holds fixed event-code strings as public static final constants, so callers share one spelling
 * instead of repeating literals. Every value is its constant name in lower case, with segments
 * joined by underscores, and the last segment is in, click or show. The class has no methods or
 * state. The constants are compile-time String constants, so Java copies their values into the
 * classes that use them, and a changed value reaches those classes only when they are recompiled.
 */
package com.allalix.hfs.statistics;

/**
 * 统计事件编码
 */
public class CommonStatistics {
    /**
     * Because each value is the lower-case form of its name, a new code can be written the same
     * way: KP_WSGRXX_SELF_IN becomes kp_wsgrxx_self_in.
     */
    public static final String KP_WSGRXX_SELF_IN = "kp_wsgrxx_self_in";

    /**
     * These three zbk_zbrl codes differ only in their third segment: rl, lb or jr.
     */
    public static final String ZBK_ZBRL_RL_IN = "zbk_zbrl_rl_in";
    public static final String ZBK_ZBRL_LB_IN = "zbk_zbrl_lb_in";
    public static final String ZBK_ZBRL_JR_IN = "zbk_zbrl_jr_in";

    public static final String ZSK_HOME_SELF_IN = "zsk_home_self_in";
    public static final String ZSK_YXZ_SELF_IN = "zsk_yxz_self_in";
    /**
     * The zsk_stk run and the zsk_sjk run below share the third segments home through dl, and also
     * tmxq, so a matching pair differs only in its second segment.
     */
    public static final String ZSK_STK_HOME_IN = "zsk_stk_home_in";
    public static final String ZSK_STK_SX_IN = "zsk_stk_sx_in";
    public static final String ZSK_STK_YW_IN = "zsk_stk_yw_in";
    public static final String ZSK_STK_YY_IN = "zsk_stk_yy_in";
    public static final String ZSK_STK_WL_IN = "zsk_stk_wl_in";
    public static final String ZSK_STK_HX_IN = "zsk_stk_hx_in";
    public static final String ZSK_STK_SW_IN = "zsk_stk_sw_in";
    public static final String ZSK_STK_ZZ_IN = "zsk_stk_zz_in";
    public static final String ZSK_STK_LS_IN = "zsk_stk_ls_in";
    public static final String ZSK_STK_DL_IN = "zsk_stk_dl_in";
    /**
     * The remaining zsk_stk codes have third segments with no zsk_sjk counterpart.
     */
    public static final String ZSK_STK_BBYJCSZ_IN = "zsk_stk_bbyjcsz_in";
    public static final String ZSK_STK_STLB_IN = "zsk_stk_stlb_in";
    public static final String ZSK_STK_XZST_IN = "zsk_stk_xzst_in";
    public static final String ZSK_STK_TMXQ_IN = "zsk_stk_tmxq_in";
    public static final String ZSK_STK_STBC_IN = "zsk_stk_stbc_in";
    public static final String ZSK_SJK_HOME_IN = "zsk_sjk_home_in";
    public static final String ZSK_SJK_SX_IN = "zsk_sjk_sx_in";
    public static final String ZSK_SJK_YW_IN = "zsk_sjk_yw_in";
    public static final String ZSK_SJK_YY_IN = "zsk_sjk_yy_in";
    public static final String ZSK_SJK_WL_IN = "zsk_sjk_wl_in";
    public static final String ZSK_SJK_HX_IN = "zsk_sjk_hx_in";
    public static final String ZSK_SJK_SW_IN = "zsk_sjk_sw_in";
    public static final String ZSK_SJK_ZZ_IN = "zsk_sjk_zz_in";
    public static final String ZSK_SJK_LS_IN = "zsk_sjk_ls_in";
    public static final String ZSK_SJK_DL_IN = "zsk_sjk_dl_in";
    /**
     * These zsk_sjk codes likewise have no zsk_stk counterpart.
     */
    public static final String ZSK_SJK_SJLB_IN = "zsk_sjk_sjlb_in";
    public static final String ZSK_SJK_SJXQ_IN = "zsk_sjk_sjxq_in";
    public static final String ZSK_SJK_SJFXYL_IN = "zsk_sjk_sjfxyl_in";
    public static final String ZSK_SJK_TMXQ_IN = "zsk_sjk_tmxq_in";
    /**
     * Every zsd code ends in self_in and varies only in its second segment.
     */
    public static final String ZSD_YWJD_SELF_IN = "zsd_ywjd_self_in";
    public static final String ZSD_SXJD_SELF_IN = "zsd_sxjd_self_in";
    public static final String ZSD_YYJD_SELF_IN = "zsd_yyjd_self_in";
    public static final String ZSD_WLJD_SELF_IN = "zsd_wljd_self_in";
    public static final String ZSD_HXJD_SELF_IN = "zsd_hxjd_self_in";
    public static final String ZSD_SWJD_SELF_IN = "zsd_swjd_self_in";
    public static final String ZSD_ZZJD_SELF_IN = "zsd_zzjd_self_in";
    public static final String ZSD_DLJD_SELF_IN = "zsd_dljd_self_in";
    public static final String ZSD_LSJD_SELF_IN = "zsd_lsjd_self_in";
    public static final String ZSD_SZJC_SELF_IN = "zsd_szjc_self_in";

    public static final String ZSD_KSQZ_SELF_IN = "zsd_ksqz_self_in";
    public static final String ZSD_ZSXQ_SELF_IN = "zsd_zsxq_self_in";
    public static final String ZSD_YKTM_SELF_IN = "zsd_yktm_self_in";
    public static final String ZSD_ZSDLX_SELF_IN = "zsd_zsdlx_self_in";
    public static final String ZSD_TMDH_SELF_IN = "zsd_tmdh_self_in";
    public static final String ZSD_ZSDLXBG_SELF_IN = "zsd_zsdlxbg_self_in";
    public static final String ZSD_CTJX_SELF_IN = "zsd_ctjx_self_in";
    public static final String ZSD_QBJX_SELF_IN = "zsd_qbjx_self_in";
    public static final String ZSD_TFBD_SELF_IN = "zsd_tfbd_self_in";
    public static final String ZSD_JKCT_SELF_IN = "zsd_jkct_self_in";
    public static final String ZSD_QJST_SELF_IN = "zsd_qjst_self_in";
    /**
     * zsd_tmxq_self_in is a separate string from zsk_stk_tmxq_in and zsk_sjk_tmxq_in, so a shared
     * tmxq segment does not make codes equal.
     */
    public static final String ZSD_TMXQ_SELF_IN = "zsd_tmxq_self_in";
    /**
     * From here on, codes use the click and show suffixes as well as in.
     */
    public static final String WD_HYZX_KTHY_CLICK = "wd_hyzx_kthy_click";
    public static final String WD_HYCZ_QRZF_CLICK = "wd_hycz_qrzf_click";
    public static final String WD_GMCG_SELF_IN = "wd_gmcg_self_in";

    public static final String ZBK_KCJS_LJBM_CLICK = "zbk_kcjs_ljbm_click";
    public static final String ZBK_DDXQ_QRZF_CLICK = "zbk_ddxq_qrzf_click";

    public static final String H5_H5YM_BMCG_SHOW = "h5_h5ym_bmcg_show";

    public static final String H5_H5YM_HJLS_CLICK = "h5_h5ym_hjls_click";

    public static final String SY_SY_ZSSY_SHOW = "sy_sy_zssy_show";

    public static final String SY_CJFBTC_ZSZDTFJHAN_CLICK = "sy_cjfbtc_zszdtfjhan_click";

    public static final String SY_CJFBTC_ZSSYCJFBTC_SHOW = "sy_cjfbtc_zssycjfbtc_show";
    public static final String GRZX_WD_DJHFSVIPAN_CLICK = "grzx_wd_djhfsvipan_click";

    /**
     * The hy codes fall under two second segments, hyzx and cz, and each of these has both show
     * and click codes.
     */
    public static final String HY_HYZX_JRHYZX_SHOW = "hy_hyzx_jrhyzx_show";
    public static final String HY_HYZX_DJLJKT_CLICK = "hy_hyzx_djljkt_click";
    public static final String HY_CZ_ZSHYJGZXTH_SHOW = "hy_cz_zshyjgzxth_show";
    public static final String HY_CZ_DJHYJGZXTH_CLICK = "hy_cz_djhyjgzxth_click";
    public static final String HY_CZ_DJQRZF_CLICK ="hy_cz_djqrzf_click";

    public static final String FD_FDTAB_ZSFDTABY_SHOW = "fd_fdtab_zsfdtaby_show";


    public static final String SY_SY_DJKSAN_CLICK = "sy_sy_djksan_click";

    /**
     * The ks codes use three second segments: kslby, xqfxbg and sffx. KS_KSLBY_DJCKMS_CLICK
     * further down shares kslby with this one.
     */
    public static final String KS_KSLBY_DJXQBG_CLICK = "ks_kslby_djxqbg_click";

    public static final String KS_XQFXBG_DJYYYDYFDAN_CLICK = "ks_xqfxbg_djyyydyfdan_click";
    public static final String KS_XQFXBG_DJSFFX_CLICK = "ks_xqfxbg_djsffx_click";
    public static final String KS_SFFX_DJQFD_CLICK = "ks_sffx_djqfd_click";

    public static final String KS_KSLBY_DJCKMS_CLICK = "ks_kslby_djckms_click";



}
