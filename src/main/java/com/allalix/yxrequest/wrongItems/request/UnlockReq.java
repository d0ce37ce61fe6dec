package com.allalix.yxrequest.wrongItems.request;

import java.io.Serializable;

/**
 * Body unlocking a subject of the wrong-question book.
 */
public class UnlockReq implements Serializable {
}
