/*
 * Declares a flat set of public string constants for other code to reference instead of typing the
 * literals; the class has no methods or state. Each value is the constant's name in lower case
 * with the underscores kept, except that the first letter of the final segment is a capital, so
 * JF_RW_BQD holds "jf_rw_Bqd". JF_GNJTCF_JFBZQDH is the one entry whose value stays fully lower
 * case. No two values are equal, so each name stands for a distinct key.
 */
package com.allalix.hfs.umburypoint;

/**
 * Every field is static final and set from a literal, which makes each a compile-time constant.
 * Classes that read one get the literal copied in when they are built, so editing a value here
 * only takes effect in classes that are rebuilt too.
 */
public class JFConstants {
    /**
     * Entries are not grouped by prefix: jf_rw keys start here, but more follow near the end of
     * the file. Search the whole list before adding one, since a repeated value would make two
     * names stand for the same key.
     */
    public static final String JF_RW_BQD = "jf_rw_Bqd";
    public static final String JF_RW_BXSRW = "jf_rw_Bxsrw";
    public static final String JF_RW_XSRW_BQW = "jf_rw_xsrw_Bqw";
    public static final String JF_RW_XSRW_BLQ = "jf_rw_xsrw_Blq";
    public static final String JF_RW_BMZRW = "jf_rw_Bmzrw";
    public static final String JF_RW_MZRW_BQW = "jf_rw_mzrw_Bqw";
    public static final String JF_RW_MZRW_BLQ = "jf_rw_mzrw_Blq";
    public static final String JF_SC_BDHJL = "jf_sc_Bdhjl";
    public static final String JF_SC_BZJF = "jf_sc_Bzjf";
    public static final String JF_SC_BCXB = "jf_sc_Bcxb";
    public static final String JF_SC_BHG = "jf_sc_Bhg";
    public static final String JF_SC_HG_BSPXQ = "jf_sc_hg_Bspxq";
    public static final String JF_SC_HG_BDH = "jf_sc_hg_Bdh";
    public static final String JF_SC_HG_BQR = "jf_sc_hg_Bqr";
    public static final String JF_SC_BCJ = "jf_sc_Bcj";
    public static final String JF_SC_BKSCJ = "jf_sc_Bkscj";
    /**
     * The zhph and zph sets below carry the same four final segments, so only the middle segment
     * tells them apart; mixing up ZHPH and ZPH in a name silently picks the other key.
     */
    public static final String JF_PHB_BSM = "jf_phb_Bsm";
    public static final String JF_PHB_BZPH = "jf_phb_Bzph";
    public static final String JF_PHB_ZHPH_BGRPH = "jf_phb_zhph_Bgrph";
    public static final String JF_PHB_ZHPH_BGRPHZFL = "jf_phb_zhph_Bgrphzfl";
    public static final String JF_PHB_ZHPH_BJTPH = "jf_phb_zhph_Bjtph";
    public static final String JF_PHB_ZHPH_BJTPHZFL = "jf_phb_zhph_Bjtphzfl";
    public static final String JF_PHB_BZHP = "jf_phb_Bzhp";
    public static final String JF_PHB_ZPH_BGRPH = "jf_phb_zph_Bgrph";
    public static final String JF_PHB_ZPH_BGRPHZFL = "jf_phb_zph_Bgrphzfl";
    public static final String JF_PHB_ZPH_BJTPH = "jf_phb_zph_Bjtph";
    public static final String JF_PHB_ZPH_BJTPHZFL = "jf_phb_zph_Bjtphzfl";
    public static final String JF_GNQTCF_PPMFX = "jf_gnqtcf_Ppmfx";
    public static final String JF_GNQTCF_PCJPK = "jf_gnqtcf_Pcjpk";
    public static final String JF_GNQTCF_PBJCY = "jf_gnqtcf_Pbjcy";
    public static final String JF_GNQTCF_PMNCJ = "jf_gnqtcf_Pmncj";
    public static final String JF_GNQTCF_PCTB = "jf_gnqtcf_Pctb";
    public static final String JF_GNQTCF_PXBDA = "jf_gnqtcf_Pxbda";
    public static final String JF_GNQTCF_PTBXLX = "jf_gnqtcf_Ptbxlx";
    public static final String JF_GNQTCF_PZNLX = "jf_gnqtcf_Pznlx";
    public static final String JF_GNQTCF_BZJF = "jf_gnqtcf_Bzjf";
    public static final String JF_GNQTCF_BCXB = "jf_gnqtcf_Bcxb";
    public static final String JF_GNQTCF_BJFGM = "jf_gnqtcf_Bjfgm";
    public static final String JF_GNQTCF_BXBGM = "jf_gnqtcf_Bxbgm";
    public static final String JF_GNQTCF_BLJSY = "jf_gnqtcf_Bljsy";
    /**
     * The cwhy keys reuse final segments of the earlier gnqtcf P-keys but start them with B
     * instead of P, so each such pair differs in two places and no value collides.
     */
    public static final String JF_GNQTCF_CWHY_BBJCY = "jf_gnqtcf_cwhy_Bbjcy";
    public static final String JF_GNQTCF_CWHY_BCJPK = "jf_gnqtcf_cwhy_Bcjpk";
    public static final String JF_GNQTCF_CWHY_BMNCJ = "jf_gnqtcf_cwhy_Bmncj";
    public static final String JF_GNQTCF_CWHY_BPMFX = "jf_gnqtcf_cwhy_Bpmfx";
    public static final String JF_GNQTCF_CWHY_BXBDA = "jf_gnqtcf_cwhy_Bxbda";
    public static final String JF_GNQTCF_CWHY_BZSDLX = "jf_gnqtcf_cwhy_Bzsdlx";
    public static final String JF_GNQTCF_CWHY_BZNLX = "jf_gnqtcf_cwhy_Bznlx";
    public static final String JF_GNQTCF_CWHY_BTJFX = "jf_gnqtcf_cwhy_Btjfx";
    public static final String JF_SC_BSCZL = "jf_sc_Bsczl";
    public static final String JF_SC_SCZL_BXZZLSP = "jf_sc_sczl_Bxzzlsp";
    public static final String JF_SC_SCZL_XZZLSP_BXZTX = "jf_sc_sczl_xzzlsp_Bxztx";
    public static final String JF_SC_SCZL_XZZLSP_XZTX_BWYZS = "jf_sc_sczl_xzzlsp_xztx_Bwyzs";
    public static final String JF_SC_SCZL_XZZLSP_XZTX_BXTXY = "jf_sc_sczl_xzzlsp_xztx_Bxtxy";
    public static final String JF_SC_SCZL_XZZLSP_XZTX_WYZS_BXZJY = "jf_sc_sczl_xzzlsp_xztx_wyzs_Bxzjy";
    public static final String JF_SC_SCZL_XZZLSP_XZTX_WYZS_BGST = "jf_sc_sczl_xzzlsp_xztx_wyzs_Bgst";
    public static final String JF_SC_SCZL_XZZLSP_XZTX_XTXY_BGST = "jf_sc_sczl_xzzlsp_xztx_xtxy_Bgst";
    public static final String JF_SC_SCZL_XTXY_BQRXY = "jf_sc_sczl_xtxy_Bqrxy";
    public static final String JF_GNQTCF_BGNQTCZL = "jf_gnqtcf_Bgnqtczl";
    public static final String JF_RW_BYQJZQW = "jf_rw_Byqjzqw";
    public static final String JF_RW_BYQJZLQ = "jf_rw_Byqjzlq";
    public static final String JF_RW_BYQTXQW = "jf_rw_Byqtxqw";
    public static final String JF_RW_BYQTXLQ = "jf_rw_Byqtxlq";
    public static final String JF_RW_BYQ = "jf_rw_Byq";
    public static final String JF_GNQTCF_PDHCG = "jf_gnqtcf_Pdhcg";
    public static final String JF_GNQTCF_BLJGM = "jf_gnqtcf_Bljgm";
    /**
     * The kf-prefixed keys are the only ones here that do not start with jf.
     */
    public static final String KF_XFSC_BSP = "kf_xfsc_Bsp";
    public static final String KF_XFSC_BWYDH = "kf_xfsc_Bwydh";
    public static final String KF_XFSC_BQRDH = "kf_xfsc_Bqrdh";
    public static final String KF_XFSC_QRSJXX_BQRDH = "kf_xfsc_qrsjxx_Bqrdh";
    public static final String JF_RW_BGZBDWXQW = "jf_rw_Bgzbdwxqw";
    public static final String JF_RW_BGZBDWXLQ = "jf_rw_Bgzbdwxlq";
    /**
     * The value is fully lower case and breaks the capitalised-final-segment pattern, so anything
     * matching keys must use it exactly as written.
     */
    public static final String JF_GNJTCF_JFBZQDH = "jf_gnjtcf_jfbzqdh";
    public static final String JF_RW_BSC = "jf_rw_Bsc";
    public static final String JF_RW_BPHB = "jf_rw_Bphb";
}
