/*
 * Serializable data holder for a list of activated tabs, each an integer code paired with a name;
 * there are no defaults or checks, so the list and names are null until set.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;
import java.util.List;

public class ActivateTabs implements Serializable {

    private List<ActivatedTabBean> activatedTab;

    public List<ActivatedTabBean> getActivatedTab() {
        return activatedTab;
    }

    public void setActivatedTab(List<ActivatedTabBean> activatedTab) {
        this.activatedTab = activatedTab;
    }

    /**
     * Static nested, so instances exist without an outer ActivateTabs and serialize on their own.
     */
    public static class ActivatedTabBean implements Serializable {

        private int tabCode;
        private String tabName;

        public int getTabCode() {
            return tabCode;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabCode(int tabCode) {
            this.tabCode = tabCode;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }


}
