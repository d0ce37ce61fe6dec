/*
 * Read-only holder for a teacher's name, subject, phone, avatar and counts of comments, flowers
 * and thanks.
 */
package com.allalix.yxrequest.teachers.entity;

import java.io.Serializable;

/**
 * With no setters and no constructor arguments, the fields can only be filled by reflection-based
 * deserialization; an instance created in code keeps null strings and zero counts.
 */
public class TeacherInfo implements Serializable {

    private String avatar;
    private int commentCount;
    private int flowerCount;
    private String name;
    private String phone;
    private String subject;
    private int thankCount;

    public String getAvatar() {
        return avatar;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getFlowerCount() {
        return flowerCount;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSubject() {
        return subject;
    }

    public int getThankCount() {
        return thankCount;
    }
}
