package com.allalix.yxrequest.wrongItems.entity;

import java.io.Serializable;

/**
 * How often the top-student answer of a question may still be checked.
 */
public class XuebaTimes implements Serializable {
}
