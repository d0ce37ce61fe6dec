package com.allalix.hfs.event;

/**
 * EventBus event: a rank-analysis voucher was used; the report pages refresh.
 */
public class UseRankVolumeEvent {
}
