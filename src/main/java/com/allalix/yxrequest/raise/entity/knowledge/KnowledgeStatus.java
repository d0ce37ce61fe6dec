/*
 * Holds one status record as plain data: an int count, an optional id string and two boolean
 * flags, each read and written through its own getter and setter with no checks. The count reads 0
 * and the string reads null until they are set.
 */
package com.allalix.yxrequest.raise.entity.knowledge;

import java.io.Serializable;

public class KnowledgeStatus implements Serializable {
    private int tryLeft;
    private String unfinishedPracticeId;
    private boolean hasUnfinished;
    private boolean isMember;

    public int getTryLeft() {
        return tryLeft;
    }

    public String getUnfinishedPracticeId() {
        return unfinishedPracticeId;
    }

    /**
     * These boolean getters add the "is" prefix to fields already named with "is" or "has", so the
     * pairs are isHasUnfinished/setHasUnfinished and isIsMember/setIsMember.
     */
    public boolean isHasUnfinished() {
        return hasUnfinished;
    }

    public boolean isIsMember() {
        return isMember;
    }

    public void setHasUnfinished(boolean hasUnfinished) {
        this.hasUnfinished = hasUnfinished;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public void setTryLeft(int tryLeft) {
        this.tryLeft = tryLeft;
    }

    public void setUnfinishedPracticeId(String unfinishedPracticeId) {
        this.unfinishedPracticeId = unfinishedPracticeId;
    }
}
