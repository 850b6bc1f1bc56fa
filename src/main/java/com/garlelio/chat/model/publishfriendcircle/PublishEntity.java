package com.garlelio.chat.model.publishfriendcircle;

/**
 * Answer to publishing a friend circle post; its content is not read.
 */
public class PublishEntity {
}
