package com.allalix.yxrequest.creditmall.request;

import java.io.Serializable;

/**
 * Body of a lucky draw in the credit mall.
 */
public class LuckyDrawReq implements Serializable {
}
