/*
 * Maps each home feature module key to its display title and icon. The companion lookup turns a
 * key string into a constant and never returns null, because unmatched keys fall back to UNKNOW.
 * Several constants reuse the same drawable, so an icon does not identify a module.
 */
package com.allalix.hfs.enum_

import androidx.annotation.DrawableRes

import com.allalix.hfs.R

enum class ModuleEnum(
        val module: String,
        val titleName: String,
        @DrawableRes val icon: Int
) {
    SJQH("sjqh", "试卷去痕", R.drawable.icon_paper_remove),
    PZST("pzst", "拍照搜题", R.drawable.icon_photo_search),
    ZWPG("zwpg", "作文批改", R.drawable.home_feature_icon_zwpg),
    YYDC("yydc", "英语单词", R.drawable.home_feature_icon_yydc),
    LX("lx", "练习", R.drawable.home_feature_icon_lx),
    WDCJ("wdcj", "我的成绩", R.drawable.home_feature_icon_wdcj),
    AICTB("aictb", "AI错题本", R.drawable.home_feature_icon_aictb),
    SJK("sjk", "试卷库", R.drawable.home_feature_icon_sjk),
    SYPC("sypc", "生涯测评", R.drawable.home_feature_icon_sypc),
    XXDZ("xxdz", "学习搭子", R.drawable.home_feature_icon_xxdz),
    AIZPY("aizpy", "AI作文批阅", R.drawable.home_feature_icon_zwpg),
    UNKNOW("unknow", "其他", R.drawable.home_feature_icon_aictb);

    companion object {
        /**
         * Scans values() linearly and matches exactly, case-sensitive. For example, "sjqh" gives
         * SJQH, while "SJQH" or "" gives UNKNOW.
         */
        fun findByModule(module: String): ModuleEnum {
            return values().find { it.module == module } ?: UNKNOW
        }
    }
}
