package com.allalix.yxrequest.online.entity;

import java.io.Serializable;

/**
 * Token of the marking (yuejuan) service for an exam.
 */
public class YuejuanToken implements Serializable {
}
