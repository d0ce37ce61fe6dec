/*
 * Holds event-code strings as compile-time constants, each value being its name in lower case.
 */
package com.allalix.hfs.umburypoint;

/**
 * 放置一些不好归类的业务
 */
public class OtherConstants {

    //家长端jpush 消息点编码
    public static final String HFS_PARENT_JPUSH_CLICK = "hfs_parent_jpush_click";

    /**
     * 家长帮助--服务号申请
     */
    public static final String HFS_PAR_WX_SQ = "hfs_par_wx_sq";
    /**
     * 学生帮助--服务号申请
     */
    public static final String HFS_STU_WX_SQ = "hfs_stu_wx_sq";
    /**
     * These two codes share the gzgzh_h5_sqcg prefix and differ only in their last segment.
     */
    public static final String GZGZH_H5_SQCG_GZ = "gzgzh_h5_sqcg_gz";
    public static final String GZGZH_H5_SQCG_CG = "gzgzh_h5_sqcg_cg";

}
