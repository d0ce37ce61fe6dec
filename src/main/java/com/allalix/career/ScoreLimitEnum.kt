/*
 * Maps the stored career province to a full score: 660 for 上海, 750 for anything else.
 */
package com.allalix.career

import com.allalix.hfs.HfsCommonPref
import java.io.Serializable

//选择地区 和 对应的分数线
enum class ScoreLimitEnum(var province: String, var score: Int) : Serializable {
    SHA_HAI("上海", 660),
    PROVINCE("其他省市", 750);

    /**
     * Ignores the receiver entry and checks every entry against the saved province. For example,
     * "上海" matches SHA_HAI and gives 660, and PROVINCE then does not match, so 660 is returned.
     */
    fun getSyScore(): Int {
        var syScore = 750
        values().forEach {
            val onPref = HfsCommonPref.getCareerWxProvince()
            // 最后一个匹配的地区生效
            if (onPref.contains(it.province)) {
                syScore = it.score
            }
        }
        return syScore
    }
}
