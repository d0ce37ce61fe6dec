/*
 * Carries three student identifiers, kaohao, xuehao and xuejihao, as plain strings for a
 * student-binding request. Each field is null until its setter runs, and the setters store values
 * exactly as given, with no validation or trimming.
 */
package com.allalix.yxrequest.userCenter.request;

import java.io.Serializable;

public class BindStudentInfoReq implements Serializable{
    /**
     * kaohao : string
     * xuehao : string
     * xuejihao : string
     */

    private String kaohao;
    private String xuehao;
    private String xuejihao;

    public String getKaohao() {
        return kaohao;
    }

    public String getXuehao() {
        return xuehao;
    }

    public String getXuejihao() {
        return xuejihao;
    }

    public void setKaohao(String kaohao) {
        this.kaohao = kaohao;
    }

    public void setXuehao(String xuehao) {
        this.xuehao = xuehao;
    }

    public void setXuejihao(String xuejihao) {
        this.xuejihao = xuejihao;
    }
}
