package com.allalix.yxrequest.wrongItems.request;

import java.io.Serializable;

/**
 * Body recording a wrong-question download.
 */
public class WrongDownLoadInfoReq implements Serializable {
}
