/*
 * Wraps a list of avatar strings whose getter creates and keeps an empty list when none is set,
 * plus a nested holder for one avatar URL.
 */
package com.allalix.yxrequest.userCenter.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserAvatarListEntity implements Serializable {

    private List<String> avatars;


    public List<String> getAvatars() {
        if (avatars == null) {
            avatars = new ArrayList<>();
        }
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    /**
     * Stands apart from the outer class, which holds plain strings, not CurAvatar objects.
     */
    public static class CurAvatar {
        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        /**
         * The avatar URL (the same as getAvatarUrl).
         */
        public String getUrl() {
            return avatarUrl;
        }
    }
}
