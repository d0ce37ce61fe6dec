/*
 * String keys for user-center screens. Most values are uc_, one or more screen segments, then a
 * final segment that starts with a capital B or P, and each constant name is its value in upper
 * case. Not every value starts with uc_: KC_KCZY_ZSRQRK_SHOW and CJ_SY_DJRQRK_CLICK use other
 * prefixes, so the prefix alone does not identify every key in this class.
 */
package com.allalix.hfs.umburypoint;

/**
 * 用户中心 ： uc
 */
public class UCConstants {

    public static final String UC_ZHBD_BSJ = "uc_zhbd_Bsj";
    public static final String UC_ZHBD_BYX = "uc_zhbd_Byx";
    public static final String UC_XGMM_BQR = "uc_xgmm_Bqr";
    public static final String UC_ZHAQ_BXYB = "uc_zhaq_Bxyb";
    /**
     * The final segment starts with P instead of B, as it does in several uc_dl_ keys below.
     */
    public static final String UC_FDSQ_PFDDLF = "uc_fdsq_Pfddlf";
    public static final String UC_FDSQ_PFDDLY = "uc_fdsq_Pfddly";
    public static final String UC_FDSQ_BDL = "uc_fdsq_Bdl";
    public static final String UC_DLSQ_BLJDL = "uc_dlsq_Bljdl";
    public static final String UC_HZXX_BTJ = "uc_hzxx_Btj";
    public static final String UC_HZXX_BXB = "uc_hzxx_Bxb";
    public static final String UC_HZXX_BTBX = "uc_hzxx_Btbx";
    public static final String UC_HZXX_BXXQK = "uc_hzxx_Bxxqk";
    public static final String UC_DL_BWXDL = "uc_dl_bwxdl";
    /**
     * Four uc_dl_wxdl_ keys share a three-part screen path and differ only in their P segment.
     * UC_DL_SZMM_BWCBD is a separate uc_dl_szmm_ key placed among them.
     */
    public static final String UC_DL_WXDL_PBDSJ = "uc_dl_wxdl_Pbdsj";
    public static final String UC_DL_WXDL_PRJYZ = "uc_dl_wxdl_Prjyz";
    public static final String UC_DL_WXDL_PSRYZM = "uc_dl_wxdl_Psryzm";
    public static final String UC_SRYZM_BZSFW = "uc_sryzm_Bzsfw";
    public static final String UC_DL_SRYZM_BSBDYZM = "uc_dl_sryzm_Bsbdyzm";
    public static final String UC_DL_WXDL_PSZMM = "uc_dl_wxdl_Pszmm";
    public static final String UC_DL_SZMM_BWCBD = "uc_dl_szmm_Bwcbd";
    public static final String UC_DL_PBDXS = "uc_dl_Pbdxs";
    public static final String UC_DL_BYDJZD = "uc_dl_Bydjzd";
    public static final String UC_DL_PDL = "uc_dl_Pdl";
    public static final String UC_DL_BFWTK = "uc_dl_Bfwtk";
    public static final String UC_ZC_BFWTK = "uc_zc_Bfwtk";
    public static final String UC_ZC_BQXXZFWTK = "uc_zc_Bqxxzfwtk";
    public static final String UC_DL_BDL = "uc_dl_Bdl";
    public static final String UC_ZC_BXZFWTK = "uc_zc_Bxzfwtk";
    public static final String UC_DL_BZHQC = "uc_dl_Bzhqc";
    public static final String UC_BDXS_BBDHFSXSZH = "uc_bdxs_Bbdhfsxszh";
    public static final String UC_DL_BZHXL = "uc_dl_Bzhxl";
    /**
     * Starts with kc_ and ends in _show. It sits among the uc_dl_ keys but follows a different
     * format.
     */
    public static final String KC_KCZY_ZSRQRK_SHOW = "kc_kczy_zsrqrk_show";
    /**
     * A lowercase segment follows the B segment, so this key is UC_DL_BZHXL's value plus _xz.
     */
    public static final String UC_DL_BZHXL_XZ = "uc_dl_Bzhxl_xz";
    public static final String CJ_SY_DJRQRK_CLICK = "cj_sy_djrqrk_click";
    public static final String UC_DL_BZC = "uc_dl_Bzc";
    /**
     * From here on, keys come in uc_xs_ and uc_jz_ pairs that share their middle segments and end
     * in _Byzm, interleaved with other keys. UC_XS_XGSJH_BYZM and UC_JZ_XGSJH_BYZM are one
     * example. Changing one key of a pair leaves its partner as it was.
     */
    public static final String UC_XS_XGSJH_BYZM = "uc_xs_xgsjh_Byzm";
    public static final String UC_DL_BZXFW = "uc_dl_Bzxfw";
    public static final String UC_JZ_XGSJH_BYZM = "uc_jz_xgsjh_Byzm";
    public static final String UC_DL_BWJMM = "uc_dl_Bwjmm";
    public static final String UC_XS_YX_BDSJH_BYZM = "uc_xs_yx_bdsjh_Byzm";
    public static final String UC_ZC_BYZM = "uc_zc_Byzm";
    public static final String UC_JZ_YX_BDSJH_BYZM = "uc_jz_yx_bdsjh_Byzm";
    public static final String UC_ZC_BSCZH = "uc_zc_Bsczh";
    public static final String UC_XS_WX_BDSJH_BYZM = "uc_xs_wx_bdsjh_Byzm";
    public static final String UC_ZC_BZXFW = "uc_zc_Bzxfw";
    public static final String UC_JZ_WX_BDSJH_BYZM = "uc_jz_wx_bdsjh_Byzm";
    public static final String UC_WJMM_BYZM = "uc_wjmm_Byzm";
    public static final String UC_XS_WX_JBSJH_BYZM = "uc_xs_wx_jbsjh_Byzm";
    public static final String UC_WJMM_BXYB = "uc_wjmm_Bxyb";
    public static final String UC_JZ_WX_JBSJH_BYZM = "uc_jz_wx_jbsjh_Byzm";
    public static final String UC_WJMM_BSBDYZM = "uc_wjmm_Bsbdyzm";
    /**
     * The single-letter b segment is part of the value as written.
     */
    public static final String UC_XS_B_BDSJH_BYZM = "uc_xs_b_bdsjh_Byzm";
    public static final String UC_WJMM_CZMM_BQR = "uc_wjmm_czmm_Bqr";
    public static final String UC_JZ_B_BDSJH_BYZM = "uc_jz_b_bdsjh_Byzm";
    public static final String UC_BDXS_BTG = "uc_bdxs_Btg";
    public static final String UC_XS_ZCZH_BYZM = "uc_xs_zczh_Byzm";
    public static final String UC_BDXS_BBDXS = "uc_bdxs_Bbdxs";
    public static final String UC_JZ_ZCZH_BYZM = "uc_jz_zczh_Byzm";
    public static final String UC_BDXS_BZXFW = "uc_bdxs_Bzxfw";
    public static final String UC_XS_BDSJH_ZC_BYZM = "uc_xs_bdsjh_zc_Byzm";
    public static final String UC_WSXX_BWC = "uc_wsxx_Bwc";
    public static final String UC_JZ_BDSJH_ZC_BYZM = "uc_jz_bdsjh_zc_Byzm";
    public static final String UC_GRXX_BTX = "uc_grxx_Btx";
    public static final String UC_XS_JHZH_BYZM = "uc_xs_jhzh_Byzm";
    public static final String UC_GRXX_BNC = "uc_grxx_Bnc";
    public static final String UC_JZ_JHZH_BYZM = "uc_jz_jhzh_Byzm";
    public static final String UC_GRXX_BXB = "uc_grxx_Bxb";
    public static final String UC_XS_ZHMM_BYZM = "uc_xs_zhmm_Byzm";
    public static final String UC_GRXX_BXXJD = "uc_grxx_Bxxjd";
    public static final String UC_JZ_ZHMM_BYZM = "uc_jz_zhmm_Byzm";
    public static final String UC_GRXX_BXXQK = "uc_grxx_Bxxqk";
    public static final String UC_GRXX_BZHBD = "uc_grxx_Bzhbd";
    public static final String UC_GRXX_BXGMM = "uc_grxx_Bxgmm";
    /**
     * Placed after the uc_grxx_ keys rather than next to the other uc_zhbd_ keys at the top of the
     * class.
     */
    public static final String UC_ZHBD_BYHM = "uc_zhbd_Byhm";
}
