/*
 * Request body for AdService.collectMessage, holding only a uuid and a project id. Both stay null
 * until set, and neither setter checks its argument.
 */
package com.allalix.yxrequest.ad.entity;

import java.io.Serializable;

public class CollectBody implements Serializable {

    private String uuid;
    private String project_id;

    public String getProject_id() {
        return project_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
