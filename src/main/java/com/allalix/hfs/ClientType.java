/*
 * Two client kinds, student and parent, with no data attached.
 */
package com.allalix.hfs;

public enum ClientType {
    STUDENT,
    PARENT
}
