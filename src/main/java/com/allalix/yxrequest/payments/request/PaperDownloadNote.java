/*
 * BaseNote subtype carrying a single paper_id string, so it can be set as VoSendPayReq's note.
 */
package com.allalix.yxrequest.payments.request;

public class PaperDownloadNote extends BaseNote {

    private String paper_id;

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }
}
