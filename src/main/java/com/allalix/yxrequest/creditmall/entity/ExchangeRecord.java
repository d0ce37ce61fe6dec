package com.allalix.yxrequest.creditmall.entity;

import java.io.Serializable;

/**
 * One exchange made in the credit mall.
 */
public class ExchangeRecord implements Serializable {
}
