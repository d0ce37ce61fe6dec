/*
 * Groups two shared int constants, with the values 1 and 3.
 */
package com.allalix.yxrequest.users.entity;

public class BindNumberType {
    public static final int numberTypeOne = 1;
    public static final int numberTypeThree = 3;
}
