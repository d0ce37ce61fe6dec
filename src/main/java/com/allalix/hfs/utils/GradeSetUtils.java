package com.allalix.hfs.utils;

import android.content.Context;

import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.student.Student;

public class GradeSetUtils {

    public static void showGradeRestrictionToast(Context mContext, String dialogCode) {
        // The grade check compares string contents with equals.
        // The flag set below makes the toast appear once per dialogCode.
        if (!StudentInfoSPCache.getBoolean(dialogCode) && (Student.Grade.XIAOXUE.getName().equals(StudentInfoSPCache.getStudentGrade()) || Student.Grade.OTHER.getName().equals(StudentInfoSPCache.getStudentGrade()))) {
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
