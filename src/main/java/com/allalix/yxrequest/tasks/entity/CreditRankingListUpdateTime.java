package com.allalix.yxrequest.tasks.entity;

import java.io.Serializable;

/**
 * When the credit ranking list was last updated.
 */
public class CreditRankingListUpdateTime implements Serializable {
}
