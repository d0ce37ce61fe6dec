/*
 * Holds string keys and goods-type values for payment pages, plus integer payment channel codes;
 * it has no instance state despite being Serializable.
 */
package com.allalix.hfs;

import java.io.Serializable;

public class PayType implements Serializable {
    public static final String PAGE_TYPE = "page_type";
    public static final String VALUE_PAYTYPE = "value_paytype";
    public final static String GOODTYPE_LIVE = "good_type_live";
    public final static String GOODTYPE_FUDAO_LESSON = "good_type_fudao_lesson";
    /*微信支付*/
    public static final int TYPE_WECHAT = 14;
    /*微信Wap支付*/
    public static final int TYPE_WECHAT_H5 = 31;
    /*支付宝*/
    public static final int TYPE_ALIPAY_v2 = 111;
}
