/*
 * IM message content holding a single text shown in the middle of a chat, fixed when the message
 * is created.
 */
package com.garlelio.chat.rongyun.message.msg;

import io.rong.imlib.model.MessageContent;

/**
 * 聊天中间文字消息
 */
public class SystemTipsMessage extends MessageContent {

    private String content;

    public SystemTipsMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
