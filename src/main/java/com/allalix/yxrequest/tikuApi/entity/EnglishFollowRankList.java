package com.allalix.yxrequest.tikuApi.entity;

import java.io.Serializable;

/**
 * Ranking of the English follow-reading.
 */
public class EnglishFollowRankList implements Serializable {
}
