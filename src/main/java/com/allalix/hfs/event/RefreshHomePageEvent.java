/*
 * Fieldless Serializable event whose class alone carries the signal.
 */
package com.allalix.hfs.event;

import java.io.Serializable;

public class RefreshHomePageEvent implements Serializable {

}
