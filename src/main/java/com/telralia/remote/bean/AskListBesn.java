/*
 * One question with its type, text and creation time, and the answer with the answer's time.
 * Fields have getters only; AskListAdapter treats a null answer as unanswered.
 */
package com.telralia.remote.bean;

public class AskListBesn {
    private String type;
    private String content;
    private String createTime;
    private String answer;
    private String answerTime;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerTime() {
        return answerTime;
    }
}
