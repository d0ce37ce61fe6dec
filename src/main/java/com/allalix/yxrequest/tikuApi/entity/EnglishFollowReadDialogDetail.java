/*
 * Holds a follow-read dialog as an ordered list of turns, each naming a speaker and listing that
 * speaker's sentences as EnglishFollowReadSentenceDetail items. The nested class only groups
 * sentences, and audio and scoring live on the sentences themselves.
 */
package com.allalix.yxrequest.tikuApi.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 英语-跟读-对话详情
 */
public class EnglishFollowReadDialogDetail implements Serializable {

    private List<EnglishFollowReadDetail> dialog;
    /**
     * An int here, while the other follow-read entities use long ids.
     */
    private int id;

    public List<EnglishFollowReadDetail> getDialog() {
        return dialog;
    }

    public int getId() {
        return id;
    }

    public void setDialog(List<EnglishFollowReadDetail> dialog) {
        this.dialog = dialog;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static class EnglishFollowReadDetail implements Serializable {

        // 角色名（说话人）
        private String speaker;
        // 从属句子
        private List<EnglishFollowReadSentenceDetail> sentences;

        public List<EnglishFollowReadSentenceDetail> getSentences() {
            // Null when the JSON omits sentences.
            return sentences;
        }

        public String getSpeaker() {
            return speaker;
        }

        public void setSentences(List<EnglishFollowReadSentenceDetail> sentences) {
            this.sentences = sentences;
        }

        public void setSpeaker(String speaker) {
            this.speaker = speaker;
        }
    }
}
