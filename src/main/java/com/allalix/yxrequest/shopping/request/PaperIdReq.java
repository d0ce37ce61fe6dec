package com.allalix.yxrequest.shopping.request;

import java.io.Serializable;

/**
 * Body naming an exam paper.
 */
public class PaperIdReq implements Serializable {
}
