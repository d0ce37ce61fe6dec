/*
 * Request body for binding a student. The constructor fills the student ID, identity code and
 * school auth code, fixes deviceType at 1 and leaves identityType null.
 */
package com.allalix.yxrequest.users.request;

import java.io.Serializable;

public class BindStudentReq implements Serializable{

    private String studentId;
    private String identityCode;
    private int deviceType;

    private Integer identityType;
    private String schoolAuthCode;

    public BindStudentReq(String studentId, String identityCode, String schoolAuthCode) {
        this.studentId = studentId;
        this.identityCode = identityCode;
        this.deviceType = 1;
        this.schoolAuthCode = schoolAuthCode;
    }
}
