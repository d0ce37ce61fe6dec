package com.allalix.hfs.event;

/**
 * EventBus event: a child was bound to the account.
 */
public class BindSuccEvent {
}
