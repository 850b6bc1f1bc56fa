/*
 * Wraps one message text for an invite-to-register message, with a getter and setter.
 */
package com.garlelio.chat.model;

public class InviteRegisterMsgContent {

    /**
     * msgContent : 邀请注册的消息内容
     */

    String msgContent;

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
