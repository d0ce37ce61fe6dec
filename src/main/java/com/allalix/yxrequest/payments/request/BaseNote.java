/*
 * Empty Serializable base type for the note objects that payment requests carry.
 */
package com.allalix.yxrequest.payments.request;

import java.io.Serializable;

public class BaseNote implements Serializable {
}
