package com.allalix.hfs.event;

/**
 * EventBus event: a bound child is being loaded (the binding screen should show its progress).
 */
public class BindLoadEvent {
}
