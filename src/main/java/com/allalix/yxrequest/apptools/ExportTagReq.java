/*
 * Request body holding question ids; the constructor turns a null list into an empty one, so the
 * field is never null.
 */
package com.allalix.yxrequest.apptools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExportTagReq implements Serializable {

    private List<String> qids;

    public ExportTagReq(List<String> qids) {
        if (qids == null) {
            this.qids = new ArrayList<>();
        } else {
            this.qids = qids;
        }
    }
}
