/*
 * Holds a web page's title, descr and webpageUrl as one serializable value.
 */
package com.allalix.yxrequest.webjs

import java.io.Serializable

data class WebPageData(
    var title:String="",
    var descr:String="",
    var webpageUrl:String="",
):Serializable
