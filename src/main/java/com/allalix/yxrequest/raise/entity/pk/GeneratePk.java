package com.allalix.yxrequest.raise.entity.pk;

import java.io.Serializable;

/**
 * A generated practice PK.
 */
public class GeneratePk implements Serializable {
}
