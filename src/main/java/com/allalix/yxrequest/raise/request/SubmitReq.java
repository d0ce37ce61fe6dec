package com.allalix.yxrequest.raise.request;

import java.io.Serializable;

/**
 * Body with the responses of a practice.
 */
public class SubmitReq implements Serializable {
}
