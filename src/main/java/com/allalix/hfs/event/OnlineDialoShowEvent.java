/*
 * Empty serializable class with no fields; its type is its only content.
 */
package com.allalix.hfs.event;

import java.io.Serializable;

public class OnlineDialoShowEvent implements Serializable {

}
