/*
 * Groups user-behaviour reports into three maps, for shows, clicks and forwards, each mapping a
 * string key to an Integer count. The setters return this so calls can be chained, and they
 * replace the whole map rather than merge entries.
 */
package com.allalix.yxrequest.feed.req;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 *   用户行为上报:    show      展现, click     点击, forward  分享
 */

public class FeedStat implements Serializable{

    Map<String, Integer> show = new HashMap<>();

    Map<String, Integer> click = new HashMap<>();

    Map<String, Integer> forward = new HashMap<>();

    /**
     * The getters hand back the held map itself, so entries put through it change this object.
     */
    public Map<String, Integer> getClick() {
        return click;
    }

    public Map<String, Integer> getForward() {
        return forward;
    }

    public Map<String, Integer> getShow() {
        return show;
    }

    public FeedStat setClick(Map<String, Integer> click) {
        this.click = click;
        return this;
    }

    public FeedStat setForward(Map<String, Integer> forward) {
        this.forward = forward;
        return this;
    }

    public FeedStat setShow(Map<String, Integer> show) {
        this.show = show;
        return this;
    }
}
