package com.garlelio.chat.model.friendcirclemsg;

/**
 * A like or comment notice of the friend circle; its content is not read.
 */
public class MsgEntity {
}
