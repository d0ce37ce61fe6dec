package com.allalix.hfs.event;

/**
 * EventBus event: the bound children or their information changed; pages showing them reload.
 */
public class RefreshInformEvent {
}
