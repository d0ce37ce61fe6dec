/*
 * Turns feed interactions into named statistics events. List shows and clicks, favorite, like and
 * share toggles, per-platform shares and detail stay time are each mapped from a FeedPageType
 * (and, for shows and clicks, a FeedCustomType) to at most two event-id constants. Those ids go to
 * logEvent or logStayEvent with the feed id, or "@" for entry items, as parameter. One lazily
 * created instance holds nine per-page maps of feeds already shown, so trackFeedShow logs a feed
 * once per list page until clearShownFeeds empties that page's map. Shows also record the feed id
 * through HfsCommonPref, clicks report it to a FeedTask, and shares record it through
 * HfsCommonPref before any event.
 */
package com.allalix.hfs.score;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.score.enums.FeedPageType;
import com.allalix.yxrequest.column.entity.ColumnDetail;
import com.allalix.yxrequest.feed.entity.Feed;
import com.allalix.yxrequest.feed.entity.FeedContent;
import com.allalix.yxrequest.feed.entity.FeedCrmContent;
import com.allalix.yxrequest.feed.enums.FeedCustomType;
import com.allalix.yxrequest.feed.enums.FeedFunctionType;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements FeedStatisticsListener and is reached through getInstance. Every track method
 * switches on the page type or custom type it is given, and no switch has a default that logs, so
 * a value without a case passes through without an event. Adding a page type therefore means
 * adding a case to each method that should log for it, and to markFeedShown and clearShownFeeds if
 * it needs deduplication.
 */
public final class FeedStatistics implements FeedStatisticsListener {

    private static final String TAG = "com.allalix.hfs.score.FeedStatistics";

    //页内事件
    public static final String HOME_SELF_STAY = "sy_home_self_stay";
    /**
     * Feed-list ids for the home, RB and LMZY lists. trackListShow and trackListClick log these
     * with the feed id as parameter, and PAGE_TJ is mapped onto the home pair instead of having a
     * pair of its own.
     */
    public static final String HOME_FEED_LIST_SHOW = "sy_home_feedlb_show";
    public static final String HOME_FEED_CLICK = "sy_home_feed_click";
    public static final String HOME_FEED_LIST_SWIPE_DOWN = "sy_feedlb_xlsx_swipe_down";
    public static final String HOME_FEED_LIST_SWIPE_UP = "sy_feedlb_shsx_swipe_up";
    public static final String HOME_FEED_LIST_STROKE_UP = "sy_home_feedlb_stroke_up";
    public static final String HOME_RB_CLICK = "sy_home_rb_click";
    public static final String HOME_RECOMMEND_REFRESH_CLICK = "sy_tj_djsx_click";
    public static final String MINE_HOME_FAV_CLICK = "wd_home_wdsc_click";
    public static final String MINE_HOME_READ_CLICK = "wd_home_wdyd_click";
    public static final String MINE_READ_FAV_CLICK = "wd_wdyd_wdsc_click";
    public static final String MINE_READ_LIKE_CLICK = "wd_wdyd_wddz_click";
    public static final String MINE_READ_SHARE_CLICK = "wd_wdyd_wdfx_click";
    public static final String MINE_READ_HISTORY_CLICK = "wd_wdyd_ydls_click";
    public static final String MINE_READ_COLUMN_SHOW = "wd_wdyd_wdlm_show";
    public static final String MINE_READ_COLUMN_CLICK = "wd_wdyd_wdlm_click";
    public static final String FEED_INFO_CLICK = "feed_feedxx_djtd_click";
    public static final String RB_FEED_LIST_SHOW = "sy_rb_feedlb_show";
    public static final String RB_FEED_LIST_CLICK = "sy_rb_feedlb_click";
    public static final String LMZY_FEED_LIST_SHOW = "feed_lmzy_feedlb_show";
    public static final String LMZY_FEED_LIST_CLICK = "feed_lmzy_feedlb_click";
    public static final String LMZY_FEED_YMBS_SHOW = "feed_lmzy_ymbs_show";

    //首页事件
    public static final String HOME_FUDAO_SHOW = "sy_home_fdgg_show";
    /**
     * Entry show ids, logged with the fixed parameter "@" rather than a feed id. HOME_FUDAO_SHOW
     * and HOME_LIVE_SHOW are chosen directly by trackFeedShow from the custom type. The rest are
     * chosen by trackFunctionShow after FeedFunctionType.getEnum resolves the function sub-type.
     */
    public static final String HOME_EXAM_SHOW = "sy_home_ksdl_show";
    public static final String HOME_LIVE_SHOW = "sy_home_zbkgg_show";
    public static final String HOME_ERROR_BOOK_SHOW = "sy_home_ctbdl_show";
    public static final String HOME_PK_SHOW = "sy_home_cjpkdl_show";
    public static final String HOME_STUDY_TIMELINE_SHOW = "sy_home_tbxdl_show";
    public static final String HOME_HOMEWORK_MASTER_SHOW = "sy_home_zydsdl_show";
    public static final String HOME_CROSS_SHOW = "sy_home_bjcydl_show";
    public static final String HOME_RECOMMEND_SHOW = "sy_home_tj_show";

    /**
     * Click counterparts of the entry ids, also logged with "@". trackFeedClick and
     * trackFunctionClick choose among them the same way the show methods do. The wallet pair is
     * reached only through function entries.
     */
    public static final String HOME_MY_WALLET_SHOW = "sy_home_wdqbdl_show";                                  //首页-我的钱包入口展示
    public static final String HOME_MY_WALLET_CLICK = "sy_home_wdqbdl_click";                                //首页-我的钱包入口点击
    public static final String HOME_FUDAO_CLICK = "sy_home_fdgg_click";                                      //首页-辅导公告入口点击
    public static final String HOME_EXAM_CLICK = "sy_home_ksdl_click";                                       //首页-考试入口点击
    public static final String HOME_LIVE_CLICK = "sy_home_zbkgg_click";                                      //首页-直播入口点击
    public static final String HOME_ERROR_BOOK_CLICK = "sy_home_ctbdl_click";                                //首页-错题本入口点击
    public static final String HOME_PK_CLICK = "sy_home_cjpkdl_click";                                       //首页-成绩PK入口点击
    public static final String HOME_STUDY_TIMELINE_CLICK = "sy_home_tbxdl_click";
    public static final String HOME_HOMEWORK_MASTER_CLICK = "sy_home_zydsdl_click";                          //首页-作业大师入口点击
    public static final String HOME_CROSS_CLICK = "sy_home_bjcydl_click";
    public static final String HOME_RECOMMEND_CLICK = "sy_home_tj_click";                                    //首页-推荐流item点击
    public static final String HOME_MINE_COLUMN_CLICK = "sy_wddy_wdlm_click";                                //首页我的订阅栏目点击

    //小程序
    public static final String MINI_PROGRAM_CLICK = "sy_xcx_djxcx_click";                         //点击小程序

    //订阅
    public static final String HOME_MINE_SUB_CLICK = "sy_home_wddy_click";                         //订阅首页点击
    public static final String HOME_MINE_SUB_MORE_CLICK = "sy_wddy_ckgd_click";
    public static final String HOME_MINE_SUB_RECOMMEND_CLICK = "sy_wddy_lmtj_click";                         //栏目推荐点击
    public static final String HOME_MINE_SUB_COLUMN_CLICK = "sy_wddy_lmdy_click";                            //栏目订阅
    /**
     * PAGE_WDDY is logged with this HOME_MINE_SUB pair by trackListClick and trackListShow; there
     * is no WDDY-prefixed list id.
     */
    public static final String HOME_MINE_SUB_LIST_CLICK = "sy_wddy_feedlb_click";                            //栏目订阅feed列表
    public static final String HOME_MINE_SUB_LIST_SHOW = "sy_wddy_feedlb_show";                       //栏目订阅feed列表展示

    //-----------免费订阅------------
    public static final String ALL_COLUMN_SUB_CLICK = "feed_qblm_lmdy_click";
    public static final String ALL_COLUMN_CANCEL_SUB_CLICK = "feed_qblm_lmqxdy_click";

    public static final String MINE_SUB_COLUMN_CLICK = "feed_wddy_lmdy_click";
    public static final String MINE_SUB_COLUMN_CANCEL_SUB_CLICK = "feed_wddy_lmqxdy_click";

    /**
     * The four MINE list pairs. trackListShow and trackListClick map PAGE_FAVORITE, PAGE_PRAISE,
     * PAGE_SHARE and PAGE_HISTORY onto the FAV, LIKE, SHARE and HISTORY pairs respectively.
     */
    public static final String MINE_FAV_LIST_CLICK = "wd_wdsc_feedlb_click";
    public static final String MINE_FAV_LIST_SHOW = "wd_wdsc_feedlb_show";

    public static final String MINE_LIKE_LIST_CLICK = "wd_wddz_feedlb_click";
    public static final String MINE_LIKE_LIST_SHOW = "wd_wddz_feedlb_show";

    public static final String MINE_SHARE_LIST_CLICK = "wd_wdfx_feedlb_click";
    public static final String MINE_SHARE_LIST_SHOW = "wd_wdfx_feedlb_show";

    public static final String MINE_HISTORY_LIST_CLICK = "wd_ydls_feedlb_click";
    public static final String MINE_HISTORY_LIST_SHOW = "wd_ydls_feedlb_show";

    //feed详情页
    public static final String HOME_DETAIL_SELF_STAY = "sy_feedxq_self_stay";                                 //feed详情页停留
    /**
     * Every detail block from here on has the same shape: a prefix per source page, with suffixes
     * for stay, share, like and unlike, favorite and unfavorite, recommend show and click, and
     * recommend stay. trackFavorite, trackPraise, trackShare, trackStayDuration and the detail
     * cases of trackListShow and trackListClick choose a block by page type. PAGE_TJ and
     * PAGE_TJ_DETAIL also resolve to this HOME block.
     */
    public static final String HOME_DETAIL_SHARE_CLICK = "sy_feedxq_zf_click";                                // 转发点击
    public static final String HOME_DETAIL_LIKE_CLICK = "sy_feedxq_dz_click";                                 // 点赞点击
    public static final String HOME_DETAIL_CANCEL_LIKE_CLICK = "sy_feedxq_qxdz_click";                           // 取消点赞
    public static final String HOME_DETAIL_FAV_CLICK = "sy_feedxq_sc_click";                                 // 收藏点击
    public static final String HOME_DETAIL_CANCEL_FAV_CLICK = "sy_feedxq_qxsc_click";                           // 取消收藏
    public static final String HOME_DETAIL_RECOMMEND_CLICK = "sy_feedxq_tjlb_click";                           // 推荐点击
    public static final String HOME_DETAIL_RECOMMEND_SHOW = "sy_feedxq_tjlb_show";                             // 推荐展示
    /**
     * Only the HOME and MINE blocks have per-platform share ids, and trackShareToPlatform chooses
     * between exactly these two sets.
     */
    public static final String HOME_DETAIL_SHARE_MOMENTS_CLICK = "sy_feedxq_zfpyq_click";                         // 转发朋友圈
    public static final String HOME_DETAIL_SHARE_WECHAT_CLICK = "sy_feedxq_zfwx_click";                            // 转发微信
    public static final String HOME_DETAIL_SHARE_QQ_CLICK = "sy_feedxq_zfqqhy_click";                           // 分享到qq
    public static final String HOME_DETAIL_SHARE_QZONE_CLICK = "sy_feedxq_zfqqkj_click";                         // 转发qq空间
    public static final String HOME_DETAIL_SHARE_WEIBO_CLICK = "sy_feedxq_zfwb_click";                            // 转发微博
    public static final String HOME_RECOMMEND_DETAIL_STAY = "sy_tjdkdfeedxq_self_stay";                         // 查看推荐流停留

    /**
     * The MINE block is logged only for PAGE_FAVORITE and PAGE_FAVORITE_DETAIL, each time together
     * with the matching MINE_FAV id. Its per-platform share ids are used for every page that
     * trackShareToPlatform does not treat as home.
     */
    public static final String MINE_DETAIL_SELF_STAY = "wd_feedxq_self_stay";                                 // feed详情页
    public static final String MINE_DETAIL_SHARE_CLICK = "wd_feedxq_zf_click";                                // 转发点击
    public static final String MINE_DETAIL_LIKE_CLICK = "wd_feedxq_dz_click";                                 // 点赞点击
    public static final String MINE_DETAIL_CANCEL_LIKE_CLICK = "wd_feedxq_qxdz_click";                           // 取消点赞
    public static final String MINE_DETAIL_FAV_CLICK = "wd_feedxq_sc_click";                                 // 收藏点击
    public static final String MINE_DETAIL_CANCEL_FAV_CLICK = "wd_feedxq_qxsc_click";                           // 取消收藏
    public static final String MINE_DETAIL_RECOMMEND_CLICK = "wd_feedxq_tjlb_click";                           // 推荐点击
    public static final String MINE_DETAIL_RECOMMEND_SHOW = "wd_feedxq_tjlb_show";                             // 推荐展示
    public static final String MINE_DETAIL_SHARE_MOMENTS_CLICK = "wd_feedxq_zfpyq_click";                         // 转发朋友圈
    public static final String MINE_DETAIL_SHARE_WECHAT_CLICK = "wd_feedxq_zfwx_click";                            // 转发微信
    public static final String MINE_DETAIL_SHARE_QQ_CLICK = "wd_feedxq_zfqqhy_click";                           // 分享到qq
    public static final String MINE_DETAIL_SHARE_QZONE_CLICK = "wd_feedxq_zfqqkj_click";                         // 转发qq空间
    public static final String MINE_DETAIL_SHARE_WEIBO_CLICK = "wd_feedxq_zfwb_click";                            // 转发微博
    public static final String MINE_RECOMMEND_DETAIL_STAY = "wd_tjdkdfeedxq_self_stay";                         // 查看推荐流停留

    /**
     * The RB block is chosen for PAGE_RB and PAGE_RB_DETAIL in every detail method. Like the
     * blocks after MINE, it has no per-platform share ids.
     */
    public static final String RB_DETAIL_SELF_STAY = "rb_feedxq_self_stay";                                 // feed详情页
    public static final String RB_DETAIL_SHARE_CLICK = "rb_feedxq_zf_click";                                // 转发点击
    public static final String RB_DETAIL_LIKE_CLICK = "rb_feedxq_dz_click";                                 // 点赞点击
    public static final String RB_DETAIL_CANCEL_LIKE_CLICK = "rb_feedxq_qxdz_click";                           // 取消点赞
    public static final String RB_DETAIL_FAV_CLICK = "rb_feedxq_sc_click";                                 // 收藏点击
    public static final String RB_DETAIL_CANCEL_FAV_CLICK = "rb_feedxq_qxsc_click";                           // 取消收藏
    public static final String RB_DETAIL_RECOMMEND_CLICK = "rb_feedxq_tjlb_click";                           // 推荐点击
    public static final String RB_DETAIL_RECOMMEND_SHOW = "rb_feedxq_tjlb_show";                             // 推荐展示
    public static final String RB_RECOMMEND_DETAIL_STAY = "rb_tjdkdfeedxq_self_stay";                        // 查看推荐流停留


    /**
     * The LMZY block is chosen for PAGE_LMZY and PAGE_LMZY_DETAIL. Only the detail type logs its
     * recommend pair in trackListShow and trackListClick; the PAGE_LMZY list itself uses
     * LMZY_FEED_LIST_SHOW and LMZY_FEED_LIST_CLICK.
     */
    public static final String LMZY_DETAIL_SELF_STAY = "lmzy_feedxq_self_stay";                                 // feed详情页
    public static final String LMZY_DETAIL_SHARE_CLICK = "lmzy_feedxq_zf_click";                                // 转发点击
    public static final String LMZY_DETAIL_LIKE_CLICK = "lmzy_feedxq_dz_click";                                 // 点赞点击
    public static final String LMZY_DETAIL_CANCEL_LIKE_CLICK = "lmzy_feedxq_qxdz_click";                           // 取消点赞
    public static final String LMZY_DETAIL_FAV_CLICK = "lmzy_feedxq_sc_click";                                 // 收藏点击
    public static final String LMZY_DETAIL_CANCEL_FAV_CLICK = "lmzy_feedxq_qxsc_click";                         // 取消收藏
    public static final String LMZY_DETAIL_RECOMMEND_CLICK = "lmzy_feedxq_tjlb_click";                         // 推荐点击
    public static final String LMZY_DETAIL_RECOMMEND_SHOW = "lmzy_feedxq_tjlb_show";                           // 推荐展示
    public static final String LMZY_RECOMMEND_DETAIL_STAY = "lmzy_tjdkdfeedxq_self_stay";                        // 查看推荐流停留

    //  订阅
    public static final String MINE_SUB_DETAIL_SELF_STAY = "wddy_feedxq_self_stay";                                 // feed详情页
    /**
     * PAGE_WDDY and PAGE_WDDY_DETAIL log from this MINE_SUB block in every detail method.
     */
    public static final String MINE_SUB_DETAIL_SHARE_CLICK = "wddy_feedxq_zf_click";                                // 转发点击
    public static final String MINE_SUB_DETAIL_LIKE_CLICK = "wddy_feedxq_dz_click";                                 // 点赞点击
    public static final String MINE_SUB_DETAIL_CANCEL_LIKE_CLICK = "wddy_feedxq_qxdz_click";                           // 取消点赞
    public static final String MINE_SUB_DETAIL_FAV_CLICK = "wddy_feedxq_sc_click";                                 // 收藏点击
    public static final String MINE_SUB_DETAIL_CANCEL_FAV_CLICK = "wddy_feedxq_qxsc_click";                           // 取消收藏
    public static final String MINE_SUB_DETAIL_RECOMMEND_CLICK = "wddy_feedxq_tjlb_click";                           // 推荐点击
    public static final String MINE_SUB_DETAIL_RECOMMEND_SHOW = "wddy_feedxq_tjlb_show";                             // 推荐展示
    public static final String MINE_SUB_RECOMMEND_DETAIL_STAY = "wddy_tjdkdfeedxq_self_stay";                         // 查看推荐流停留

    //  我的收藏
    public static final String MINE_FAV_DETAIL_SELF_STAY = "wdsc_feedxq_self_stay";                                 // feed详情页
    /**
     * Each use of a MINE_FAV id in this class comes right after a call with the matching
     * MINE_DETAIL or MINE_RECOMMEND id. One action on a favorite page therefore produces two
     * events, the MINE one first.
     */
    public static final String MINE_FAV_DETAIL_SHARE_CLICK = "wdsc_feedxq_zf_click";                                // 转发点击
    public static final String MINE_FAV_DETAIL_LIKE_CLICK = "wdsc_feedxq_dz_click";                                 // 点赞点击
    public static final String MINE_FAV_DETAIL_CANCEL_LIKE_CLICK = "wdsc_feedxq_qxdz_click";                           // 取消点赞
    public static final String MINE_FAV_DETAIL_FAV_CLICK = "wdsc_feedxq_sc_click";                                 // 收藏点击
    public static final String MINE_FAV_DETAIL_CANCEL_FAV_CLICK = "wdsc_feedxq_qxsc_click";                           // 取消收藏
    public static final String MINE_FAV_DETAIL_RECOMMEND_SHOW = "wdsc_feedxq_tjlb_show";                             // 推荐展示
    public static final String MINE_FAV_DETAIL_RECOMMEND_CLICK = "wdsc_feedxq_tjlb_click";                           // 推荐点击
    public static final String MINE_FAV_RECOMMEND_DETAIL_STAY = "wdsc_tjdkdfeedxq_self_stay";                         // 查看推荐流停留

    //  我点赞的
    public static final String MINE_LIKE_DETAIL_SELF_STAY = "wddz_feedxq_self_stay";                                 // feed详情页
    /**
     * Praise, share and history pages each log from their own block (MINE_LIKE, MINE_SHARE,
     * MINE_HISTORY), with one event per action, unlike the favorite page.
     */
    public static final String MINE_LIKE_DETAIL_SHARE_CLICK = "wddz_feedxq_zf_click";                                // 转发点击
    public static final String MINE_LIKE_DETAIL_LIKE_CLICK = "wddz_feedxq_dz_click";                                 // 点赞点击
    public static final String MINE_LIKE_DETAIL_CANCEL_LIKE_CLICK = "wddz_feedxq_qxdz_click";                           // 取消点赞
    public static final String MINE_LIKE_DETAIL_FAV_CLICK = "wddz_feedxq_sc_click";                                 // 收藏点击
    public static final String MINE_LIKE_DETAIL_CANCEL_FAV_CLICK = "wddz_feedxq_qxsc_click";                           // 取消收藏
    public static final String MINE_LIKE_DETAIL_RECOMMEND_SHOW = "wddz_feedxq_tjlb_show";                             // 推荐展示
    public static final String MINE_LIKE_DETAIL_RECOMMEND_CLICK = "wddz_feedxq_tjlb_click";                           // 推荐点击
    public static final String MINE_LIKE_RECOMMEND_DETAIL_STAY = "wddz_tjdkdfeedxq_self_stay";                         // 查看推荐流停留

    //  我转发的
    public static final String MINE_SHARE_DETAIL_SELF_STAY = "wdfx_feedxq_self_stay";                                 // feed详情页
    public static final String MINE_SHARE_DETAIL_SHARE_CLICK = "wdfx_feedxq_zf_click";                                // 转发点击
    public static final String MINE_SHARE_DETAIL_LIKE_CLICK = "wdfx_feedxq_dz_click";                                 // 点赞点击
    public static final String MINE_SHARE_DETAIL_CANCEL_LIKE_CLICK = "wdfx_feedxq_qxdz_click";                           // 取消点赞
    public static final String MINE_SHARE_DETAIL_FAV_CLICK = "wdfx_feedxq_sc_click";                                 // 收藏点击
    public static final String MINE_SHARE_DETAIL_CANCEL_FAV_CLICK = "wdfx_feedxq_qxsc_click";                           // 取消收藏
    public static final String MINE_SHARE_DETAIL_RECOMMEND_SHOW = "wdfx_feedxq_tjlb_show";                             // 推荐展示
    public static final String MINE_SHARE_DETAIL_RECOMMEND_CLICK = "wdfx_feedxq_tjlb_click";                           // 推荐点击
    public static final String MINE_SHARE_RECOMMEND_DETAIL_STAY = "wdfx_tjdkdfeedxq_self_stay";                         // 查看推荐流停留

    //  我的阅读历史
    public static final String MINE_HISTORY_DETAIL_SELF_STAY = "ydls_feedxq_self_stay";                                 // feed详情页
    /**
     * The history block is reached from PAGE_HISTORY and PAGE_HISTORY_DETAIL; the list type picks
     * DETAIL_SELF_STAY and the detail type picks RECOMMEND_DETAIL_STAY for stay time.
     */
    public static final String MINE_HISTORY_DETAIL_SHARE_CLICK = "ydls_feedxq_zf_click";                                // 转发点击
    public static final String MINE_HISTORY_DETAIL_LIKE_CLICK = "ydls_feedxq_dz_click";                                 // 点赞点击
    public static final String MINE_HISTORY_DETAIL_CANCEL_LIKE_CLICK = "ydls_feedxq_qxdz_click";                           // 取消点赞
    public static final String MINE_HISTORY_DETAIL_FAV_CLICK = "ydls_feedxq_sc_click";                                 // 收藏点击
    public static final String MINE_HISTORY_DETAIL_CANCEL_FAV_CLICK = "ydls_feedxq_qxsc_click";                           // 取消收藏
    public static final String MINE_HISTORY_DETAIL_RECOMMEND_SHOW = "ydls_feedxq_tjlb_show";                             // 推荐展示
    public static final String MINE_HISTORY_DETAIL_RECOMMEND_CLICK = "ydls_feedxq_tjlb_click";                           // 推荐点击
    public static final String MINE_HISTORY_RECOMMEND_DETAIL_STAY = "ydls_tjdkdfeedxq_self_stay";                         // 查看推荐流停留

    /**
     * The WBLJ block is chosen for PAGE_H5 and PAGE_H5_DETAIL. It is the only block with a
     * SELF_SHOW id, which trackListShow logs for PAGE_H5 where other list pages log a list-show
     * id.
     */
    public static final String WBLJ_DETAIL_SELF_STAY = "wblj_feedxq_self_stay";                                 // feed详情页
    public static final String WBLJ_DETAIL_SELF_SHOW = "wblj_feedxq_self_show";                                 // feed详情页展示
    public static final String WBLJ_DETAIL_SHARE_CLICK = "wblj_feedxq_zf_click";                                // 转发点击
    public static final String WBLJ_DETAIL_LIKE_CLICK = "wblj_feedxq_dz_click";                                 // 点赞点击
    public static final String WBLJ_DETAIL_CANCEL_LIKE_CLICK = "wblj_feedxq_qxdz_click";                           // 取消点赞
    public static final String WBLJ_DETAIL_FAV_CLICK = "wblj_feedxq_sc_click";                                 // 收藏点击
    public static final String WBLJ_DETAIL_CANCEL_FAV_CLICK = "wblj_feedxq_qxsc_click";                           // 取消收藏
    public static final String WBLJ_DETAIL_RECOMMEND_SHOW = "wblj_feedxq_tjlb_show";                             // 推荐展示
    public static final String WBLJ_DETAIL_RECOMMEND_CLICK = "wblj_feedxq_tjlb_click";                           // 推荐点击
    public static final String WBLJ_RECOMMEND_DETAIL_STAY = "wblj_tjdkdfeedxq_self_stay";                         // 查看推荐流停留

    /**
     * There is one map per list page type, keyed by Feed through its equals and hashCode. The
     * stored Boolean is always true, so only whether a key is present matters. markFeedShown adds
     * entries and clearShownFeeds removes them, and an entry keeps its Feed referenced until that
     * page is cleared.
     */
    private Map<Feed, Boolean> homeShownFeeds; // 首页
    private Map<Feed, Boolean> favoriteShownFeeds; // 我的-收藏
    private Map<Feed, Boolean> praiseShownFeeds; // 我的-点赞
    private Map<Feed, Boolean> shareShownFeeds; // 我的-分享
    private Map<Feed, Boolean> historyShownFeeds; // 我的-历史阅读
    private Map<Feed, Boolean> tjShownFeeds; // 推荐流
    private Map<Feed, Boolean> wddyShownFeeds; // 我的订阅
    private Map<Feed, Boolean> rbShownFeeds; // 日报
    private Map<Feed, Boolean> lmzyShownFeeds; // 栏目主页
    /**
     * Receives click reports for content, voice, video and column-article feeds from
     * trackFeedClick; it is created once, together with the instance.
     */
    private FeedTask feedTask;
    /**
     * Set on the first getInstance call and never replaced in this class, so the shown-feed maps
     * persist for as long as the class is loaded.
     */
    private static FeedStatistics INSTANCE;

    /**
     * Private, so getInstance is the only way to obtain an instance. Every map starts empty, so
     * the first show of any feed on a list page is logged.
     */
    private FeedStatistics() {
        homeShownFeeds = new HashMap<>();
        favoriteShownFeeds = new HashMap<>();
        praiseShownFeeds = new HashMap<>();
        shareShownFeeds = new HashMap<>();
        historyShownFeeds = new HashMap<>();
        tjShownFeeds = new HashMap<>();
        wddyShownFeeds = new HashMap<>();
        rbShownFeeds = new HashMap<>();
        lmzyShownFeeds = new HashMap<>();
        feedTask = new FeedTask();
    }

    /**
     * Creates the instance on the first call, and each later call returns that same object. All
     * callers therefore share one set of shown maps and one FeedTask.
     */
    public static FeedStatistics getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FeedStatistics();
        }
        return INSTANCE;
    }


    /**
     * Logs a feed shown in a list at most once per list page between clears. Example: the same
     * FEED_CONTENT feed shown twice on PAGE_HOME logs HOME_FEED_LIST_SHOW once, because
     * markFeedShown returns false the second time. Shown twice with PAGE_HOME_DETAIL, it logs
     * HOME_DETAIL_RECOMMEND_SHOW twice, because detail types are never recorded in a map.
     */
    @Override
    public void trackFeedShow(FeedPageType pageType, Feed feed, FeedCustomType customType) {
        // Marking happens before the type switch, so a feed is recorded as shown even when its
        // custom type has no case below and nothing is logged.
        if (!markFeedShown(pageType, feed)) {
            return ;
        }

        // Each cast must match the custom type: content, voice and video need a FeedContent,
        // FEED_COLUMN_HOME needs a ColumnDetail.ArticleListBean and FEED_FUNCTION needs a
        // FeedCrmContent.FunctionDiversion. Any other object throws ClassCastException. A null
        // customType throws NullPointerException at the switch, after the feed has already been
        // marked.
        switch (customType) {
            case FEED_CONTENT:
            case FEED_VOICE:
            case FEED_VIDEO:
                String feedId = ((FeedContent) feed).getFeedId();
                // The id is stored through HfsCommonPref before the list-show event. The click
                // path does not do this; it reports to feedTask instead.
                HfsCommonPref.addShownFeedId(feedId);
                trackListShow(pageType, feedId);
                break;
            case FEED_FUDAO:
                // Entry items log "@" and ignore the page type, so the same event fires whichever
                // list they appear in.
                logEvent(HOME_FUDAO_SHOW,"@"); //首页辅导公告入口展示
                break;
            case FEED_LIVE:
                logEvent(HOME_LIVE_SHOW, "@");      //首页直播入口展示
                break;
            case FEED_COLUMN_HOME:
                // Column articles follow the same path as content items; only the bean the feed id
                // is read from differs.
                ColumnDetail.ArticleListBean article = (ColumnDetail.ArticleListBean) feed;
                String feedId2 = article.getFeedId();
                HfsCommonPref.addShownFeedId(feedId2);
                trackListShow(pageType, feedId2);
                break;
            case FEED_FUNCTION:
                FeedCrmContent.FunctionDiversion function = (FeedCrmContent.FunctionDiversion) feed;
                // The raw sub-type is converted to a FeedFunctionType, and trackFunctionShow
                // chooses the event; a type with no case there logs nothing.
                trackFunctionShow(FeedFunctionType.getEnum(function.getSubType()));
                break;
        }
    }

    /**
     * Empties one list page's shown map, so each of its feeds is logged again the next time it is
     * shown.
     */
    @Override
    public void clearShownFeeds(FeedPageType pageType) {
        switch (pageType) {
            case PAGE_HOME:
                // Only this page's map is cleared; feeds already marked on other pages stay
                // marked.
                homeShownFeeds.clear();
                break;
            case PAGE_FAVORITE:
                favoriteShownFeeds.clear();
                break;
            case PAGE_PRAISE:
                praiseShownFeeds.clear();
                break;
            case PAGE_SHARE:
                shareShownFeeds.clear();
                break;
            case PAGE_HISTORY:
                historyShownFeeds.clear();
                break;
            case PAGE_WDDY:
                wddyShownFeeds.clear();
                break;
            case PAGE_TJ:
                tjShownFeeds.clear();
                break;
            case PAGE_RB:
                rbShownFeeds.clear();
                break;
            case PAGE_LMZY:
                lmzyShownFeeds.clear();
                break;
            // Detail types, and any value without a case, have no map, which matches markFeedShown
            // never recording them.
            case PAGE_HOME_DETAIL:
            case PAGE_FAVORITE_DETAIL:
            case PAGE_PRAISE_DETAIL:
            case PAGE_HISTORY_DETAIL:
            case PAGE_SHARE_DETAIL:
            case PAGE_WDDY_DETAIL:
            case PAGE_TJ_DETAIL:
            case PAGE_RB_DETAIL:
            case PAGE_LMZY_DETAIL:
            default:
                break;
        }
    }

    /**
     * Feed 被展示了就调用此方法，可以标记feed的展示状态，
     * 避免对同一个feed进行重复统计
     *
     * @return true 表示首次展示（需要统计），false表示已经展示过。
     */
    private boolean markFeedShown(FeedPageType pageType, Feed feed) {
        // Each list case checks and inserts in its own map, so the same Feed is counted separately
        // per page. Shown on PAGE_HOME and then on PAGE_TJ, it returns true both times. Detail
        // types and values without a case break out to the final true and are never deduplicated.
        switch (pageType) {
            case PAGE_HOME:
                if (homeShownFeeds.containsKey(feed)) {
                    return false;
                }

                homeShownFeeds.put(feed, true);
                break;
            case PAGE_FAVORITE:
                if (favoriteShownFeeds.containsKey(feed)) {
                    return false;
                }
                favoriteShownFeeds.put(feed, true);
                break;
            case PAGE_PRAISE:
                if (praiseShownFeeds.containsKey(feed)) {
                    return false;
                }
                praiseShownFeeds.put(feed, true);
                break;
            case PAGE_SHARE:
                if (shareShownFeeds.containsKey(feed)) {
                    return false;
                }
                shareShownFeeds.put(feed, true);
                break;
            case PAGE_HISTORY:
                if (historyShownFeeds.containsKey(feed)) {
                    return false;
                }
                historyShownFeeds.put(feed, true);
                break;
            case PAGE_WDDY:
                if (wddyShownFeeds.containsKey(feed)) {
                    return false;
                }
                wddyShownFeeds.put(feed, true);
                break;
            case PAGE_TJ:
                if (tjShownFeeds.containsKey(feed)) {
                    return false;
                }
                tjShownFeeds.put(feed, true);
                break;
            case PAGE_RB:
                if (rbShownFeeds.containsKey(feed)) {
                    return false;
                }
                rbShownFeeds.put(feed, true);
                break;
            case PAGE_LMZY:
                if (lmzyShownFeeds.containsKey(feed)) {
                    return false;
                }
                lmzyShownFeeds.put(feed, true);
                break;
            case PAGE_HOME_DETAIL:
            case PAGE_FAVORITE_DETAIL:
            case PAGE_PRAISE_DETAIL:
            case PAGE_HISTORY_DETAIL:
            case PAGE_SHARE_DETAIL:
            case PAGE_WDDY_DETAIL:
            case PAGE_TJ_DETAIL:
            case PAGE_LMZY_DETAIL:
            case PAGE_RB_DETAIL:
            default:
                break;
        }

        // Reached on the first show on a list page, and on every call whose page type has no map.
        return  true;
    }

    /**
     * Mirrors trackFeedShow without deduplication, so every click is logged. Content, voice, video
     * and column-article clicks are passed to feedTask.reportClick with the feed id before the
     * list-click event. Entry and function clicks log "@" events and skip feedTask. The same cast
     * rules apply, so the Feed must be the subtype its custom type implies.
     */
    @Override
    public void trackFeedClick(FeedPageType pageType, Feed feed, FeedCustomType customType) {
        switch (customType) {
            case FEED_CONTENT:
            case FEED_VOICE:
            case FEED_VIDEO:
                // A Feed of the wrong class throws here, before feedTask or any event sees the
                // click.
                String feedId = ((FeedContent) feed).getFeedId();
                feedTask.reportClick(feedId);

                trackListClick(pageType, feedId);
                break;
            case FEED_FUDAO:
                // Entry clicks ignore the page type, as they do on the show path.
                logEvent(HOME_FUDAO_CLICK, "@"); //首页辅导公告入口点击
                break;
            case FEED_LIVE:
                logEvent(HOME_LIVE_CLICK, "@");      //首页直播入口点击
                break;
            case FEED_COLUMN_HOME:
                ColumnDetail.ArticleListBean article = (ColumnDetail.ArticleListBean) feed;
                String feedId2 = article.getFeedId();
                feedTask.reportClick(feedId2);

                trackListClick(pageType, feedId2);
                break;
            case FEED_FUNCTION:
                FeedCrmContent.FunctionDiversion function = (FeedCrmContent.FunctionDiversion) feed;
                // The sub-type is resolved as in trackFeedShow and handed to trackFunctionClick.
                trackFunctionClick(FeedFunctionType.getEnum(function.getSubType()));
                break;
        }
    }

    /**
     * Maps a function entry type to its show event with "@" as parameter. Seven types have cases,
     * and any other value logs nothing. A null type throws NullPointerException at the switch.
     */
    private void trackFunctionShow(FeedFunctionType type) {
        switch (type) {
            case EXAM:
                logEvent(HOME_EXAM_SHOW, "@");      //首页考试入口展示
                break;
            case ERROR:
                logEvent(HOME_ERROR_BOOK_SHOW, "@");    //首页错题本入口展示
                break;
            case PK:
                logEvent(HOME_PK_SHOW, "@");        //首页成绩PK入口展示
                break;
            case CROSS:
                logEvent(HOME_CROSS_SHOW, "@");
                break;
            case STUDYTIMELINE:
                logEvent(HOME_STUDY_TIMELINE_SHOW, "@");
                break;
            case HOMEWORKMASTER:
                logEvent(HOME_HOMEWORK_MASTER_SHOW, "@");   //首页作业大师入口展示
                break;
            case MY_WALLET:
                logEvent(HOME_MY_WALLET_SHOW, "@");   //首页我的钱包入口展示
                break;
        }
    }

    /**
     * Chooses the show event for one feed id by page type. List types log their list id, and
     * detail types log the RECOMMEND_SHOW id of their block. Example: id "42" with PAGE_RB logs
     * RB_FEED_LIST_SHOW with "42", and with PAGE_RB_DETAIL it logs RB_DETAIL_RECOMMEND_SHOW with
     * "42".
     */
    private void trackListShow(FeedPageType pageType, String id) {
        switch(pageType) {
            case PAGE_HOME:
                logEvent(HOME_FEED_LIST_SHOW, id);
                break;
            case PAGE_FAVORITE:
                logEvent(MINE_FAV_LIST_SHOW, id);
                break;
            case PAGE_PRAISE:
                logEvent(MINE_LIKE_LIST_SHOW, id);
                break;
            case PAGE_SHARE:
                logEvent(MINE_SHARE_LIST_SHOW, id);
                break;
            case PAGE_HISTORY:
                logEvent(MINE_HISTORY_LIST_SHOW, id);
                break;
            case PAGE_WDDY:
                logEvent(HOME_MINE_SUB_LIST_SHOW, id);
                break;
            case PAGE_TJ:
                logEvent(HOME_FEED_LIST_SHOW, id); //推荐流直接用首页feed列表展示事件统计
                break;
            case PAGE_RB:
                logEvent(RB_FEED_LIST_SHOW, id);
                break;
            case PAGE_LMZY:
                logEvent(LMZY_FEED_LIST_SHOW, id);
                break;
            // From here the detail types log RECOMMEND_SHOW ids, keyed by the id of the feed
            // passed to trackFeedShow.
            case PAGE_HOME_DETAIL:
                logEvent(HOME_DETAIL_RECOMMEND_SHOW, id);
                break;
            // Two events for the favorite detail page, the general MINE id first and then the
            // MINE_FAV id.
            case PAGE_FAVORITE_DETAIL:
                logEvent(MINE_DETAIL_RECOMMEND_SHOW, id);
                logEvent(MINE_FAV_DETAIL_RECOMMEND_SHOW, id);
                break;
            case PAGE_PRAISE_DETAIL:
                logEvent(MINE_LIKE_DETAIL_RECOMMEND_SHOW, id);
                break;
            case PAGE_SHARE_DETAIL:
                logEvent(MINE_SHARE_DETAIL_RECOMMEND_SHOW, id);
                break;
            case PAGE_HISTORY_DETAIL:
                logEvent(MINE_HISTORY_DETAIL_RECOMMEND_SHOW, id);
                break;
            // PAGE_H5 logs WBLJ_DETAIL_SELF_SHOW, the only id in this switch that is neither a
            // list id nor a recommend id.
            case PAGE_H5:
                logEvent(WBLJ_DETAIL_SELF_SHOW, id);
                break;
            case PAGE_H5_DETAIL:
                logEvent(WBLJ_DETAIL_RECOMMEND_SHOW, id);
                break;
            case PAGE_WDDY_DETAIL:
                logEvent(MINE_SUB_DETAIL_RECOMMEND_SHOW, id);
                break;
            // PAGE_TJ_DETAIL logs the same id as PAGE_HOME_DETAIL, so the two cannot be told apart
            // in the logged events.
            case PAGE_TJ_DETAIL:
                logEvent(HOME_DETAIL_RECOMMEND_SHOW, id);
                break;
            case PAGE_RB_DETAIL:
                logEvent(RB_DETAIL_RECOMMEND_SHOW, id);
                break;
            case PAGE_LMZY_DETAIL:
                logEvent(LMZY_DETAIL_RECOMMEND_SHOW, id);
                break;
        }
    }

    /**
     * Click counterpart of trackListShow, with the same mapping from page type to block. PAGE_H5
     * has no case here, so a click reported with it logs nothing, while PAGE_H5_DETAIL logs the
     * WBLJ recommend click.
     */
    private void trackListClick(FeedPageType pageType, String id) {
        switch(pageType) {
            case PAGE_HOME:
                logEvent(HOME_FEED_CLICK, id);
                break;
            case PAGE_FAVORITE:
                logEvent(MINE_FAV_LIST_CLICK, id);
                break;
            case PAGE_PRAISE:
                logEvent(MINE_LIKE_LIST_CLICK, id);
                break;
            case PAGE_SHARE:
                logEvent(MINE_SHARE_LIST_CLICK, id);
                break;
            case PAGE_HISTORY:
                logEvent(MINE_HISTORY_LIST_CLICK, id);
                break;
            case PAGE_WDDY:
                logEvent(HOME_MINE_SUB_LIST_CLICK, id);
                break;
            case PAGE_TJ:
                logEvent(HOME_FEED_CLICK, id); //推荐流直接用首页feed点击事件统计
                break;
            case PAGE_RB:
                logEvent(RB_FEED_LIST_CLICK, id);
                break;
            case PAGE_LMZY:
                logEvent(LMZY_FEED_LIST_CLICK, id);
                break;
            // From here the detail types log RECOMMEND_CLICK ids, mirroring the show switch case
            // by case.
            case PAGE_HOME_DETAIL:
                logEvent(HOME_DETAIL_RECOMMEND_CLICK, id);
                break;
            // Two events for the favorite detail page, the MINE id first and then the MINE_FAV id.
            case PAGE_FAVORITE_DETAIL:
                logEvent(MINE_DETAIL_RECOMMEND_CLICK, id);
                logEvent(MINE_FAV_DETAIL_RECOMMEND_CLICK, id);
                break;
            case PAGE_PRAISE_DETAIL:
                logEvent(MINE_LIKE_DETAIL_RECOMMEND_CLICK, id);
                break;
            case PAGE_SHARE_DETAIL:
                logEvent(MINE_SHARE_DETAIL_RECOMMEND_CLICK, id);
                break;
            case PAGE_HISTORY_DETAIL:
                logEvent(MINE_HISTORY_DETAIL_RECOMMEND_CLICK, id);
                break;
            // PAGE_H5_DETAIL is the only H5 type handled in this switch.
            case PAGE_H5_DETAIL:
                logEvent(WBLJ_DETAIL_RECOMMEND_CLICK, id);
                break;
            case PAGE_WDDY_DETAIL:
                logEvent(MINE_SUB_DETAIL_RECOMMEND_CLICK, id);
                break;
            case PAGE_TJ_DETAIL:
                logEvent(HOME_DETAIL_RECOMMEND_CLICK, id);
                break;
            case PAGE_RB_DETAIL:
                logEvent(RB_DETAIL_RECOMMEND_CLICK, id);
                break;
            case PAGE_LMZY_DETAIL:
                logEvent(LMZY_DETAIL_RECOMMEND_CLICK, id);
                break;
        }

    }

    /**
     * Uses the same seven cases as trackFunctionShow, with the click ids; any other value logs
     * nothing.
     */
    private void trackFunctionClick(FeedFunctionType type) {
        switch (type) {
            case EXAM:
                logEvent(HOME_EXAM_CLICK, "@");      //首页考试入口点击
                break;
            case ERROR:
                logEvent(HOME_ERROR_BOOK_CLICK, "@");    //首页错题本入口点击
                break;
            case PK:
                logEvent(HOME_PK_CLICK, "@");        //首页成绩PK入口点击
                break;
            case CROSS:
                logEvent(HOME_CROSS_CLICK, "@");
                break;
            case STUDYTIMELINE:
                logEvent(HOME_STUDY_TIMELINE_CLICK, "@");
                break;
            case HOMEWORKMASTER:
                logEvent(HOME_HOMEWORK_MASTER_CLICK, "@");   //首页作业大师入口点击
                break;
            case MY_WALLET:
                logEvent(HOME_MY_WALLET_CLICK, "@");   //首页我的钱包入口点击
                break;
        }
    }

    /**
     * Logs a favorite or unfavorite toggle, with the flag choosing FAV or CANCEL_FAV within the
     * page's block. A list type and its _DETAIL type share the same ids here, unlike in
     * trackStayDuration. Example: PAGE_RB with false logs RB_DETAIL_CANCEL_FAV_CLICK.
     * PAGE_FAVORITE with true logs MINE_DETAIL_FAV_CLICK and then MINE_FAV_DETAIL_FAV_CLICK.
     */
    @Override
    public void trackFavorite(FeedPageType pageType, String feedId, boolean favorite) {
        switch (pageType) {
            // PAGE_HOME, PAGE_TJ, PAGE_HOME_DETAIL and PAGE_TJ_DETAIL all resolve to this same
            // HOME pair.
            case PAGE_HOME:
                if (favorite) {
                    logEvent(HOME_DETAIL_FAV_CLICK, feedId);
                } else {
                    logEvent(HOME_DETAIL_CANCEL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_FAVORITE:
                // Some cases test !favorite and others test favorite. Either way, true goes to the
                // FAV id and false goes to the CANCEL_FAV id.
                if (!favorite) {
                    logEvent(MINE_DETAIL_CANCEL_FAV_CLICK, feedId);
                } else {
                    logEvent(MINE_DETAIL_FAV_CLICK, feedId);
                }

                // A second event for the same toggle, so one call for this page yields two events.
                if (favorite) {
                    logEvent(MINE_FAV_DETAIL_FAV_CLICK, feedId);
                } else {
                    logEvent(MINE_FAV_DETAIL_CANCEL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_PRAISE:
                if (!favorite) {
                    logEvent(MINE_LIKE_DETAIL_CANCEL_FAV_CLICK, feedId);
                } else {
                    logEvent(MINE_LIKE_DETAIL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_SHARE:
                if (!favorite) {
                    logEvent(MINE_SHARE_DETAIL_CANCEL_FAV_CLICK, feedId);
                } else {
                    logEvent(MINE_SHARE_DETAIL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_HISTORY:
                if (!favorite) {
                    logEvent(MINE_HISTORY_DETAIL_CANCEL_FAV_CLICK, feedId);
                } else {
                    logEvent(MINE_HISTORY_DETAIL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_WDDY:
                if (!favorite) {
                    logEvent(MINE_SUB_DETAIL_CANCEL_FAV_CLICK, feedId);
                } else {
                    logEvent(MINE_SUB_DETAIL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_TJ:
                if (favorite) {
                    logEvent(HOME_DETAIL_FAV_CLICK, feedId);
                } else {
                    logEvent(HOME_DETAIL_CANCEL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_RB:
                if (!favorite) {
                    logEvent(RB_DETAIL_CANCEL_FAV_CLICK, feedId);
                } else {
                    logEvent(RB_DETAIL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_LMZY:
                if (favorite) {
                    logEvent(LMZY_DETAIL_FAV_CLICK, feedId);
                } else {
                    logEvent(LMZY_DETAIL_CANCEL_FAV_CLICK, feedId);
                }
                break;
            // The detail types repeat the list cases above, so both forms of a page type produce
            // identical events in this method.
            case PAGE_HOME_DETAIL:
                if (favorite) {
                    logEvent(HOME_DETAIL_FAV_CLICK, feedId);
                } else {
                    logEvent(HOME_DETAIL_CANCEL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_FAVORITE_DETAIL:
                if (!favorite) {
                    logEvent(MINE_DETAIL_CANCEL_FAV_CLICK, feedId);
                } else {
                    logEvent(MINE_DETAIL_FAV_CLICK, feedId);
                }

                if (favorite) {
                    logEvent(MINE_FAV_DETAIL_FAV_CLICK, feedId);
                } else {
                    logEvent(MINE_FAV_DETAIL_CANCEL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_PRAISE_DETAIL:
                if (!favorite) {
                    logEvent(MINE_LIKE_DETAIL_CANCEL_FAV_CLICK, feedId);
                } else {
                    logEvent(MINE_LIKE_DETAIL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_SHARE_DETAIL:
                if (!favorite) {
                    logEvent(MINE_SHARE_DETAIL_CANCEL_FAV_CLICK, feedId);
                } else {
                    logEvent(MINE_SHARE_DETAIL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_HISTORY_DETAIL:
                if (!favorite) {
                    logEvent(MINE_HISTORY_DETAIL_CANCEL_FAV_CLICK, feedId);
                } else {
                    logEvent(MINE_HISTORY_DETAIL_FAV_CLICK, feedId);
                }
                break;
            // PAGE_H5 and PAGE_H5_DETAIL both go to the WBLJ pair.
            case PAGE_H5:
                if (favorite) {
                    logEvent(WBLJ_DETAIL_FAV_CLICK, feedId);
                } else {
                    logEvent(WBLJ_DETAIL_CANCEL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_H5_DETAIL:
                if (favorite) {
                    logEvent(WBLJ_DETAIL_FAV_CLICK, feedId);
                } else {
                    logEvent(WBLJ_DETAIL_CANCEL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_WDDY_DETAIL:
                if (!favorite) {
                    logEvent(MINE_SUB_DETAIL_CANCEL_FAV_CLICK, feedId);
                } else {
                    logEvent(MINE_SUB_DETAIL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_TJ_DETAIL:
                if (favorite) {
                    logEvent(HOME_DETAIL_FAV_CLICK, feedId);
                } else {
                    logEvent(HOME_DETAIL_CANCEL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_RB_DETAIL:
                if (!favorite) {
                    logEvent(RB_DETAIL_CANCEL_FAV_CLICK, feedId);
                } else {
                    logEvent(RB_DETAIL_FAV_CLICK, feedId);
                }
                break;
            case PAGE_LMZY_DETAIL:
                if (favorite) {
                    logEvent(LMZY_DETAIL_FAV_CLICK, feedId);
                } else {
                    logEvent(LMZY_DETAIL_CANCEL_FAV_CLICK, feedId);
                }
                break;
        }
    }
    /**
     * Works like trackFavorite for likes: the flag chooses LIKE or CANCEL_LIKE within the page's
     * block, favorite pages log two events, and TJ types reuse HOME. Example: PAGE_LMZY_DETAIL
     * with true logs LMZY_DETAIL_LIKE_CLICK. PAGE_FAVORITE with false logs
     * MINE_DETAIL_CANCEL_LIKE_CLICK and then MINE_FAV_DETAIL_CANCEL_LIKE_CLICK.
     */
    @Override
    public void trackPraise(FeedPageType pageType, String feedId, boolean like) {
        switch (pageType) {
            case PAGE_HOME:
                if (like) {
                    logEvent(HOME_DETAIL_LIKE_CLICK, feedId);
                } else {
                    logEvent(HOME_DETAIL_CANCEL_LIKE_CLICK, feedId);
                }

                break;
            case PAGE_FAVORITE:
                if (!like) {
                    logEvent(MINE_DETAIL_CANCEL_LIKE_CLICK, feedId);
                } else {
                    logEvent(MINE_DETAIL_LIKE_CLICK, feedId);
                }

                // The second like event for the favorite page, with the same flag as the first.
                if (like) {
                    logEvent(MINE_FAV_DETAIL_LIKE_CLICK, feedId);
                } else {
                    logEvent(MINE_FAV_DETAIL_CANCEL_LIKE_CLICK, feedId);
                }
                break;
            case PAGE_PRAISE:
                if (!like) {
                    logEvent(MINE_LIKE_DETAIL_CANCEL_LIKE_CLICK, feedId);
                } else {
                    logEvent(MINE_LIKE_DETAIL_LIKE_CLICK, feedId);
                }

                break;
            case PAGE_SHARE:
                if (!like) {
                    logEvent(MINE_SHARE_DETAIL_CANCEL_LIKE_CLICK, feedId);
                } else {
                    logEvent(MINE_SHARE_DETAIL_LIKE_CLICK, feedId);
                }

                break;
            case PAGE_HISTORY:
                if (!like) {
                    logEvent(MINE_HISTORY_DETAIL_CANCEL_LIKE_CLICK, feedId);
                } else {
                    logEvent(MINE_HISTORY_DETAIL_LIKE_CLICK, feedId);
                }

                break;
            case PAGE_WDDY:
                if (!like) {
                    logEvent(MINE_SUB_DETAIL_CANCEL_LIKE_CLICK, feedId);
                } else {
                    logEvent(MINE_SUB_DETAIL_LIKE_CLICK, feedId);
                }
                break;
            case PAGE_TJ:
                if (like) {
                    logEvent(HOME_DETAIL_LIKE_CLICK, feedId);
                } else {
                    logEvent(HOME_DETAIL_CANCEL_LIKE_CLICK, feedId);
                }

                break;
            case PAGE_RB:
                if (!like) {
                    logEvent(RB_DETAIL_CANCEL_LIKE_CLICK, feedId);
                } else {
                    logEvent(RB_DETAIL_LIKE_CLICK, feedId);
                }
                break;
            case PAGE_LMZY:
                if (like) {
                    logEvent(LMZY_DETAIL_LIKE_CLICK, feedId);
                } else {
                    logEvent(LMZY_DETAIL_CANCEL_LIKE_CLICK, feedId);
                }
                break;
            // As in trackFavorite, each detail type gives the same events as its list type.
            case PAGE_HOME_DETAIL:
                if (like) {
                    logEvent(HOME_DETAIL_LIKE_CLICK, feedId);
                } else {
                    logEvent(HOME_DETAIL_CANCEL_LIKE_CLICK, feedId);
                }
                break;
            case PAGE_FAVORITE_DETAIL:
                if (!like) {
                    logEvent(MINE_DETAIL_CANCEL_LIKE_CLICK, feedId);
                } else {
                    logEvent(MINE_DETAIL_LIKE_CLICK, feedId);
                }

                if (like) {
                    logEvent(MINE_FAV_DETAIL_LIKE_CLICK, feedId);
                } else {
                    logEvent(MINE_FAV_DETAIL_CANCEL_LIKE_CLICK, feedId);
                }
                break;
            case PAGE_PRAISE_DETAIL:
                if (!like) {
                    logEvent(MINE_LIKE_DETAIL_CANCEL_LIKE_CLICK, feedId);
                } else {
                    logEvent(MINE_LIKE_DETAIL_LIKE_CLICK, feedId);
                }
                break;
            case PAGE_SHARE_DETAIL:
                if (!like) {
                    logEvent(MINE_SHARE_DETAIL_CANCEL_LIKE_CLICK, feedId);
                } else {
                    logEvent(MINE_SHARE_DETAIL_LIKE_CLICK, feedId);
                }
                break;
            case PAGE_HISTORY_DETAIL:
                if (!like) {
                    logEvent(MINE_HISTORY_DETAIL_CANCEL_LIKE_CLICK, feedId);
                } else {
                    logEvent(MINE_HISTORY_DETAIL_LIKE_CLICK, feedId);
                }
                break;
            case PAGE_H5:
                if (like) {
                    logEvent(WBLJ_DETAIL_LIKE_CLICK, feedId);
                } else {
                    logEvent(WBLJ_DETAIL_CANCEL_LIKE_CLICK, feedId);
                }
                break;
            case PAGE_H5_DETAIL:
                if (like) {
                    logEvent(WBLJ_DETAIL_LIKE_CLICK, feedId);
                } else {
                    logEvent(WBLJ_DETAIL_CANCEL_LIKE_CLICK, feedId);
                }
                break;
            case PAGE_WDDY_DETAIL:
                if (!like) {
                    logEvent(MINE_SUB_DETAIL_CANCEL_LIKE_CLICK, feedId);
                } else {
                    logEvent(MINE_SUB_DETAIL_LIKE_CLICK, feedId);
                }
                break;
            case PAGE_TJ_DETAIL:
                if (like) {
                    logEvent(HOME_DETAIL_LIKE_CLICK, feedId);
                } else {
                    logEvent(HOME_DETAIL_CANCEL_LIKE_CLICK, feedId);
                }
                break;
            case PAGE_RB_DETAIL:
                if (!like) {
                    logEvent(RB_DETAIL_CANCEL_LIKE_CLICK, feedId);
                } else {
                    logEvent(RB_DETAIL_LIKE_CLICK, feedId);
                }
                break;
            case PAGE_LMZY_DETAIL:
                if (like) {
                    logEvent(LMZY_DETAIL_LIKE_CLICK, feedId);
                } else {
                    logEvent(LMZY_DETAIL_CANCEL_LIKE_CLICK, feedId);
                }
                break;
        }
    }

    /**
     * Logs a share with no direction flag: each page type maps to its block's SHARE_CLICK, and the
     * favorite types log the MINE and MINE_FAV ids in that order. Example: PAGE_WDDY_DETAIL with
     * "7" logs MINE_SUB_DETAIL_SHARE_CLICK with "7".
     */
    @Override
    public void trackShare(FeedPageType pageType, String feedId) {
        // Runs before the switch, so the id is stored for every page type, including values that
        // log no event.
        HfsCommonPref.addSharedFeedId(feedId);
        switch (pageType) {
            case PAGE_HOME:
                logEvent(HOME_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_FAVORITE:
                logEvent(MINE_DETAIL_SHARE_CLICK, feedId);

                logEvent(MINE_FAV_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_PRAISE:
                logEvent(MINE_LIKE_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_SHARE:
                logEvent(MINE_SHARE_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_HISTORY:
                logEvent(MINE_HISTORY_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_WDDY:
                logEvent(MINE_SUB_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_TJ:
                logEvent(HOME_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_RB:
                logEvent(RB_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_LMZY:
                logEvent(LMZY_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_HOME_DETAIL:
                logEvent(HOME_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_FAVORITE_DETAIL:
                logEvent(MINE_DETAIL_SHARE_CLICK, feedId);

                logEvent(MINE_FAV_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_PRAISE_DETAIL:
                logEvent(MINE_LIKE_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_SHARE_DETAIL:
                logEvent(MINE_SHARE_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_HISTORY_DETAIL:
                logEvent(MINE_HISTORY_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_H5:
                logEvent(WBLJ_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_H5_DETAIL:
                logEvent(WBLJ_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_WDDY_DETAIL:
                logEvent(MINE_SUB_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_TJ_DETAIL:
                logEvent(HOME_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_RB_DETAIL:
                logEvent(RB_DETAIL_SHARE_CLICK, feedId);
                break;
            case PAGE_LMZY_DETAIL:
                logEvent(LMZY_DETAIL_SHARE_CLICK, feedId);
                break;
        }
    }




    /**
     * Logs time on a feed detail, with the duration passed on unchanged. Nothing here converts or
     * checks it, so zero or negative values reach logStayEvent as given. Unlike the other detail
     * methods, a list type and its _DETAIL type go to different ids: the list type uses its
     * block's DETAIL_SELF_STAY and the detail type uses RECOMMEND_DETAIL_STAY. Example:
     * PAGE_HOME_DETAIL with 3000 logs HOME_RECOMMEND_DETAIL_STAY with 3000.
     */
    @Override
    public void trackStayDuration(FeedPageType pageType, String feedId, long duration) {
        switch (pageType) {
            case PAGE_HOME:
                logStayEvent(HOME_DETAIL_SELF_STAY, feedId, duration);
                break;
            case PAGE_FAVORITE:
                // Two stay events with the same duration for the favorite page, the MINE id first.
                logStayEvent(MINE_DETAIL_SELF_STAY, feedId, duration);

                logStayEvent(MINE_FAV_DETAIL_SELF_STAY, feedId, duration);
                break;
            case PAGE_PRAISE:
                logStayEvent(MINE_LIKE_DETAIL_SELF_STAY, feedId, duration);
                break;
            case PAGE_SHARE:
                logStayEvent(MINE_SHARE_DETAIL_SELF_STAY, feedId, duration);
                break;
            case PAGE_HISTORY:
                logStayEvent(MINE_HISTORY_DETAIL_SELF_STAY, feedId, duration);
                break;
            case PAGE_WDDY:
                logStayEvent(MINE_SUB_DETAIL_SELF_STAY, feedId, duration);
                break;
            case PAGE_TJ:
                logStayEvent(HOME_DETAIL_SELF_STAY, feedId, duration);
                break;
            case PAGE_RB:
                logStayEvent(RB_DETAIL_SELF_STAY, feedId, duration);
                break;
            case PAGE_LMZY:
                logStayEvent(LMZY_DETAIL_SELF_STAY, feedId, duration);
                break;
            // From here the _DETAIL types use RECOMMEND_DETAIL_STAY ids, so the same feed's stay
            // is logged under a different id depending on which of the two types the caller
            // passes.
            case PAGE_HOME_DETAIL:
                logStayEvent(HOME_RECOMMEND_DETAIL_STAY, feedId, duration);
                break;
            case PAGE_FAVORITE_DETAIL:
                logStayEvent(MINE_RECOMMEND_DETAIL_STAY, feedId, duration);

                logStayEvent(MINE_FAV_RECOMMEND_DETAIL_STAY, feedId, duration);
                break;
            case PAGE_PRAISE_DETAIL:
                logStayEvent(MINE_LIKE_RECOMMEND_DETAIL_STAY, feedId, duration);
                break;
            case PAGE_SHARE_DETAIL:
                logStayEvent(MINE_SHARE_RECOMMEND_DETAIL_STAY, feedId, duration);
                break;
            case PAGE_HISTORY_DETAIL:
                logStayEvent(MINE_HISTORY_RECOMMEND_DETAIL_STAY, feedId, duration);
                break;
            // PAGE_H5 uses the WBLJ self-stay id, and PAGE_H5_DETAIL uses the WBLJ recommend stay
            // id.
            case PAGE_H5:
                logStayEvent(WBLJ_DETAIL_SELF_STAY, feedId, duration);
                break;
            case PAGE_H5_DETAIL:
                logStayEvent(WBLJ_RECOMMEND_DETAIL_STAY, feedId, duration);
                break;
            case PAGE_WDDY_DETAIL:
                logStayEvent(MINE_SUB_RECOMMEND_DETAIL_STAY, feedId, duration);
                break;
            case PAGE_TJ_DETAIL:
                logStayEvent(HOME_RECOMMEND_DETAIL_STAY, feedId, duration);
                break;
            case PAGE_RB_DETAIL:
                logStayEvent(RB_RECOMMEND_DETAIL_STAY, feedId, duration);
                break;
            case PAGE_LMZY_DETAIL:
                logStayEvent(LMZY_RECOMMEND_DETAIL_STAY, feedId, duration);
                break;
        }
    }

    /**
     * Logs which platform a share went to. Only PAGE_HOME and PAGE_HOME_DETAIL count as home;
     * every other page type, PAGE_TJ included, uses the MINE ids. Four SHARE_MEDIA values have
     * cases, and any other value logs nothing. A null media throws NullPointerException at the
     * switch.
     */
    @Override
    public void trackShareToPlatform(FeedPageType pageType, String feedId, SHARE_MEDIA media) {
        // Example: PAGE_FAVORITE with WEIXIN logs MINE_DETAIL_SHARE_WECHAT_CLICK, and
        // PAGE_HOME_DETAIL with QZONE logs HOME_DETAIL_SHARE_QZONE_CLICK.
        boolean isHome = pageType == FeedPageType.PAGE_HOME ||
                pageType == FeedPageType.PAGE_HOME_DETAIL;
        // The page type affects the choice only through isHome; the feed id goes to the event
        // unchanged.
        switch (media) {
            case WEIXIN:
                logEvent(isHome ? HOME_DETAIL_SHARE_WECHAT_CLICK :
                        MINE_DETAIL_SHARE_WECHAT_CLICK , feedId);
                break;
            case WEIXIN_CIRCLE:
                logEvent(isHome ? HOME_DETAIL_SHARE_MOMENTS_CLICK :
                        MINE_DETAIL_SHARE_MOMENTS_CLICK, feedId);
                break;
            case QQ:
                logEvent(isHome ? HOME_DETAIL_SHARE_QQ_CLICK :
                        MINE_DETAIL_SHARE_QQ_CLICK, feedId);
                break;
            case QZONE:
                logEvent(isHome ? HOME_DETAIL_SHARE_QZONE_CLICK :
                        MINE_DETAIL_SHARE_QZONE_CLICK, feedId);
                break;
        }
    }


    /**
     * 记录统计事件，目前为空实现
     */
    private void logEvent(String eventId, String param) {
    }

    /**
     * 记录停留时长统计事件，目前为空实现
     */
    private static void logStayEvent(String eventId, String param, long duration) {
    }
}
