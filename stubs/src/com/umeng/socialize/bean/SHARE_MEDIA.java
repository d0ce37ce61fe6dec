// Stand-in for Umeng share (com.umeng.socialize, not served by Maven Central): the share targets the
// app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    DINGTALK
}
