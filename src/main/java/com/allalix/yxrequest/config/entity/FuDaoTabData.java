/*
 * Carries two lists of picture strings, one for teachers and one for students, plus one boolean
 * switch, all behind plain getters and setters. The lists start null. The setters keep the
 * caller's list reference, so later changes to that list show through here.
 */
package com.allalix.yxrequest.config.entity;

import java.io.Serializable;
import java.util.List;

public class FuDaoTabData implements Serializable{

    private List<String> teachersPics;
    private List<String> studentsPics;
    /**
     * A true boolean that starts false, unlike the int switches in SchoolConfig.
     */
    private boolean aifudaoDirectlyEnrollEnabled;

    public List<String> getStudentsPics() {
        return studentsPics;
    }

    public List<String> getTeachersPics() {
        return teachersPics;
    }

    public boolean isAifudaoDirectlyEnrollEnabled() {
        return aifudaoDirectlyEnrollEnabled;
    }

    public void setAifudaoDirectlyEnrollEnabled(boolean aifudaoDirectlyEnrollEnabled) {
        this.aifudaoDirectlyEnrollEnabled = aifudaoDirectlyEnrollEnabled;
    }

    public void setStudentsPics(List<String> studentsPics) {
        this.studentsPics = studentsPics;
    }

    public void setTeachersPics(List<String> teachersPics) {
        this.teachersPics = teachersPics;
    }
}
