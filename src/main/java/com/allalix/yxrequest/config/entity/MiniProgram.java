package com.allalix.yxrequest.config.entity;

import java.io.Serializable;

/**
 * The WeChat mini programs the config offers.
 */
public class MiniProgram implements Serializable {
}
