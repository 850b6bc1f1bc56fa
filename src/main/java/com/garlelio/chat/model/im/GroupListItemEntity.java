package com.garlelio.chat.model.im;

/**
 * One group chat of the user; its content is not read.
 */
public class GroupListItemEntity {
}
