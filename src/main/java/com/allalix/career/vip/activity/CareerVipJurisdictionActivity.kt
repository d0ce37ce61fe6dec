/*
 * Shows the fixed list of VIP benefits as rows and makes no request.
 */
package com.allalix.career.vip.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.allalix.career.base.SimpleQueryActivity

/**
 * The benefits (权益) of the career VIP.
 */
class CareerVipJurisdictionActivity : SimpleQueryActivity() {

    companion object {
        fun start(context: Context?) {
            // A null context does nothing instead of starting the page.
            context ?: return
            context.startActivity(Intent(context, CareerVipJurisdictionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("会员权益")
        // The rows are constant text, so the page looks the same for every user, whether a member
        // or not.
        showRows(listOf(
                "智能选科：自我探索测评与学科定向，推荐选科组合",
                "生涯学堂：全部生涯视频课程与文章",
                "生涯测评：兴趣、性格、潜能、生涯准备度测评及报告",
                "院校库与专业库：院校、专业详细信息查询",
                "志愿填报：测冲稳保、智能填报、模拟填报",
                "批次线、一分一段、同位次考生去向查询"))
    }
}
