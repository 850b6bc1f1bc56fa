package com.garlelio.chat.model;

/**
 * EventBus event of the friend circle screens: "publishSuc", "delMoment", or "doLike" and
 * "doComment" with the new count of the post.
 */
public class MessageEvent {

    private String message;
    private int count;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, int count) {
        this.message = message;
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }
}
