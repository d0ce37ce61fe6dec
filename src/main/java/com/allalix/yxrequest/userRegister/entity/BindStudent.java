/*
 * A plain serializable bean for one student record, the element type of the list that
 * NativeUsersService.searchStudents returns. Every field is a String with no default, so any field
 * the response leaves out stays null and its getter returns null. The two masked fields are stored
 * and returned exactly as received, with no formatting here.
 */
package com.allalix.yxrequest.userRegister.entity;

import java.io.Serializable;

public class BindStudent implements Serializable {
    private String className;
    private String grade;
    private String id;
    private String maskedKaohao;
    private String maskedXuehao;
    private String name;

    public String getClassName() {
        return className;
    }

    public String getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public String getMaskedKaohao() {
        return maskedKaohao;
    }

    public String getMaskedXuehao() {
        return maskedXuehao;
    }

    public String getName() {
        return name;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaskedKaohao(String maskedKaohao) {
        this.maskedKaohao = maskedKaohao;
    }

    public void setMaskedXuehao(String maskedXuehao) {
        this.maskedXuehao = maskedXuehao;
    }

    public void setName(String name) {
        this.name = name;
    }
}
