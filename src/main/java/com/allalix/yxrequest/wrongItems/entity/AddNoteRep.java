package com.allalix.yxrequest.wrongItems.entity;

import java.io.Serializable;

/**
 * Answer to adding a note to a wrong question.
 */
public class AddNoteRep implements Serializable {
}
