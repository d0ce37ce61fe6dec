package com.allalix.hfs.notification

/**
 * One in-app notification: its title and text.
 */
data class NotificationInfo(val title: String, val content: String)
