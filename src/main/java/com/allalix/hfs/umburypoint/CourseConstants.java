/*
 * String keys for course screens, one constant per key. Most values are course_, then a screen
 * segment, then a final segment that starts with a capital B or P. Each constant name is its value
 * in upper case, so a key's real letter case shows only in the value. Values are case-sensitive
 * strings: changing the case of one letter makes a different key, even though every reference
 * still compiles.
 */
package com.allalix.hfs.umburypoint;

public class CourseConstants {
    /**
     * Values are kept exactly as written, mixed case included. Two constants with the same final
     * segment but different screen segments, such as COURSE_ZBK_PZFCG and COURSE_KCDDZF_PZFCG, are
     * different keys.
     */
    public static final String COURSE_ZBKKCB_BMYT = "course_zbkkcb_Bmyt";
    public static final String COURSE_KCZY_BJRJS = "course_kczy_Bjrjs";
    public static final String COURSE_KCZY_BZYKJ = "course_kczy_Bzykj";
    public static final String COURSE_KCZY_KJWKST_BQX = "course_kczy_kjwkst_Bqx";
    public static final String COURSE_KCZY_KJWKSTK_BKCZY = "course_kczy_kjwkstk_Bkczy";
    public static final String COURSE_KCZY_BFX = "course_kczy_Bfx";
    public static final String COURSE_KCZY_BKCJS = "course_kczy_Bkcjs";
    public static final String COURSE_KCZY_BKCDG = "course_kczy_Bkcdg";
    public static final String COURSE_KCZY_BCWHY = "course_kczy_Bcwhy";
    public static final String COURSE_KCZY_BLJBM = "course_kczy_Bljbm";
    public static final String COURSE_KCZY_KCCTTK_BQX = "course_kczy_kccttk_Bqx";
    public static final String COURSE_KCZY_KCCTTK_BJX = "course_kczy_kccttk_Bjx";
    public static final String COURSE_KCZY_BBMKHF = "course_kczy_Bbmkhf";
    public static final String COURSE_KCZY_BYBM = "course_kczy_Bybm";
    public static final String COURSE_KCDDZF_BHBYH = "course_kcddzf_Bhbyh";
    public static final String COURSE_KCDDZF_BXZXB = "course_kcddzf_Bxzxb";
    public static final String COURSE_KCDDZF_BQXXB = "course_kcddzf_Bqxxb";
    public static final String COURSE_KCDDZF_BBMXZ = "course_kcddzf_Bbmxz";
    public static final String COURSE_KCDDZF_BQRZF = "course_kcddzf_Bqrzf";
    /**
     * Has a middle segment between the screen segment and the final B segment, as
     * COURSE_KCZY_KJWKST_BQX and COURSE_KCDDZF_FHTC_BHY also do.
     */
    public static final String COURSE_KCDDZF_QXZFTK_BQD = "course_kcddzf_qxzftk_Bqd";
    public static final String COURSE_KJXQ_BGKKCHF = "course_kjxq_Bgkkchf";
    public static final String COURSE_KJXQ_BWSCHF = "course_kjxq_Bwschf";
    public static final String COURSE_KCBMCG_BCKKC = "course_kcbmcg_Bckkc";
    public static final String COURSE_KCBMCG_BYJJQ = "course_kcbmcg_Byjjq";
    public static final String COURSE_ZBKKCB_BDJKJ = "course_zbkkcb_Bdjkj";
    public static final String COURSE_KCZY_BLSJS = "course_kczy_Blsjs";
    public static final String COURSE_ZBK_BLBT = "course_zbk_Blbt";
    public static final String COURSE_KCZY_BYJJQ = "course_kczy_Byjjq";
    public static final String COURSE_ZBK_BMFGDKC = "course_zbk_Bmfgdkc";
    /**
     * The final segment starts with P rather than B; the same is true of COURSE_ZBK_PLQCG and
     * COURSE_ZBK_PZFCG.
     */
    public static final String COURSE_KCDDZF_PZFCG = "course_kcddzf_Pzfcg";
    public static final String COURSE_ZBK_BMFKC = "course_zbk_Bmfkc";
    public static final String COURSE_ZBK_BLBK = "course_zbk_Blbk";
    public static final String COURSE_KCDDZF_FHTC_BHY = "course_kcddzf_fhtc_Bhy";
    public static final String COURSE_LBK_BKC = "course_lbk_Bkc";
    public static final String COURSE_KCDDZF_FHTC_BHH = "course_kcddzf_fhtc_Bhh";
    /**
     * From here on, some values break the course_ pattern. This one starts with zbk_ and ends in
     * _click, with no capitalised segment.
     */
    public static final String ZBK_KCJS_CWHY_CLICK = "zbk_kcjs_cwhy_click";
    public static final String COURSE_KCBMCG_JQTC_BQD = "course_kcbmcg_jqtc_Bqd";
    /**
     * Starts with kc_ instead of course_, and ends in _show.
     */
    public static final String KC_ZBK_KCJS_SHOW = "kc_zbk_kcjs_show";
    public static final String COURSE_KCBMCG_JQTC_BQX = "course_kcbmcg_jqtc_Bqx";
    /**
     * The prefix here is hy109_, digits included.
     */
    public static final String HY109_KC_KCJS_CWHY_CLICK = "hy109_kc_kcjs_cwhy_click";
    /**
     * The course_zbj_ keys share one screen segment but are interleaved with other keys, so look
     * them up by value prefix rather than by position.
     */
    public static final String COURSE_ZBJ_BJS = "course_zbj_Bjs";
    public static final String KC_KCJS_LJBM_CLICK = "kc_kcjs_ljbm_click";
    public static final String COURSE_ZBJ_BFY = "course_zbj_Bfy";
    /**
     * All lowercase, with four segments and no B or P segment.
     */
    public static final String ZBK_GMCG_SELF_IN = "zbk_gmcg_self_in";
    public static final String COURSE_ZBJ_BTC = "course_zbj_Btc";
    public static final String COURSE_ZBK_PLQCG = "course_zbk_Plqcg";
    public static final String COURSE_ZBK_BNJSX = "course_zbk_Bnjsx";
    public static final String COURSE_LQCG_BRQ = "course_lqcg_Brq";
    public static final String COURSE_ZBK_NJSX_BXZNJ = "course_zbk_njsx_Bxznj";
    public static final String COURSE_LQCG_BGB = "course_lqcg_Bgb";
    public static final String COURSE_ZBK_BWQJX = "course_zbk_Bwqjx";
    public static final String COURSE_DDXQ_BGMXB = "course_ddxq_Bgmxb";
    public static final String COURSE_ZBK_BWDKC = "course_zbk_Bwdkc";
    public static final String COURSE_ZBK_PZFCG = "course_zbk_Pzfcg";
    public static final String COURSE_ZBK_BJJKK = "course_zbk_Bjjkk";
    public static final String COURSE_ZFCG_BRQ = "course_zfcg_Brq";
    public static final String COURSE_ZBK_BKMFL = "course_zbk_Bkmfl";
    public static final String COURSE_ZFCG_BGB = "course_zfcg_Bgb";
    public static final String COURSE_ZBK_BKMKC = "course_zbk_Bkmkc";
    /**
     * From here on, the lines alternate between values ending in _click and values whose final
     * segment starts with a capital B.
     */
    public static final String COURSE_SYLBGG_KCZY_CLICK = "course_sylbgg_kczy_click";
    public static final String COURSE_WQJX_BKMSX = "course_wqjx_Bkmsx";
    public static final String COURSE_SYLBGG_VIPQY_CLICK = "course_sylbgg_vipqy_click";
    public static final String COURSE_WQZJX_BXZKM = "course_wqzjx_Bxzkm";
    public static final String COURSE_KCZY_CLICK = "course_kczy_click";
    public static final String COURSE_WQJX_BZBK = "course_wqjx_Bzbk";
    public static final String COURSE_KCZY_KC_CLICK = "course_kczy_kc_click";
    public static final String COURSE_WDKC_BDSKC = "course_wdkc_Bdskc";
    public static final String COURSE_KCXQ_FHY_MFSP_CLICK = "course_kcxq_fhy_mfsp_click";
    public static final String COURSE_WDKC_BJSKC = "course_wdkc_Bjskc";
    public static final String COURSE_KCXQ_FHY_FFSP_CLICK = "course_kcxq_fhy_ffsp_click";
    public static final String COURSE_WDKC_BKCB = "course_wdkc_Bkcb";
    public static final String COURSE_KCXQ_HY_SP_CLICK = "course_kcxq_hy_sp_click";
    public static final String COURSE_WDKC_BKC = "course_wdkc_Bkc";
    public static final String COURSE_KCXQ_KTHY_CLICK = "course_kcxq_kthy_click";
    public static final String COURSE_ZBKKCB_BJT = "course_zbkkcb_Bjt";
    public static final String COURSE_SYTCGG_KTHY_CLICK = "course_sytcgg_kthy_click";
    public static final String COURSE_ZBKKCB_BNY = "course_zbkkcb_Bny";
    /**
     * The last constant. Its value, like every other _click key here, is entirely lowercase.
     */
    public static final String COURSE_KCXQ_KTHYCG_CLICK = "course_kcxq_kthycg_click";

}
