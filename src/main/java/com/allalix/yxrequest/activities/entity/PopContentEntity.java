package com.allalix.yxrequest.activities.entity;

import java.io.Serializable;

/**
 * Pop-up content of the tutoring sign-up page; the app only stores it whole (HfsCommonPref.savePopContent).
 */
public class PopContentEntity implements Serializable {
}
