package com.allalix.yxrequest.exam.entity;

import java.io.Serializable;

/**
 * Knowledge analysis of an exam paper.
 */
public class PaperKnowledge implements Serializable {
}
