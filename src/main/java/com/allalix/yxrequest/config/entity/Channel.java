/*
 * Ad channel settings for one group of users: Integer code lists for splash and subscribe, a main
 * banner block, and a few numeric options. Every field has a default, so a new Channel has empty
 * lists, a splashTime of 3, and subscribeCount and allowBack of 1. getSubscribeCount clamps
 * whatever value is stored.
 */
package com.allalix.yxrequest.config.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Channel implements Serializable {


    public static final int CHANNEL_CSJ = 2021;
    public static final int CHANNEL_BEI_ZI = 2022;
    public static final int CHANNEL_FU_NENG = 2023;
    public static final int CHANNEL_JG = 2024;

    /**
     * Starts as a new MainBanner, so getMainBanner returns a non-null object until
     * setMainBanner(null) is called.
     */
    private MainBanner mainBanner = new MainBanner();

    private int mainTinyBanner = 0;//1显示，其他不显示

    private List<Integer> subscribe = new ArrayList<>();

    private int subscribeCount = 1;

    private int allowBack = 1;

    private List<Integer> splash = new ArrayList<>();

    private long splashTime = 3;

    public int getAllowBack() {
        return allowBack;
    }

    public MainBanner getMainBanner() {
        return mainBanner;
    }

    public List<Integer> getSplash() {
        return splash;
    }

    public long getSplashTime() {
        return splashTime;
    }

    public List<Integer> getSubscribe() {
        return subscribe;
    }

    /**
     * Clamps the stored count to the range 1 to 3: 0 or -2 gives 1, 2 gives 2, and 5 gives 3.
     */
    public int getSubscribeCount() {
        int max = Math.max(1, subscribeCount);
        return Math.min(max, 3);
    }

    public void setAllowBack(int allowBack) {
        this.allowBack = allowBack;
    }

    public void setMainBanner(MainBanner mainBanner) {
        this.mainBanner = mainBanner;
    }

    /**
     * The stored value is read back only through showMainTinyBanner, which compares it with 1.
     */
    public void setMainTinyBanner(int mainTinyBanner) {
        this.mainTinyBanner = mainTinyBanner;
    }

    public void setSplash(List<Integer> splash) {
        this.splash = splash;
    }

    public void setSplashTime(long splashTime) {
        this.splashTime = splashTime;
    }

    public void setSubscribe(List<Integer> subscribe) {
        this.subscribe = subscribe;
    }

    public boolean showMainTinyBanner() {
        return mainTinyBanner == 1;
    }

    /**
     * Settings for the main banner: a list of Integer channel codes, an index that starts at 0,
     * and a fromBackground value that starts at 1.
     */
    public static class MainBanner implements Serializable {
        private List<Integer> adChannel = new ArrayList<>();
        private int index;
        private int fromBackground = 1;

        public List<Integer> getAdChannel() {
            return adChannel;
        }

        public int getFromBackground() {
            return fromBackground;
        }

        public int getIndex() {
            return index;
        }

        public void setAdChannel(List<Integer> adChannel) {
            this.adChannel = adChannel;
        }

        public void setFromBackground(int fromBackground) {
            this.fromBackground = fromBackground;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
