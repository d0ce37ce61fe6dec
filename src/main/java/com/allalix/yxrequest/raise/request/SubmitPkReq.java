package com.allalix.yxrequest.raise.request;

import java.io.Serializable;

/**
 * Body with the responses of a PK.
 */
public class SubmitPkReq implements Serializable {
}
