/*
 * Holds a type label and a list of option strings. When no list has been set, getOption fills one
 * from the five MasterEnum level names. getType reports a missing type as an empty string.
 */
package com.allalix.app_tools.error.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuesFilterOption implements Serializable{
    public static final String MATER_DEGREE = "难度";
    public static final String EXAM_TYPE = "错题来源";
    public static final String TYPE = "题型";

    public enum MasterEnum implements Serializable{
        EASINESS(1,"容易"),EASIER(2,"较易"),MIDDLE(3,"中等"),HARDER(4,"较难"),HARDEST(5,"困难");

        private int code;
        private String name;

        MasterEnum(int code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Finds a level by its display name, treating null as the empty string, and falls back to
         * MIDDLE when nothing matches. For example, the name of HARDER yields HARDER (code 4),
         * while null or an unknown name yields MIDDLE.
         */
        public static MasterEnum getMasterByName(String name){
            for (MasterEnum value : values()) {
                if(value.getName().equals(name==null?"":name)){
                    return value;
                }
            }
            return MIDDLE;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * setCode and setName change the shared enum constant itself. A change therefore affects
         * every later getMasterByName lookup and every list that getOption builds afterwards.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    private List<String> option;
    private String type;

    public List<String> getOption() {
        MasterEnum[] values = MasterEnum.values();
        // Built lazily once, in declaration order (five names, EASINESS first). The same list
        // instance is returned afterwards, so changes callers make to it persist. A non-null list
        // passed to setOption is returned as is.
        if (option==null){
            option = new ArrayList<>();
            for (int i=0;i<values.length;i++) {
                option.add(values[i].getName());//向集合中添加值使用add方法
            }
        }
        return option;
    }

    public String getType() {
        return type==null?"":type;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public void setType(String type) {
        this.type = type;
    }
}
