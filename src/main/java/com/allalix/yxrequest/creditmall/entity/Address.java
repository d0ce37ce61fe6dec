package com.allalix.yxrequest.creditmall.entity;

import java.io.Serializable;

/**
 * Consignee address of the credit mall, sent and fetched whole.
 */
public class Address implements Serializable {
}
