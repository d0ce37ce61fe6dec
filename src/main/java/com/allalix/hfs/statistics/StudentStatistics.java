/*
 * Holds a flat set of public string constants on a subclass of CommonStatistics, each one a
 * lowercase, underscore-separated key. Nothing here runs: there are no methods, no instance state
 * and no initialisation order beyond the constant values, so the class only supplies names that
 * callers pass on. Almost every value is its field name in lower case, with a last segment such as
 * in, click, show, stay, up, hide or knock. Two values are format patterns with a placeholder to
 * fill before use, and four extra fields repeat one existing value. Every initializer is a
 * compile-time constant, so callers compiled against this class carry their own copies of the
 * strings, and an edit here reaches a caller only once that caller is recompiled.
 */
package com.allalix.hfs.statistics;

/**
 * The class declares no constructor, so Java gives it a public no-argument one that only calls the
 * no-argument constructor of CommonStatistics; this compiles only while the superclass offers such
 * a constructor to subclasses. Every member below is static, so an instance holds nothing declared
 * here, and the constants are read as StudentStatistics.NAME. If CommonStatistics has a static
 * field of the same name, the one here hides it when reached through this class, while
 * CommonStatistics.NAME still yields the superclass value.
 */
public class StudentStatistics extends CommonStatistics {
    /**
     * Values follow the field name in lower case, so ZBK_HOME_DEFALUT_IN yields
     * "zbk_home_defalut_in". Callers get the string, not the field name: renaming the field keeps
     * the value, while editing the string changes the key held by every caller once it is
     * recompiled.
     */
    public static final String ZBK_HOME_DEFALUT_IN = "zbk_home_defalut_in";
    public static final String KS_BGBG_SELF_IN = "ks_bgbg_self_in";
    public static final String LX_TFJHLC_SELF_IN = "lx_tfjhlc_self_in";
    /**
     * Starts a ctb family whose values end in ctb, ctbsx or ctbhsz, with one value for each
     * two-letter segment placed in front of them. The dl members, ctb_dlctb_self_in,
     * ctb_dlctbsx_self_in and ctb_dlctbhsz_self_in, are declared apart from the others of the same
     * family, so a change to the family has to be found by searching for the shared ending.
     */
    public static final String CTB_DLCTB_SELF_IN = "ctb_dlctb_self_in";
    public static final String SY_HOME_HWSYS_CLICK = "sy_home_hwsys_click";
    public static final String PHB_HOME_XXB_CLICK = "phb_home_xxb_click";
    public static final String ZBK_WDKC_LB_CLICK = "zbk_wdkc_lb_click";
    public static final String KS_MNCJ_ZNLX_CLICK = "ks_mncj_znlx_click";
    /**
     * Ends in the same "gmym_cwhyjs_click" tail as CTB_GMYM_CWHYJS_CLICK, BGBG_GMYM_CWHYJS_CLICK,
     * KS_GMYM_CWHYJS_CLICK and TBX_GMYM_CWHYJS_CLICK. Only the first segment differs, so the five
     * are distinct strings, and a caller selects one by the constant it names, never by the shared
     * tail.
     */
    public  static final String ZNLX_GMYM_CWHYJS_CLICK= "znlx_gmym_cwhyjs_click";

    /**
     * This key and ZBK_KCZY_KFZX_CLICK share every segment but the last, one ending in show and
     * the other in click; the same pairing exists for SY_KFZX and KS_XKFX_KFZX. The partners are
     * declared far apart, so finding all keys of one prefix takes a search by prefix rather than a
     * look at nearby lines.
     */
    public static final String ZBK_KCZY_KFZX_SHOW = "zbk_kczy_kfzx_show";


    /**
     * Groups separated by blank lines mix prefixes and suffixes in no sorted order. No initializer
     * refers to another field, so the order of declarations has no effect on any value, and a new
     * constant may go anywhere. Java does not reject two fields that hold equal strings, so a new
     * value has to be checked against the existing ones by hand; the numbered WD_HYTQ_SELF_IN
     * fields show that equal values compile without any warning.
     */
    public static final String ZBK_HOME_GKK_IN = "zbk_home_gkk_in";
    public static final String KS_LKBG_SELF_IN = "ks_lkbg_self_in";
    public static final String LX_ZNLXTFSZ_SELF_IN = "lx_znlxtfsz_self_in";
    public static final String CTB_DLCTBSX_SELF_IN = "ctb_dlctbsx_self_in";
    public static final String SY_HOME_KTHY_CLICK = "sy_home_kthy_click";
    public static final String PHB_HOME_QGB_CLICK = "phb_home_qgb_click";
    public static final String ZBK_LBZT_KCID_CLICK = "zbk_lbzt_kcid_click";
    public static final String KS_MNCJ_FX_CLICK = "ks_mncj_fx_click";
    public static final String WD_HYZX_KTHY_CLICK = "wd_hyzx_kthy_click";
    /**
     * The only value here whose last segment is knock. Code that groups keys by the text after
     * their final underscore meets knock, stay, show, up and hide as well as the common in and
     * click.
     */
    public static final String KS_STJX_CTBB_KNOCK = "ks_stjx_ctbb_knock";


    public static final String WD_HOME_SELF_IN = "wd_home_self_in";
    public static final String ZBK_HOME_SX_IN = "zbk_home_sx_in";
    /**
     * Paired with KS_BGBG_SELF_IN: the two strings agree up to the last segment, stay here against
     * in there. Other prefixes come in the same in and stay pairs, among them ks_lkbg_self,
     * ks_cjyybg_self, ks_cjyybg_pmfx, zbk_kczy_self and zbk_kcjs_self, so a key added with one
     * suffix has no partner unless the other is declared as well.
     */
    public static final String KS_BGBG_SELF_STAY = "ks_bgbg_self_stay";
    public static final String LX_LXGDBRZSD_SELF_IN = "lx_lxgdbrzsd_self_in";
    public static final String CTB_DLCTBHSZ_SELF_IN = "ctb_dlctbhsz_self_in";
    public static final String WD_HYZX_CJBG_CLICK = "wd_hyzx_cjbg_click";

    public static final String KY_HOME_SELF_IN = "ky_home_self_in";
    public static final String ZBK_LBKCZY_KCLJ_CLICK = "zbk_lbkczy_kclj_click";
    public static final String KS_BJCY_FX_CLICK = "ks_bjcy_fx_click";

    public static final String WD_GMCG_SELF_IN = "wd_gmcg_self_in";
    public static final String KS_GXHCTBXZ_XZCTB_CLICK = "ks_gxhctbxz_xzctb_click";


    public static final String WD_SZ_SELF_IN = "wd_sz_self_in";
    public static final String ZBK_HOME_YY_IN = "zbk_home_yy_in";
    public static final String KS_LKBG_SELF_STAY = "ks_lkbg_self_stay";
    public static final String LX_SYBRZSD_SELF_IN = "lx_sybrzsd_self_in";
    public static final String CTB_YWCTXQLXMS_SELF_IN = "ctb_ywctxqlxms_self_in";
    public static final String WD_HYZX_CTB_CLICK = "wd_hyzx_ctb_click";

    /**
     * KY_SZJC_SELF_IN and KY_SZJC_OK_CLICK share the ky_szjc prefix, and ZYDS_SZJC_SELF_IN with
     * ZYDS_SZJC_OK_CLICK repeats the same shape under zyds. The two sets differ in their first
     * segment, so no key of one set equals a key of the other.
     */
    public static final String KY_SZJC_SELF_IN = "ky_szjc_self_in";
    public static final String ZBK_LBKCZY_YJJQ_CLICK = "zbk_lbkczy_yjjq_click";
    public static final String KS_BJCY_CYBJ_CLICK = "ks_bjcy_cybj_click";

    public static final String WD_HYCZ_QRZF_CLICK = "wd_hycz_qrzf_click";
    public static final String KS_GXHCTBXZ_CKCTB_CLICK = "ks_gxhctbxz_ckctb_click";

    public static final String WD_GRXX_SELF_IN = "wd_grxx_self_in";

    public static final String ZBK_HOME_WL_IN = "zbk_home_wl_in";
    public static final String KS_GMYM_LJGM_CLICK = "ks_gmym_ljgm_click";
    public static final String LX_ZNLXCTJX_SELF_IN = "lx_znlxctjx_self_in";
    public static final String CTB_YWCTXQFXMS_SELF_IN = "ctb_ywctxqfxms_self_in";
    public static final String WD_HYZX_ZNLX_CLICK = "wd_hyzx_znlx_click";

    public static final String KY_SZJC_OK_CLICK = "ky_szjc_ok_click";
    public static final String ZBK_LBKCJS_ML_CLICK = "zbk_lbkcjs_ml_click";
    public static final String KS_BJCY_QXCY_CLICK = "ks_bjcy_qxcy_click";

    /**
     * Keys with an hyNNN first segment, numbered here from hy101 to hy113, put that segment in
     * front of a sequence that can also stand alone. This value and SY_HOME_CTB_CLICK differ only
     * by the leading "hy101_", so they are different strings, and comparing one against the other
     * with equals is always false.
     */
    public static final String HY101_SY_HOME_CTB_CLICK = "hy101_sy_home_ctb_click";
    public static final String KS_CJBG_ZSCKMSAN_SHOW = "ks_cjbg_zsckmsan_show";

    public static final String WD_HYZX_SELF_IN = "wd_hyzx_self_in";
    public static final String ZBK_HOME_HX_IN = "zbk_home_hx_in";
    public static final String KS_CJYYBG_SELF_IN = "ks_cjyybg_self_in";
    public static final String LX_ZNLXCTJXQB_SELF_IN = "lx_znlxctjxqb_self_in";
    public static final String CTB_SXCTXQFXMS_SELF_IN = "ctb_sxctxqfxms_self_in";
    public static final String WD_HYZX_ZSK_CLICK = "wd_hyzx_zsk_click";

    public static final String KY_HOME_QHDY_CLICK = "ky_home_qhdy_click";
    public static final String ZBK_LBKCJS_JJ_CLICK = "zbk_lbkcjs_jj_click";
    public static final String KS_BJCY_WYCY_CLICK = "ks_bjcy_wycy_click";

    public static final String HY102_KS_CJBG_GMTC_CLICK = "hy102_ks_cjbg_gmtc_click";
    public static final String WD_WDQB_SELF_IN = "wd_wdqb_self_in";

    public static final String ZBK_HOME_QT_IN = "zbk_home_qt_in";
    public static final String KS_CJYYBG_PMFX_IN = "ks_cjyybg_pmfx_in";
    public static final String LX_ZYCTJX_SELF_IN = "lx_zyctjx_self_in";
    public static final String CTB_SXCTXQLXMS_SELF_IN = "ctb_sxctxqlxms_self_in";
    public static final String WD_HYZX_ZBK_CLICK = "wd_hyzx_zbk_click";

    public static final String KY_HOME_JZGD_CLICK = "ky_home_jzgd_click";
    public static final String ZBK_LBKCJS_LJBM_CLICK = "zbk_lbkcjs_ljbm_click";
    public static final String KS_CJPK_YS_CLICK = "ks_cjpk_ys_click";

    public static final String HY103_KS_CJBG_GMTCTG_CLICK = "hy103_ks_cjbg_gmtctg_click";
    public static final String WD_YJHD_SELF_IN = "wd_yjhd_self_in";

    public static final String ZBK_HOME_TJ_IN = "zbk_home_tj_in";
    public static final String KS_CJYYBG_XKFX_IN = "ks_cjyybg_xkfx_in";
    public static final String LX_ZYCTJXQB_SELF_IN = "lx_zyctjxqb_self_in";
    public static final String CTB_YYCTXQFXMS_SELF_IN = "ctb_yyctxqfxms_self_in";
    public static final String WD_HYZX_TQJS_CLICK = "wd_hyzx_tqjs_click";

    public static final String KY_HOME_SCGD_CLICK = "ky_home_scgd_click";
    public static final String ZBK_WQZB_KM_CLICK = "zbk_wqzb_km_click";
    public static final String KS_CJPK_PKQD_CLICK = "ks_cjpk_pkqd_click";

    public static final String HY103_KS_CJBG_KTHYCH_CLICK = "hy103_ks_cjbg_kthych_click";
    public static final String WD_WDXB_SELF_IN = "wd_wdxb_self_in";

    public static final String ZBK_DSKC_SELF_IN = "zbk_dskc_self_in";
    public static final String KS_CJYYBG_SFFX_IN = "ks_cjyybg_sffx_in";
    public static final String LX_ZNLXTMDH_SELF_IN = "lx_znlxtmdh_self_in";
    public static final String CTB_YYCTXQLXMS_SELF_IN = "ctb_yyctxqlxms_self_in";
    public static final String WD_HYZX_SQJSQ_CLICK = "wd_hyzx_sqjsq_click";

    public static final String KY_HOME_BFYS_CLICK = "ky_home_bfys_click";
    public static final String ZBK_WQZB_KCID_CLICK = "zbk_wqzb_kcid_click";
    public static final String KS_CJPK_WYPK_CLICK = "ks_cjpk_wypk_click";

    /**
     * An hy number is not unique to one key: hy104 leads four values, hy107 three, and hy103,
     * hy105, hy106, hy109, hy110 and hy111 two each. KS_STJX_JKCT_CLICK holds the same sequence
     * without the leading segment as a separate key.
     */
    public static final String HY104_KS_STJX_JKCT_CLICK = "hy104_ks_stjx_jkct_click";
    public static final String WD_LXJL_SELF_IN = "wd_lxjl_self_in";

    public static final String ZBK_JSKC_SELF_IN = "zbk_jskc_self_in";
    public static final String KS_CJYYBG_SELF_STAY = "ks_cjyybg_self_stay";
    public static final String LX_ZYTMDH_SELF_IN = "lx_zytmdh_self_in";
    public static final String CTB_WLCTXQFXMS_SELF_IN = "ctb_wlctxqfxms_self_in";
    public static final String WD_HYZX_HYTQDB_CLICK = "wd_hyzx_hytqdb_click";

    public static final String KY_HOME_LY_CLICK = "ky_home_ly_click";
    public static final String KS_HOME_CJBG_CLICK = "ks_home_cjbg_click";
    public static final String KS_CJPK_CWHY_CLICK = "ks_cjpk_cwhy_click";
    public static final String HY104_KS_STJX_STXQ_SHOW = "hy104_ks_stjx_stxq_show";
    public static final String WD_WDCP_SELF_IN = "wd_wdcp_self_in";

    public static final String ZBK_KCJS_SELF_IN = "zbk_kcjs_self_in";
    public static final String KS_CJYYBG_PMFX_STAY = "ks_cjyybg_pmfx_stay";

    public static final String TZZX_HOME_SELF_IN = "tzzx_home_self_in";
    public static final String CTB_WLCTXQLXMS_SELF_IN = "ctb_wlctxqlxms_self_in";
    public static final String WD_PJXQ_SELF_IN = "wd_pjxq_self_in";

    public static final String KY_HOME_BFLY_CLICK = "ky_home_bfly_click";
    public static final String KS_HOME_STJX_CLICK = "ks_home_stjx_click";
    public static final String KS_CJPK_QTZTX_CLICK = "ks_cjpk_qtztx_click";

    public static final String HY104_KS_STXQ_TJFX_CLICK = "hy104_ks_stxq_tjfx_click";
    public static final String WD_PPLX_SELF_IN = "wd_pplx_self_in";

    public static final String ZBK_KCZY_SELF_IN = "zbk_kczy_self_in";
    public static final String KS_CJYYBG_XKFX_STAY = "ks_cjyybg_xkfx_stay";

    public static final String TZZX_XXTZ_SELF_IN = "tzzx_xxtz_self_in";
    public static final String CTB_HXCTXQFXMS_SELF_IN = "ctb_hxctxqfxms_self_in";
    public static final String WD_PJXQ_XPJ_CLICK = "wd_pjxq_xpj_click";

    public static final String KY_HOME_JBL_CLICK = "ky_home_jbl_click";
    public static final String KS_HOME_CJPK_CLICK = "ks_home_cjpk_click";
    public static final String KS_CJPK_QXTZ_CLICK = "ks_cjpk_qxtz_click";

    public static final String HY104_KS_STXQ_LJHQZS_CLICK = "hy104_ks_stxq_ljhqzs_click";
    public static final String WD_MBDX_SELF_IN = "wd_mbdx_self_in";

    public static final String ZBK_KJXQ_SELF_IN = "zbk_kjxq_self_in";
    public static final String KS_CJYYBG_SFFX_STAY = "ks_cjyybg_sffx_stay";

    public static final String TZZX_XTTZ_SELF_IN = "tzzx_xttz_self_in";
    public static final String CTB_HXCTXQLXMS_SELF_IN = "ctb_hxctxqlxms_self_in";
    public static final String WD_PJXQ_LJKTHY_CLICK = "wd_pjxq_ljkthy_click";

    public static final String ZYDS_HOME_SELF_IN = "zyds_home_self_in";
    public static final String KS_HOME_BJCY_CLICK = "ks_home_bjcy_click";
    public static final String KS_CJPK_QDTZ_CLICK = "ks_cjpk_qdtz_click";
    /**
     * Counterpart of SY_HOME_ZNLX_CLICK with the hy105 segment in front. In the same way
     * HY109_SY_HOME_RW_CLICK matches SY_HOME_RW_CLICK after its first segment, while
     * HY108_SY_HOME_HYZX_CLICK and HY111_SY_HOME_WD_CLICK have no unprefixed form declared in this
     * class.
     */
    public static final String HY105_SY_HOME_ZNLX_CLICK = "hy105_sy_home_znlx_click";
    public static final String WD_KHFW_SELF_IN = "wd_khfw_self_in";

    public static final String ZBK_AYKDDXQ_SELF_IN = "zbk_aykddxq_self_in";
    public static final String KS_GMYM_QRZF_CLICK = "ks_gmym_qrzf_click";

    public static final String TZZX_YXZ_SELF_IN = "tzzx_yxz_self_in";
    public static final String CTB_SWCTXQFXMS_SELF_IN = "ctb_swctxqfxms_self_in";
    public static final String WD_WDQB_YZCZM_CLICK = "wd_wdqb_yzczm_click";

    public static final String ZYDS_HOME_BZ_CLICK = "zyds_home_bz_click";
    public static final String KS_HOME_MNCJ_CLICK = "ks_home_mncj_click";
    public static final String KS_STJX_WL_CLICK = "ks_stjx_wl_click";
    public static final String HY105_ZNLX_ZSD_KSLX_CLICK = "hy105_znlx_zsd_kslx_click";
    public static final String WD_XBJYJL_SELF_IN = "wd_xbjyjl_self_in";

    public static final String ZBK_AYKZFCG_SELF_IN = "zbk_aykzfcg_self_in";
    public static final String KS_GMCG_SELF_IN = "ks_gmcg_self_in";

    public static final String TZZX_ZZXZ_SELF_IN = "tzzx_zzxz_self_in";
    public static final String CTB_SWCTXQLXMS_SELF_IN = "ctb_swctxqlxms_self_in";
    public static final String WD_WDQB_DJQ_CLICK = "wd_wdqb_djq_click";

    public static final String ZYDS_HOME_SX_CLICK = "zyds_home_sx_click";
    public static final String KS_HOME_BGBG_CLICK = "ks_home_bgbg_click";
    public static final String KS_STJX_YY_CLICK = "ks_stjx_yy_click";
    public static final String HY106_TBX_ZSD_DWFX_CLICK = "hy106_tbx_zsd_dwfx_click";
    public static final String WD_HBSM_SELF_IN = "wd_hbsm_self_in";

    public static final String ZBK_KCHF_SELF_IN = "zbk_kchf_self_in";
    public static final String LX_HOME_DEFALUT_IN = "lx_home_defalut_in";
    public static final String CTB_HOME_SELF_IN = "ctb_home_self_in";
    public static final String CTB_ZZCTXQFXMS_SELF_IN = "ctb_zzctxqfxms_self_in";
    public static final String WD_WDQB_GNK_CLICK = "wd_wdqb_gnk_click";

    public static final String ZYDS_HOME_WL_CLICK = "zyds_home_wl_click";
    public static final String KS_HOME_LKBG_CLICK = "ks_home_lkbg_click";
    public static final String KS_STJX_SX_CLICK = "ks_stjx_sx_click";
    public static final String HY106_TBX_ZSDXQ_KSLX_CLICK = "hy106_tbx_zsdxq_kslx_click";
    public static final String WD_CPTM_SELF_IN = "wd_cptm_self_in";

    public static final String ZBK_KTBXTJ_SELF_IN = "zbk_ktbxtj_self_in";
    public static final String LX_ZNLX_HX_IN = "lx_znlx_hx_in";
    public static final String CTB_FXRWSZ_SELF_IN = "ctb_fxrwsz_self_in";
    public static final String CTB_ZZCTXQLXMS_SELF_IN = "ctb_zzctxqlxms_self_in";
    public static final String WD_WDQB_CKSXQ_CLICK = "wd_wdqb_cksxq_click";

    public static final String ZYDS_HOME_SW_CLICK = "zyds_home_sw_click";
    public static final String KS_CJBG_FX_CLICK = "ks_cjbg_fx_click";
    public static final String KS_STJX_YW_CLICK = "ks_stjx_yw_click";
    public static final String HY107_ZSK_SJK_MYSJ_CLICK = "hy107_zsk_sjk_mysj_click";
    public static final String WD_CPJG_SELF_IN = "wd_cpjg_self_in";

    public static final String ZBK_KCJS_YLQKK_CLICK = "zbk_kcjs_ylqkk_click";
    public static final String LX_ZNLX_SW_IN = "lx_znlx_sw_in";
    /**
     * The ctb_dc keys that end in in vary only in the segment after dc, which takes nine values:
     * yw, sx, yy, wl, sw, zz, ls, dl and hx. The same nine segments recur in the lx_znlx in keys,
     * among the zyds_home click keys, and fused into one segment in the wd lxjl keys. So each
     * family has one member per segment, and a segment added to one family has no counterpart in
     * the others unless it is declared there too.
     */
    public static final String CTB_DC_YW_IN = "ctb_dc_yw_in";
    public static final String CTB_LSCTXQFXMS_SELF_IN = "ctb_lsctxqfxms_self_in";
    public static final String WD_WDDD_QB_CLICK = "wd_wddd_qb_click";

    public static final String ZYDS_HOME_HX_CLICK = "zyds_home_hx_click";
    public static final String KS_CJBG_WXFX_CLICK = "ks_cjbg_wxfx_click";
    public static final String KS_STJX_SW_CLICK = "ks_stjx_sw_click";
    public static final String HY107_ZSK_SJXQ_XZSJ_CLICK = "hy107_zsk_sjxq_xzsj_click";
    public static final String WD_QCHC_SELF_IN = "wd_qchc_self_in";

    public static final String ZBK_KCJS_YBMQKK_CLICK = "zbk_kcjs_ybmqkk_click";
    public static final String LX_ZNLX_ZZ_IN = "lx_znlx_zz_in";
    public static final String CTB_DC_SX_IN = "ctb_dc_sx_in";
    public static final String CTB_LSCTXQLXMS_SELF_IN = "ctb_lsctxqlxms_self_in";
    public static final String WD_WDDD_DFK_CLICK = "wd_wddd_dfk_click";

    public static final String ZYDS_HOME_YW_CLICK = "zyds_home_yw_click";
    public static final String KS_CJBG_PYQFX_CLICK = "ks_cjbg_pyqfx_click";
    public static final String KS_STJX_HX_CLICK = "ks_stjx_hx_click";
    public static final String HY107_ZSK_XZSTTC_QKT_CLICK = "hy107_zsk_xzsttc_qkt_click";
    public static final String WD_GYHFS_SELF_IN = "wd_gyhfs_self_in";

    public static final String ZBK_KCZY_MYKJ_CLICK = "zbk_kczy_mykj_click";
    public static final String LX_ZNLX_LS_IN = "lx_znlx_ls_in";
    public static final String CTB_DC_YY_IN = "ctb_dc_yy_in";
    public static final String CTB_DLXQFXMS_SELF_IN = "ctb_dlxqfxms_self_in";
    public static final String WD_WDDD_YWC_CLICK = "wd_wddd_ywc_click";

    public static final String ZYDS_HOME_YY_CLICK = "zyds_home_yy_click";
    public static final String KS_CJBG_WBFX_CLICK = "ks_cjbg_wbfx_click";
    public static final String KS_STJX_DTK_CLICK = "ks_stjx_dtk_click";
    public static final String HY108_SY_HOME_HYZX_CLICK = "hy108_sy_home_hyzx_click";
    public static final String WD_GKYC_SELF_IN = "wd_gkyc_self_in";

    public static final String ZBK_KCZY_SELF_STAY = "zbk_kczy_self_stay";
    public static final String LX_ZNLX_DL_IN = "lx_znlx_dl_in";
    public static final String CTB_DC_WL_IN = "ctb_dc_wl_in";
    public static final String CTB_DLXQLXMS_SELF_IN = "ctb_dlxqlxms_self_in";
    public static final String WD_WDDD_TKSH_CLICK = "wd_wddd_tksh_click";

    public static final String ZYDS_HOME_DL_CLICK = "zyds_home_dl_click";
    public static final String KS_CJBG_QXFX_CLICK = "ks_cjbg_qxfx_click";
    public static final String KS_STJX_QJST_CLICK = "ks_stjx_qjst_click";
    public static final String HY109_SY_HOME_RW_CLICK = "hy109_sy_home_rw_click";
    public static final String WD_DXLB_SELF_IN = "wd_dxlb_self_in";

    public static final String ZBK_KCJS_SELF_STAY = "zbk_kcjs_self_stay";
    public static final String LX_ZNLX_WL_IN = "lx_znlx_wl_in";
    public static final String CTB_DC_SW_IN = "ctb_dc_sw_in";
    /**
     * In the ctb f…bj keys the two-letter segment sits inside one segment between "f" and "bj", so
     * splitting this value on underscores yields fywbj as a whole rather than yw. The family has
     * nine members, from fywbj to fdlbj.
     */
    public static final String CTB_FYWBJ_SELF_IN = "ctb_fywbj_self_in";
    public static final String WD_WDDD_DDMX_IN = "wd_wddd_ddmx_in";

    public static final String ZYDS_HOME_ZZ_CLICK = "zyds_home_zz_click";
    public static final String KS_CJBG_KSXZ_CLICK = "ks_cjbg_ksxz_click";
    public static final String KS_STJX_JKCT_CLICK = "ks_stjx_jkct_click";
    public static final String HY109_RW_MZRW_MZHYFL_CLICK = "hy109_rw_mzrw_mzhyfl_click";
    public static final String WD_SXLXJL_SELF_IN = "wd_sxlxjl_self_in";

    public static final String ZBK_KJXQ_SELF_STAY = "zbk_kjxq_self_stay";
    public static final String LX_ZNLX_SX_IN = "lx_znlx_sx_in";
    public static final String CTB_DC_ZZ_IN = "ctb_dc_zz_in";
    public static final String CTB_FSXBJ_SELF_IN = "ctb_fsxbj_self_in";
    public static final String WD_HOME_JZD_CLICK = "wd_home_jzd_click";

    public static final String ZYDS_HOME_LS_CLICK = "zyds_home_ls_click";
    public static final String KS_CJBG_YYYDYFD_CLICK = "ks_cjbg_yyydyfd_click";
    /**
     * Repeats hyzx as both its second and third segment. It stays a separate string from
     * WD_HYZX_SELF_IN and from HY108_SY_HOME_HYZX_CLICK, so a filter on the hyzx segment alone
     * would pick up all three. HFSJZB_BDZH_BDZH_CLICK repeats a segment in the same way.
     */
    public static final String WD_HYZX_HYZX_CLICK = "wd_hyzx_hyzx_click";
    public static final String HY110_WD_HYZX_TQJS_CLICK = "hy110_wd_hyzx_tqjs_click";
    public static final String WD_YWLXJL_SELF_IN = "wd_ywlxjl_self_in";

    public static final String ZBK_AYKDDXQ_SELF_STAY = "zbk_aykddxq_self_stay";
    public static final String LX_ZNLX_YW_IN = "lx_znlx_yw_in";
    public static final String CTB_DC_LS_IN = "ctb_dc_ls_in";
    public static final String CTB_FYYBJ_SELF_IN = "ctb_fyybj_self_in";

    public static final String RW_HOME_SELF_IN = "rw_home_self_in";
    public static final String ZYDS_SZJC_SELF_IN = "zyds_szjc_self_in";
    public static final String KS_CJBG_YYYDYFDLJBM_CLICK = "ks_cjbg_yyydyfdljbm_click";
    public static final String WD_HYZX_PTYH_CLICK = "wd_hyzx_ptyh_click";
    public static final String HY110_WD_TQJS_LJCWHY_CLICK = "hy110_wd_tqjs_ljcwhy_click";
    public static final String WD_YYLXJL_SELF_IN = "wd_yylxjl_self_in";

    public static final String ZBK_AYKZFCG_SELF_STAY = "zbk_aykzfcg_self_stay";
    public static final String LX_ZNLX_YY_IN = "lx_znlx_yy_in";
    public static final String CTB_DC_DL_IN = "ctb_dc_dl_in";
    public static final String CTB_FWLBJ_SELF_IN = "ctb_fwlbj_self_in";

    public static final String RW_HOME_QD_CLICK = "rw_home_qd_click";
    public static final String ZYDS_SZJC_OK_CLICK = "zyds_szjc_ok_click";
    public static final String KS_CJBG_YYYDYFDQX_CLICK = "ks_cjbg_yyydyfdqx_click";
    public static final String WD_HYZX_KSFS_CLICK = "wd_hyzx_ksfs_click";
    public static final String HY111_SY_HOME_WD_CLICK = "hy111_sy_home_wd_click";
    public static final String WD_HXLXJL_SELF_IN = "wd_hxlxjl_self_in";

    public static final String ZBK_KCHF_SELF_STAY = "zbk_kchf_self_stay";
    public static final String LX_ZY_SELF_IN = "lx_zy_self_in";
    public static final String CTB_DC_HX_IN = "ctb_dc_hx_in";
    public static final String CTB_FHXBJ_SELF_IN = "ctb_fhxbj_self_in";


    public static final String RW_HOME_QDTCQD_CLICK = "rw_home_qdtcqd_click";
    public static final String ZYDS_XK_ZJ_CLICK = "zyds_xk_zj_click";
    public static final String KS_CJBG_PMFX_CLICK = "ks_cjbg_pmfx_click";
    public static final String WD_HYZX_CJFX_CLICK = "wd_hyzx_cjfx_click";
    public static final String HY111_WD_WDZY_HYZX_CLICK = "hy111_wd_wdzy_hyzx_click";
    public static final String WD_WLLXJL_SELF_IN = "wd_wllxjl_self_in";

    public static final String ZBK_KTBXTJ_SELF_STAY = "zbk_ktbxtj_self_stay";
    public static final String LX_LXJLYTFBG_SELF_IN = "lx_lxjlytfbg_self_in";
    public static final String CTB_DC_EXAM_CLICK = "ctb_dc_exam_click";
    public static final String CTB_FSWBJ_SELF_IN = "ctb_fswbj_self_in";

    public static final String RW_HOME_QDTCGB_CLICK = "rw_home_qdtcgb_click";
    public static final String ZYDS_SX_SZJC_CLICK = "zyds_sx_szjc_click";
    public static final String KS_CJBG_XKFX_CLICK = "ks_cjbg_xkfx_click";
    public static final String KS_CJBG_HQZSFXBG_CLICK = "ks_cjbg_hqzsfxbg_click";
    public static final String HY112_KS_KSLB_BGBG_CLICK = "hy112_ks_kslb_bgbg_click";
    public static final String WD_SWLXJL_SELF_IN = "wd_swlxjl_self_in";

    /**
     * The only key with the kc prefix. It is also a stay key with no matching in key declared in
     * this class, unlike each zbk and ks stay key near it.
     */
    public static final String KC_KCBF_SELF_STAY = "kc_kcbf_self_stay";
    public static final String LX_YWZNLXJL_SELF_IN = "lx_ywznlxjl_self_in";
    public static final String CTB_DC_TERM_CLICK = "ctb_dc_term_click";
    public static final String CTB_FZZBJ_SELF_IN = "ctb_fzzbj_self_in";

    public static final String RW_HOME_XX_CLICK = "rw_home_xx_click";
    public static final String ZYDS_YW_SZJC_CLICK = "zyds_yw_szjc_click";
    public static final String KS_CJBG_SFFX_CLICK = "ks_cjbg_sffx_click";
    public static final String KS_CJBG_CKYLBG_CLICK = "ks_cjbg_ckylbg_click";
    public static final String HY113_KS_CJBG_CKCTB_CLICK = "hy113_ks_cjbg_ckctb_click";
    public static final String WD_ZZLXJL_SELF_IN = "wd_zzlxjl_self_in";

    public static final String DL_HOME_SELF_IN = "dl_home_self_in";
    public static final String LX_SXZNLXJL_SELF_IN = "lx_sxznlxjl_self_in";
    public static final String CTB_YWCTB_SELF_IN = "ctb_ywctb_self_in";
    public static final String CTB_FLSBJ_SELF_IN = "ctb_flsbj_self_in";

    public static final String RW_HOME_MZ_CLICK = "rw_home_mz_click";
    public static final String ZYDS_WL_SZJC_CLICK = "zyds_wl_szjc_click";
    public static final String KS_CJBG_CKSTJX_CLICK = "ks_cjbg_ckstjx_click";
    public static final String KS_CJBG_ZDXXXX_CLICK = "ks_cjbg_zdxxxx_click";
    public static final String DL_ZC_SCXSZH_CLICK = "dl_zc_scxszh_click";
    public static final String WD_DLLXJL_SELF_IN = "wd_dllxjl_self_in";

    public static final String DL_DLWT_SELF_IN = "dl_dlwt_self_in";
    public static final String LX_YYZNLXJL_SELF_IN = "lx_yyznlxjl_self_in";
    public static final String CTB_YWCTBSX_SELF_IN = "ctb_ywctbsx_self_in";
    public static final String CTB_FDLBJ_SELF_IN = "ctb_fdlbj_self_in";

    public static final String RW_HOME_XS_CLICK = "rw_home_xs_click";
    public static final String ZYDS_HX_SZJC_CLICK = "zyds_hx_szjc_click";
    public static final String KS_CJBG_CKCTB_CLICK = "ks_cjbg_ckctb_click";
    public static final String KS_CJBG_HQWZBG_CLICK = "ks_cjbg_hqwzbg_click";
    public static final String DL_ZC_SCJZZH_CLICK = "dl_zc_scjzzh_click";
    public static final String WD_LSLXJL_SELF_IN = "wd_lslxjl_self_in";

    public static final String DL_WJMM_SELF_IN = "dl_wjmm_self_in";
    public static final String LX_WLZNLXJL_SELF_IN = "lx_wlznlxjl_self_in";
    public static final String CTB_YWCTBHSZ_SELF_IN = "ctb_ywctbhsz_self_in";
    public static final String CTB_ZSKP_SELF_IN = "ctb_zskp_self_in";

    public static final String RW_HOME_MZQW_CLICK = "rw_home_mzqw_click";
    public static final String ZYDS_SW_SZJC_CLICK = "zyds_sw_szjc_click";
    public static final String KS_CJBG_CKDYLX_CLICK = "ks_cjbg_ckdylx_click";
    public static final String KS_CJBG_CKMS_CLICK = "ks_cjbg_ckms_click";
    public static final String DL_BDXSKC_SELF_SHOW = "dl_bdxskc_self_show";

    public static final String WD_FXX_SELF_IN = "wd_fxx_self_in";
    public static final String DL_CZMM_SELF_IN = "dl_czmm_self_in";
    public static final String LX_HXZNLXJL_SELF_IN = "lx_hxznlxjl_self_in";
    public static final String CTB_SXCTB_SELF_IN = "ctb_sxctb_self_in";
    public static final String CTB_YDC_SELF_IN = "ctb_ydc_self_in";

    public static final String RW_HOME_XSQW_CLICK = "rw_home_xsqw_click";
    public static final String ZYDS_DAXQ_QQGSTX_CLICK = "zyds_daxq_qqgstx_click";
    /**
     * The ks_bgbg click keys put a subject segment where KS_BGBG_SELF_IN has self. Filtering
     * ks_bgbg keys by the self segment therefore finds only the in and stay pair and none of these
     * clicks.
     */
    public static final String KS_BGBG_QK_CLICK = "ks_bgbg_qk_click";
    public static final String KS_CJBG_KTHY_CLICK = "ks_cjbg_kthy_click";
    public static final String DL_BDXSKC_ZJHXM_CLICK = "dl_bdxskc_zjhxm_click";
    public static final String WD_HHCZJL_SELF_IN = "wd_hhczjl_self_in";

    public static final String DL_ZC_SELF_IN = "dl_zc_self_in";
    public static final String LX_SWZNLXJL_SELF_IN = "lx_swznlxjl_self_in";
    public static final String CTB_SXCTBSX_SELF_IN = "ctb_sxctbsx_self_in";
    public static final String CTB_DCCTBXQ_SELF_IN = "ctb_dcctbxq_self_in";

    public static final String SC_HOME_DHJL_CLICK = "sc_home_dhjl_click";
    public static final String SY_HOME_CPJR_CLICK = "sy_home_cpjr_click";
    public static final String KS_BGBG_SX_CLICK = "ks_bgbg_sx_click";
    public static final String KS_CJYYBG_PMFX_CLICK = "ks_cjyybg_pmfx_click";
    public static final String DL_BDXSKC_SCHXM_CLICK = "dl_bdxskc_schxm_click";
    public static final String WD_HYTQ_ZBCTK_IN = "wd_hytq_zbctk_in";

    public static final String SY_HOME_SELF_IN = "sy_home_self_in";
    public static final String LX_ZZZNLXJL_SELF_IN = "lx_zzznlxjl_self_in";
    public static final String CTB_SXCTBHSZ_SELF_IN = "ctb_sxctbhsz_self_in";
    /**
     * The three app_app_self keys end in up, show and hide, and up and hide appear nowhere else in
     * this class. The prefix uses app as both of its first two segments, so a parser that reads
     * the first and second segments gets app both times.
     */
    public static final String APP_APP_SELF_UP = "app_app_self_up";

    public static final String SC_HOME_ZJF_CLICK = "sc_home_zjf_click";
    public static final String SY_HOME_CPGB_CLICK = "sy_home_cpgb_click";
    public static final String KS_BGBG_YY_CLICK = "ks_bgbg_yy_click";
    public static final String KS_CJYYBG_XKFX_CLICK = "ks_cjyybg_xkfx_click";
    public static final String DL_BDXSKC_TG_CLICK = "dl_bdxskc_tg_click";
    public static final String WD_HYTQ_SELF_IN = "wd_hytq_self_in";

    public static final String KS_CJFBLC_SELF_IN = "ks_cjfblc_self_in";
    public static final String LX_LSZNLXJL_SELF_IN = "lx_lsznlxjl_self_in";
    public static final String CTB_YYCTB_SELF_IN = "ctb_yyctb_self_in";
    public static final String APP_APP_SELF_SHOW = "app_app_self_show";


    public static final String SC_HOME_CXB_CLICK = "sc_home_cxb_click";
    public static final String SY_HOME_ZNLX_CLICK = "sy_home_znlx_click";
    public static final String KS_BGBG_DL_CLICK = "ks_bgbg_dl_click";
    public static final String KS_CJYYBG_SFFX_CLICK = "ks_cjyybg_sffx_click";
    public static final String ZJHXM_BDXS_SELF_SHOW = "zjhxm_bdxs_self_show";
    /**
     * Holds exactly the string of WD_HYTQ_SELF_IN, as do WD_HYTQ_SELF_IN_3, _4 and _5. Equals,
     * hashing and string switches therefore see one key for all five fields, and nothing that
     * receives the value can tell which field a caller named. Using two of them as case labels in
     * one switch on a String fails to compile as a duplicate label, and as map keys a later put
     * replaces the earlier entry.
     */
    public static final String WD_HYTQ_SELF_IN_2 = "wd_hytq_self_in";

    public static final String KS_CJBG_SELF_IN = "ks_cjbg_self_in";
    public static final String LX_DLZNLXJL_SELF_IN = "lx_dlznlxjl_self_in";
    public static final String CTB_YYCTBSX_SELF_IN = "ctb_yyctbsx_self_in";
    public static final String APP_APP_SELF_HIDE = "app_app_self_hide";

    public static final String SC_HOME_BANNER_CLICK = "sc_home_banner_click";
    public static final String SY_HOME_CTB_CLICK = "sy_home_ctb_click";
    public static final String KS_BGBG_LS_CLICK = "ks_bgbg_ls_click";
    public static final String KS_CJYYBG_LJHY_CLICK = "ks_cjyybg_ljhy_click";
    public static final String ZJHXM_BDXS_BDXSAN_CLICK = "zjhxm_bdxs_bdxsan_click";
    /**
     * Each of these fields is its own compile-time constant, so editing this string alone makes it
     * differ from the other four. Editing WD_HYTQ_SELF_IN alone leaves every numbered field on the
     * old value.
     */
    public static final String WD_HYTQ_SELF_IN_3 = "wd_hytq_self_in";


    public static final String KS_STJX_SELF_IN = "ks_stjx_self_in";
    public static final String LX_TJZYCG_SELF_IN = "lx_tjzycg_self_in";
    public static final String CTB_YYCTBHSZ_SELF_IN = "ctb_yyctbhsz_self_in";
    /**
     * A format pattern whose %1d placeholder needs an integral argument before the key is
     * complete: String.format(KP_1D_SELF_IN, 3) gives "kp_3_self_in". The 1 is a minimum width,
     * not a limit, so 12 gives "kp_12_self_in" and -4 gives "kp_-4_self_in". A String argument
     * throws IllegalFormatConversionException, and no argument throws
     * MissingFormatArgumentException. Used without formatting, the constant keeps the literal %1d
     * in the key.
     */
    public static final String KP_1D_SELF_IN = "kp_%1d_self_in";


    public static final String SC_HOME_HG_CLICK = "sc_home_hg_click";
    public static final String SY_HOME_ZYDS_CLICK = "sy_home_zyds_click";
    public static final String KS_BGBG_ZZ_CLICK = "ks_bgbg_zz_click";
    public static final String KS_CJYYBG_LJKT_CLICK = "ks_cjyybg_ljkt_click";
    public static final String SCHXM_BDXSJZ_SELF_SHOW = "schxm_bdxsjz_self_show";
    public static final String WD_HYTQ_SELF_IN_4 = "wd_hytq_self_in";

    public static final String KS_LCKS_SELF_IN = "ks_lcks_self_in";
    public static final String LX_ZYBG_SELF_IN = "lx_zybg_self_in";
    public static final String CTB_WLCTB_SELF_IN = "ctb_wlctb_self_in";
    /**
     * The %1s placeholder accepts any argument and inserts its string form:
     * String.format(KP_GG_1S_IN, "ab") gives "kp_gg_ab_in", 7 gives "kp_gg_7_in", and a null
     * argument gives "kp_gg_null_in". Extra arguments are ignored. Underscores inside the argument
     * add segments, so "a_b" yields a key one segment longer than the pattern shows.
     */
    public static final String KP_GG_1S_IN = "kp_gg_%1s_in";


    public static final String SC_HOME_DB_CLICK = "sc_home_db_click";
    public static final String FD_HOME_ZNXXPT_CLICK = "fd_home_znxxpt_click";
    public static final String KS_BGBG_YW_CLICK = "ks_bgbg_yw_click";
    /**
     * Shares every segment but the last with LX_LXJLYTFBG_SELF_IN. It is the only value in which
     * the self segment is followed by click rather than by in, stay or show.
     */
    public static final String LX_LXJLYTFBG_SELF_CLICK = "lx_lxjlytfbg_self_click";
    public static final String SCHXM_BDXS_BDXSAN_CLICK = "schxm_bdxs_bdxsan_click";
    public static final String WD_HYTQ_SELF_IN_5 = "wd_hytq_self_in";


    public static final String KS_MNCJ_SELF_IN = "ks_mncj_self_in";
    public static final String LX_ZYSM_SELF_IN = "lx_zysm_self_in";
    public static final String CTB_WLCTBSX_SELF_IN = "ctb_wlctbsx_self_in";
    public static final String SY_HOME_TZ_CLICK = "sy_home_tz_click";

    public static final String SC_HOME_TJSP_CLICK = "sc_home_tjsp_click";
    public static final String FD_HOME_HGMSFD_CLICK = "fd_home_hgmsfd_click";
    public static final String KS_BGBG_SW_CLICK = "ks_bgbg_sw_click";
    public static final String FD_HOME_TAB_CLICK = "fd_home_tab_click";
    public static final String SY_BDTC_TCBS_SHOW = "sy_bdtc_tcbs_show";
    public static final String WD_HYCZ_SELF_IN = "wd_hycz_self_in";

    public static final String KS_BJCY_SELF_IN = "ks_bjcy_self_in";
    public static final String LX_YWZYYL_SELF_IN = "lx_ywzyyl_self_in";
    public static final String CTB_WLCTBHSZ_SELF_IN = "ctb_wlctbhsz_self_in";
    public static final String SY_HOME_RW_CLICK = "sy_home_rw_click";

    public static final String SC_HOME_QBSP_CLICK = "sc_home_qbsp_click";
    public static final String FD_HOME_YXYYAL_CLICK = "fd_home_yxyyal_click";
    public static final String KS_BGBG_WL_CLICK = "ks_bgbg_wl_click";
    public static final String FD_HOME_MFSTBT_CLICK = "fd_home_mfstbt_click";
    public static final String SY_BDTC_BDXS_CLICK = "sy_bdtc_bdxs_click";
    public static final String WD_XBCZ_SELF_IN = "wd_xbcz_self_in";

    public static final String KS_KSPJ_SELF_IN = "ks_kspj_self_in";
    public static final String LX_SXZYYL_SELF_IN = "lx_sxzyyl_self_in";
    public static final String CTB_SWCTB_SELF_IN = "ctb_swctb_self_in";
    public static final String SY_HOME_SC_CLICK = "sy_home_sc_click";

    public static final String SC_HOME_DBCJ_CLICK = "sc_home_dbcj_click";
    public static final String FD_HOME_MFSTRK_CLICK = "fd_home_mfstrk_click";
    public static final String KS_GMYM_SLW_CLICK = "ks_gmym_slw_click";
    public static final String FD_HOME_DKFD_CLICK = "fd_home_dkfd_click";
    public static final String ZBK_KCJS_SELF_SHOW = "zbk_kcjs_self_show";
    public static final String WD_KCCZ_SELF_IN = "wd_kccz_self_in";

    public static final String KS_DTK_SELF_IN = "ks_dtk_self_in";
    public static final String LX_YYZYYL_SELF_IN = "lx_yyzyyl_self_in";
    public static final String CTB_SWCTBSX_SELF_IN = "ctb_swctbsx_self_in";
    public static final String SY_HOME_PHB_CLICK= "sy_home_phb_click";

    public static final String SC_SPXQ_WYDH_CLICK = "sc_spxq_wydh_click";
    public static final String FD_HOME_MFSTTCQD_CLICK = "fd_home_mfsttcqd_click";
    public static final String KS_GMYM_ZJF_CLICK = "ks_gmym_zjf_click";
    public static final String FD_HOME_MFSTLEVITATED_CLICK = "fd_home_mfstlevitated_click";
    public static final String HFSJZB_WD_SELF_SHOW = "hfsjzb_wd_self_show";
    public static final String WD_WDTX_SELF_IN = "wd_wdtx_self_in";

    public static final String KS_STSFFX_SELF_IN = "ks_stsffx_self_in";
    public static final String LX_ZZZYYL_SELF_IN = "lx_zzzyyl_self_in";
    public static final String CTB_SWCTBHSZ_SELF_IN = "ctb_swctbhsz_self_in";
    public static final String SY_HOME_KS_CLICK= "sy_home_ks_click";

    public static final String SC_DDXQ_QRDH_CLICK = "sc_ddxq_qrdh_click";
    public static final String FD_HOME_MFSTTCGB_CLICK = "fd_home_mfsttcgb_click";
    public static final String KS_GMYM_CXB_CLICK = "ks_gmym_cxb_click";
    public static final String WD_CZ_HY_CLICK = "wd_cz_hy_click";
    public static final String HFSJZB_WD_KCPT_CLICK = "hfsjzb_wd_kcpt_click";
    public static final String WD_NC_SELF_IN = "wd_nc_self_in";

    public static final String KS_TMXQ_SELF_IN = "ks_tmxq_self_in";
    public static final String LX_LSZYYL_SELF_IN = "lx_lszyyl_self_in";
    public static final String CTB_HXCTB_SELF_IN = "ctb_hxctb_self_in";
    public static final String SY_HOME_XXJD_CLICK= "sy_home_xxjd_click";

    /**
     * Shares its last two segments with SC_HOME_CXB_CLICK and KS_GMYM_CXB_CLICK. The zjf keys
     * under sc_home, sc_ddxq and ks_gmym repeat the same spread, and each one stays a separate
     * string.
     */
    public static final String SC_DDXQ_CXB_CLICK = "sc_ddxq_cxb_click";
    public static final String WD_HOME_WYTC_CLICK = "wd_home_wytc_click";
    public static final String KS_GMYM_JFGM_CLICK = "ks_gmym_jfgm_click";
    public static final String WD_CZ_XB_CLICK = "wd_cz_xb_click";
    public static final String HFSJZB_KCPT_BDZH_CLICK = "hfsjzb_kcpt_bdzh_click";
    public static final String WD_XB_SELF_IN = "wd_xb_self_in";

    public static final String KS_XKFX_SELF_IN = "ks_xkfx_self_in";
    public static final String LX_DLZYYL_SELF_IN = "lx_dlzyyl_self_in";
    public static final String CTB_HXCTBSX_SELF_IN = "ctb_hxctbsx_self_in";
    public static final String SY_HOME_ZSK_CLICK = "sy_home_zsk_click";

    public static final String SC_DDXQ_ZJF_CLICK = "sc_ddxq_zjf_click";
    public static final String ZBK_HOME_WQJX_CLICK = "zbk_home_wqjx_click";
    public static final String KS_GMYM_XBGM_CLICK = "ks_gmym_xbgm_click";
    public static final String WD_CZ_ZFFS_CLICK = "wd_cz_zffs_click";
    public static final String HFSJZB_KCPT_LXFS_CLICK = "hfsjzb_kcpt_lxfs_click";
    public static final String WD_ZHBD_SELF_IN = "wd_zhbd_self_in";

    public static final String KS_PMFX_SELF_IN = "ks_pmfx_self_in";
    public static final String LX_HXZYYL_SELF_IN = "lx_hxzyyl_self_in";
    public static final String CTB_HXCTBHSZ_SELF_IN = "ctb_hxctbhsz_self_in";
    public static final String SY_HOME_KYPK_CLICK = "sy_home_kypk_click";

    public static final String PHB_HOME_SELF_IN = "phb_home_self_in";
    public static final String ZBK_HOME_LBZT_CLICK = "zbk_home_lbzt_click";
    public static final String KS_GMYM_CWHY_CLICK = "ks_gmym_cwhy_click";
    public static final String WD_CZ_HBYH_CLICK = "wd_cz_hbyh_click";
    public static final String HFSJZB_BDZH_BDZH_CLICK = "hfsjzb_bdzh_bdzh_click";
    public static final String WD_XGMM_SELF_IN = "wd_xgmm_self_in";

    public static final String KS_SFFX_SELF_IN = "ks_sffx_self_in";
    public static final String LX_SWZYYL_SELF_IN = "lx_swzyyl_self_in";
    public static final String CTB_ZZCTB_SELF_IN = "ctb_zzctb_self_in";
    /**
     * The 01 is fixed text, not a placeholder. Unlike KP_1D_SELF_IN this value has no format
     * specifier, so passing it through String.format returns it unchanged. It differs from
     * SY_HOME_RMZBMORE_CLICK only in its third segment.
     */
    public static final String SY_HOME_RMZB01_CLICK = "sy_home_rmzb01_click";

    public static final String PHB_HOME_WEEK_CLICK = "phb_home_week_click";
    public static final String ZBK_HOME_GDKC_CLICK = "zbk_home_gdkc_click";
    public static final String KS_SLWXZTX_XTXY_CLICK = "ks_slwxztx_xtxy_click";
    public static final String WD_CZ_QRZF_CLICK = "wd_cz_qrzf_click";
    public static final String HFSJZB_KCB_SELF_SHOW = "hfsjzb_kcb_self_show";
    public static final String WD_ZFFS_SELF_IN = "wd_zffs_self_in";

    public static final String KS_CJBG_SELF_STAY = "ks_cjbg_self_stay";
    public static final String LX_WLZYYL_SELF_IN = "lx_wlzyyl_self_in";
    public static final String CTB_ZZCTBSX_SELF_IN = "ctb_zzctbsx_self_in";
    public static final String SY_HOME_RMZBMORE_CLICK = "sy_home_rmzbmore_click";

    public static final String PHB_HOME_SOFAR_CLICK = "phb_home_sofar_click";
    public static final String ZBK_HOME_WDKC_CLICK = "zbk_home_wdkc_click";
    public static final String KS_SLWXZTX_WYZS_CLICK = "ks_slwxztx_wyzs_click";
    public static final String CTB_XKXQ_XKRK_CLICK = "ctb_xkxq_xkrk_click";
    /**
     * Has only two segments before its suffix where most keys have three, so code that splits keys
     * on underscores cannot count on a fixed number of parts.
     */
    public static final String SY_KFZX_CLICK = "sy_kfzx_click";
    public static final String WD_HBYH_SELF_IN = "wd_hbyh_self_in";

    public static final String KS_SFFX_SELF_STAY = "ks_sffx_self_stay";
    public static final String LX_ZPJDT_SELF_IN = "lx_zpjdt_self_in";
    public static final String CTB_ZZCTBHSZ_SELF_IN = "ctb_zzctbhsz_self_in";
    public static final String SY_HOME_AFDYY_CLICK = "sy_home_afdyy_click";

    public static final String PHB_HOME_SM_CLICK = "phb_home_sm_click";
    public static final String ZBK_HOME_ZZSK_CLICK = "zbk_home_zzsk_click";
    public static final String KS_MNCJ_FS_CLICK = "ks_mncj_fs_click";
    public static final String CTB_GMYM_CWHYJS_CLICK = "ctb_gmym_cwhyjs_click";
    public static final String KS_XKFX_KFZX_CLICK = "ks_xkfx_kfzx_click";
    public static final String WD_HFSTK_SELF_IN = "wd_hfstk_self_in";

    public static final String KS_PMFX_SELF_STAY = "ks_pmfx_self_stay";
    public static final String LX_HFSTFJH_SELF_IN = "lx_hfstfjh_self_in";
    public static final String CTB_LSCTB_SELF_IN = "ctb_lsctb_self_in";
    public static final String SY_HOME_AFDBANNER_CLICK = "sy_home_afdbanner_click";


    public static final String PHB_HOME_WDPH_CLICK = "phb_home_wdph_click";
    public static final String ZBK_HOME_YW_IN = "zbk_home_yw_in";
    public static final String KS_MNCJ_BJPM_CLICK = "ks_mncj_bjpm_click";
    public static final String BGBG_GMYM_CWHYJS_CLICK = "bgbg_gmym_cwhyjs_click";
    public static final String ZBK_KCZY_KFZX_CLICK = "zbk_kczy_kfzx_click";
    public static final String WD_GKYCSM_SELF_IN = "wd_gkycsm_self_in";

    public static final String KS_KSPJ_SELF_STAY = "ks_kspj_self_stay";
    public static final String LX_XKBRZSD_SELF_IN = "lx_xkbrzsd_self_in";
    public static final String CTB_LSCTBSX_SELF_IN = "ctb_lsctbsx_self_in";
    public static final String SY_HOME_KSDFT_CLICK = "sy_home_ksdft_click";

    public static final String PHB_HOME_JTPH_CLICK = "phb_home_jtph_click";
    /**
     * Shares the kcid_click tail with ZBK_LBZT_KCID_CLICK and ZBK_WQZB_KCID_CLICK. The three
     * differ in their second segment, so each stays its own key.
     */
    public static final String ZBK_HOME_KCID_CLICK = "zbk_home_kcid_click";
    public static final String KS_MNCJ_NJPM_CLICK = "ks_mncj_njpm_click";
    public static final String KS_GMYM_CWHYJS_CLICK = "ks_gmym_cwhyjs_click";
    public static final String SY_KFZX_SHOW = "sy_kfzx_show";

    public static final String WD_DXXQ_SELF_IN = "wd_dxxq_self_in";
    public static final String KS_XKFX_SELF_STAY = "ks_xkfx_self_stay";
    public static final String LX_LXBG_SELF_IN = "lx_lxbg_self_in";
    public static final String CTB_LSCTBHSZ_SELF_IN = "ctb_lsctbhsz_self_in";
    public static final String SY_HOME_KSDFTMORE_CLICK = "sy_home_ksdftmore_click";

    public static final String PHB_HOME_BJB_CLICK = "phb_home_bjb_click";
    public static final String ZBK_WDKC_ZB_CLICK = "zbk_wdkc_zb_click";
    public static final String KS_MNCJ_STJX_CLICK = "ks_mncj_stjx_click";
    public static final String TBX_GMYM_CWHYJS_CLICK = "tbx_gmym_cwhyjs_click";
    /**
     * Closes the show and click pair begun by KS_XKFX_KFZX_CLICK. KS_XKFX_SELF_IN and
     * KS_XKFX_SELF_STAY share its first two segments but not its third, so they form a separate
     * pair.
     */
    public static final String KS_XKFX_KFZX_SHOW = "ks_xkfx_kfzx_show";

}
