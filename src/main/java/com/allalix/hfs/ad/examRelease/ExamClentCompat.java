/*
 * Picks string resource ids for exam-result prompts: each method returns the parent-side (p_) id
 * when the app runs as the parent client and the student-side (s_) id otherwise, and callers
 * format the chosen id with getString.
 */
package com.allalix.hfs.ad.examRelease;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.R;

public class ExamClentCompat {

    /**
     * Read on every call rather than cached, so each lookup follows whatever HfsApp reports at
     * that moment.
     */
    private static boolean isParentClient(){

        return HfsApp.getInstance().isParentClient();
    }

    /**
     * Inside ExamClentCompat the simple name String means this nested class, not java.lang.String.
     */
    public static class String{

        public static int badFudaoTip(){
            return isParentClient()? R.string.p_bad_fudao : R.string.s_bad_fudao;
        }

        public static int nameTip(){
            return isParentClient() ? R.string.p_name_tip : R.string.s_name_tip;
        }

        public static int nameTipConcise(){
            return isParentClient() ? R.string.p_name_tip_concise : R.string.s_name_tip_concise;
        }

        public static int midTip(){
            return isParentClient() ? R.string.p_mid_tip : R.string.s_mid_tip;
        }

        public static int manfenFudaoTip(){
            return isParentClient()? R.string.p_manfen_fudao : R.string.s_manfen_fudao;
        }

        public static int midFudaoTip(){
            return isParentClient()? R.string.p_mid_fudao : R.string.s_mid_fudao;
        }

        public static int midHighFudaoTip(){
            return isParentClient()? R.string.p_mid_high_fudao : R.string.s_mid_high_fudao;
        }

        public static int midLowFudaoTip(){
            return isParentClient()? R.string.p_mid_low_fudao : R.string.s_mid_low_fudao;
        }
    }
}
