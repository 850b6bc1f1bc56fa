package com.garlelio.chat.model.im;

/**
 * Details of a group chat; its content is not read.
 */
public class GroupInfoEntity {
}
