package com.allalix.yxrequest.psychoScales.entity;

import java.io.Serializable;

/**
 * The gift for finishing a psychological test.
 */
public class PsychoGift implements Serializable {
}
