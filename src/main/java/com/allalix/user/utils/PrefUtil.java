/*
 * Reads the linked child's student and exam numbers from the user snapshot JSON kept in
 * preferences, parsing that JSON again with Gson on every call.
 */
package com.allalix.user.utils;

import android.text.TextUtils;

import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;
import com.google.gson.Gson;

import java.util.List;

/**
 * Student numbers of the linked child, read from the saved user snapshot.
 */
public class PrefUtil {

    private static UserSnapshot.LinkedStudentBean linkedStudent() {
        String json = UserInfoSPCache.getUserSnapshot();
        // No snapshot, JSON that fails to parse, or a snapshot without a linked student all give
        // null, so callers get an empty string instead of an exception.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            UserSnapshot snapshot = new Gson().fromJson(json, UserSnapshot.class);
            return snapshot == null ? null : snapshot.getLinkedStudent();
        } catch (Exception e) {
            return null;
        }
    }

    private static String first(List<String> values) {
        // Only the first number counts; a null or empty list gives an empty string.
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    /** 学号 */
    public static String getStudentNo() {
        UserSnapshot.LinkedStudentBean student = linkedStudent();
        return student == null ? "" : first(student.getXuehao());
    }

    /** 考号 */
    public static String getExamNo() {
        UserSnapshot.LinkedStudentBean student = linkedStudent();
        return student == null ? "" : first(student.getKaohao());
    }
}
