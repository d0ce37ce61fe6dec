package com.allalix.yxrequest.students.entity;

import java.io.Serializable;

/**
 * The secret invitation of a student.
 */
public class InvitationSecretInfo implements Serializable {
}
