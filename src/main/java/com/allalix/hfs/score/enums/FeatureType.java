/*
 * Lists the home-screen feature entries, each pairing a display name with a drawable and a numeric
 * group: 2 or 1 for the real entries and -1 for the blank OTHER entry. Two static lookups go from
 * a group to its names and from names back to icons. Callers therefore pass features around as
 * name strings, matched by string equality.
 */
package com.allalix.hfs.score.enums;

import android.support.annotation.DrawableRes;

import com.allalix.hfs.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public enum FeatureType implements Serializable {
    KC("课程", R.drawable.home_icon_kc, 2),
    TBX("练习", R.drawable.home_icon_tbx, 2),
    ZSK("试卷下载", R.drawable.home_icon_zsk, 2),
    TCCL("同城测练", R.drawable.home_icon_tccl, 2),
    SJZY("假期作业", R.drawable.home_icon_sjzy, 2),
    TUAN_GOU("特价团购", R.drawable.home_icon_pin_tuan, 2),
    YY("英语单词", R.drawable.home_icon_yydc, 1),
    SYGH("生涯测评", R.drawable.icon_home_sygh, 1),
    SXB("升学宝", R.drawable.icon_tools_sxb, 1),
    TUI_JIAN("推荐好友", R.drawable.home_icon_tui_jian, 1),
    LIAO_JIE("玩转好分数", R.drawable.home_icon_liao_jie, 1),
    /**
     * OTHER has an empty name and group -1, so getNames never returns it. Its empty name is what
     * callers append as grid padding.
     */
    OTHER("", R.drawable.icon_home_sygh,-1);   //占位
    /**
     * Only TOOLS_TYPE (1) and STU_TYPE (2) match any constant's group. EXAM_TYPE and RESOURCE_TYPE
     * select nothing.
     */
    public static final int EXAM_TYPE = 0;
    public static final int TOOLS_TYPE = 1;
    public static final int STU_TYPE = 2;
    public static final int RESOURCE_TYPE = 3;

   private @DrawableRes int icon;
   private String name;
   private int type;
    FeatureType(String name, @DrawableRes int icon, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    /**
     * For each input name in order, every constant is scanned and the icon of each one with an
     * equal name is added. A name that matches nothing adds no entry, so later icons shift to
     * lower indices. A padding entry "" matches OTHER and yields its icon, which keeps the indices
     * aligned.
     */
    public static List<Integer> getIconsByName(List<String> names){
        List<Integer> iconIds = new ArrayList<>();
        FeatureType[] features = FeatureType.values();
        for (String name : names) {
            for (int j = 0; j < features.length; j++) {
                if (features[j].getName().equals(name)){
                    iconIds.add(features[j].getIcon());
                }
            }
        }
        return iconIds;
    }

    public int getType() {
        return type;
    }

    /**
     * Constants are process-wide singletons, so changing the type here changes what getNames
     * returns for every caller afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    /**
     * Names come back in declaration order, compared against each constant's current type. For
     * example, getNames(1) gives the YY, SYGH, SXB, TUI_JIAN and LIAO_JIE names.
     */
    public static List<String> getNames(int type){
        FeatureType[] features = FeatureType.values();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < features.length; i++) {
            if(features[i].getType() == type){
                names.add(features[i].getName());
            }
        }
        return names ;
    }
}
