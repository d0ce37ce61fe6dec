package com.allalix.yxrequest.raise.request;

import java.io.Serializable;

/**
 * Body naming the subject of an improve plan.
 */
public class SubjectReq implements Serializable {
}
