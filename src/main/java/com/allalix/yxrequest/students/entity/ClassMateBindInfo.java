package com.allalix.yxrequest.students.entity;

import java.io.Serializable;

/**
 * A classmate and whether a parent is bound to them.
 */
public class ClassMateBindInfo implements Serializable {
}
