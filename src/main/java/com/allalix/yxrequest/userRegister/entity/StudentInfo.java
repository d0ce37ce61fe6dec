/*
 * Payload of NativeUsersService.bindStudent: a message text plus two boolean flags, which read
 * false until set.
 */
package com.allalix.yxrequest.userRegister.entity;

public class StudentInfo {
    private String text;
    private boolean enabled;
    private boolean studentFlag;

    public String getText() {
        // A null text becomes an empty string, so callers can use it without a null check; the
        // field itself can still hold null.
        return text==null?"":text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getStudentFlag() {
        return studentFlag;
    }

    public void setStudentFlag(boolean studentFlag) {
        this.studentFlag = studentFlag;
    }

}
