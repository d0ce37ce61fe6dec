package com.allalix.yxrequest.raise.request;

import java.io.Serializable;

/**
 * Body of the specifics practice guide.
 */
public class GuideReq implements Serializable {
}
