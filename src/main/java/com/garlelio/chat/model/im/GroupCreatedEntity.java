package com.garlelio.chat.model.im;

/**
 * Answer to creating a group chat; its content is not read.
 */
public class GroupCreatedEntity {
}
