package com.allalix.yxrequest.payments.request;

import java.io.Serializable;

/**
 * Body adding a note to a charge record.
 */
public class AddOrderNoteReq implements Serializable {
}
