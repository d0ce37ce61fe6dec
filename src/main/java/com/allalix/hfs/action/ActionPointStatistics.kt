/*
 * Holds the string keys sent as tracking events; each constant's value is the key reported, and
 * the trailing comment names the screen or tap it marks.
 */
package com.allalix.hfs.action

/**
 * 数据埋点常量
 */
object ActionPointStatistics {
    //登录流程
    const val login                = "login" //@登录
    /**
     * Login keys follow a screen_action_target pattern, so login_click_oneclicklogin marks a tap
     * on one-tap login from the login screen.
     */
    const val loginShow            = "login_show"//@登录 @展示
    const val loginClickOneclicklogin            = "login_click_oneclicklogin"//@一键登录
    const val loginClickOthernumbers            = "login_click_othernumbers"//@其他手机号登录
    const val loginNumberClickCaptcha            = "login_number_click_captcha"//@号码登录-获取验证码
	const val loginNumberClickRetrieve            = "login_number_click_retrieve"//@号码登录-登录
    const val loginSuccess         = "login_success"//@登录成功

    /**
     * vipShowPop and newUserPopup carry the same strings as the constants in
     * ActionPointKeyStatistics, so either object reports the same event.
     */
    const val enterVip    = "enter_vip"//@进入vip
    const val vipShowHomebanner   = "vip_show_homebanner"//@展示vip强推banner
    const val vipShowPop          = "vip_show_pop"//@展示vip推广弹窗
    const val newUserPopup         = "new_user_popup"//@展示新用户推广弹窗
    /**
     * These newuserpop keys track the new-user popup's own display, claim, close and
     * floating-entry taps, separate from new_user_popup above.
     */
    const val newuserpopShow       = "newuserpop_show"//@展示
    const val newuserpopClickGetitnow       = "newuserpop_click_getitnow"//@立即领取
    const val newuserpopClickClose       = "newuserpop_click_close"//@点击关闭
    const val newuserpopClickFloating      = "newuserpop_click_floating"//@点击浮窗

    /**
     * Homepage keys use homepage_click_x for entries opened from the page and
     * homepage_section_click_x for buttons inside a section such as sched, words or achv.
     */
    const val homepage             = "homepage" //@我的
    const val homepageShow         = "homepage_show" //@我的首页_展示
    const val homepageSubmitEditinfo                       = "homepage_submit_editinfo" //@我的_提交_编辑信息
    const val homepageClickAchv                            = "homepage_click_achv"//@点击名誉馆
    const val homepageClickExam                            = "homepage_click_exam"//@进入考试中心
    const val homepageClickWords                           = "homepage_click_words"//@进入记单词
    const val homepageClickComposition                     = "homepage_click_composition"//@进入作文列表
    const val homepageClickSearchquestions                 = "homepage_click_searchquestions"//@进入搜题页
    const val homepageClickRefurbish                       = "homepage_click_refurbish"//@完善个人信息
    const val homepageClickMistakebook                     = "homepage_click_mistakebook"//@进入错题本
    const val homepageClickExercise                        = "homepage_click_exercise"//@进入刷题列表
    const val homepageSchedClickFinish                     = "homepage_sched_click_finish"//@计划栏_点击_完成
    const val homepageWordsClickGolearn                    = "homepage_words_click_golearn"//@点击_去学习
    const val homepageAchvClickMore                        = "homepage_achv_click_more"//@点击_更多任务
    const val homepageAchvClickAdd                         = "homepage_achv_click_add"//@点击_添加勋章
    /**
     * Top and middle banner taps share one comment but send different keys, so the two positions
     * are reported apart.
     */
    const val homepageClickTopbanner                       = "homepage_click_topbanner"//@点击vip广告轮播鼓励图
    const val homepageClickMiddlebanner                    = "homepage_click_middlebanner"//@点击vip广告轮播鼓励图
    const val homepageHome                                 = "homepage_home"//@首页tab展示
    const val homepageSched                                = "homepage_sched"//@日程tab展示
    const val homepageSelfstudy                            = "homepage_selfstudy"//@自习tab展示
    const val homepageMy                                   = "homepage_my"//@我的tab展示
    /**
     * Shares the string value of homepageMy, so events sent with either constant reach the server
     * as the same key.
     */
    const val homepageMyAlias                              = "homepage_my"//@我的

    /**
     * Profile edits and settings actions are prefixed with my_ rather than homepage_.
     */
    const val mySubmitEditname                             = "my_submit_editname"//@我的_提交_编辑昵称
    const val mySubmitEditperiod                           = "my_submit_editperiod"//@我的_提交_编辑学段
    const val mySubmitEditarea                             = "my_submit_editarea"//@我的_提交_编辑地区
    const val mySettingsClickLogoff                        = "my_settings_click_logoff"//@我的_设置_退出登陆
    const val mySettingsClickLogout                        = "my_settings_click_logout"//@我的_设置_注销用户

}
