package com.allalix.hfs.utils;

import android.content.Context;

import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.student.Student;

public class GradeSetUtils {

    public static void showGradeRestrictionToast(Context mContext, String dialogCode) {
        // The grade check compares with ==, so it holds only when both sides are the same String
        // instance. The flag set below makes the toast appear once per dialogCode.
        if (!StudentInfoSPCache.getBoolean(dialogCode) && (StudentInfoSPCache.getStudentGrade() == Student.Grade.XIAOXUE.getName() || StudentInfoSPCache.getStudentGrade() == Student.Grade.OTHER.getName())) {
            // Calling equals on dialogCode throws if dialogCode is null.
            if (dialogCode.equals("kypk")) {
                ToastUtils.show(mContext, "好分数暂仅支持初中阶段，已为您默认推荐");
            } else {
                ToastUtils.show(mContext, "好分数暂仅支持初高中阶段，已为您默认推荐");
            }
            StudentInfoSPCache.setBoolean(dialogCode, true);
        }
    }
}
