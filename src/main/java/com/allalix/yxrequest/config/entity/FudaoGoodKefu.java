package com.allalix.yxrequest.config.entity;

import java.io.Serializable;

/**
 * Customer service of the tutoring goods.
 */
public class FudaoGoodKefu implements Serializable {
}
