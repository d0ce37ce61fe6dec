/*
 * Pairs an integer service provider code with a nested bean holding a single url string. Both
 * classes only store and return values, and params stays null until set.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;

public class VideoPlay implements Serializable {

    private ParamsBean params;
    private int serviceProvider;

    public ParamsBean getParams() {
        return params;
    }

    public int getServiceProvider() {
        return serviceProvider;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setServiceProvider(int serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static class ParamsBean implements Serializable {

        /**
         * Null when never set, and no format check is made.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
