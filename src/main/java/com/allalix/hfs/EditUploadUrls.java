/*
 * Builds a relative page route for the question upload editor by appending grade, subject and
 * object key as query parameters, inserted exactly as given.
 */
package com.allalix.hfs;

public final class EditUploadUrls {
    public static String buildEditUploadUrl(String gradeId, String subjectId, String objectPath) {
        return "uni_modules/hfs-fe-uni-h5/questionPages/edit/editUploadQ?grade="
                + gradeId
                + "&subject="
                + subjectId
                + "&objectKey="
                + objectPath;
    }
}
