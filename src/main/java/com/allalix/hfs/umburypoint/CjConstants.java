/*
 * Holds event ids for one feature and a once-per-id reporting gate. reportOnce checks a static map
 * through isFirstTime and passes only the first occurrence of each id to sendEvent, until
 * clearRecords empties the map.
 */
package com.allalix.hfs.umburypoint;

import java.util.HashMap;
import java.util.Map;

public class CjConstants {
    public static final String cjSyZscjrkShow = "cj_sy_zscjrk_show";
    public static final String cjSyDjcjrkClick = "cj_sy_djcjrk_click";
    public static final String cjCjlbZscjhdShow = "cj_cjlb_zscjhd_show";
    public static final String cjCjlbDjmfcjClick = "cj_cjlb_djmfcj_click";
    public static final String cjCjxqDjcycjClick = "cj_cjxq_djcycj_click";
    public static final String cjCjxqZsbdwxrwShow = "cj_cjxq_zsbdwxrw_show";
    public static final String cjCjxqDjbdwxrwClick = "cj_cjxq_djbdwxrw_click";
    public static final String cjCjxqDjdbcyxycjClick = "cj_cjxq_djdbcyxycj_click";
    public static final String cjCjxqJrcjxqyIn= "cj_cjxq_jrcjxqy_in";
    public static final String cjCjxqZscycjShow= "cj_cjxq_zscycj_show";

    /**
     * 每个事件在清空记录前只上报一次
     */
    private static Map<String, Boolean> reportedEvents = new HashMap<>();

    /**
     * Checks and records in one step, so the first call for an id returns true and later calls
     * return false.
     */
    private static boolean isFirstTime(String event) {
        if (reportedEvents.containsKey(event)) {
            return false;
        }
        reportedEvents.put(event, true);
        return true;
    }

    /**
     * 同一事件只上报一次
     */
    public static void reportOnce(String pageName, String event) {
        // The gate is keyed by the event alone, so reportOnce("A", "x") followed by
        // reportOnce("B", "x") passes only the first call on.
        if (!isFirstTime(event)) {
            return;
        }
        sendEvent(pageName, event);
    }

    /**
     * 清空上报记录
     */
    public static void clearRecords() {
        reportedEvents.clear();
    }
    private static void sendEvent(String pageName, String event) {
        // 当前不上报
    }
}
