package com.garlelio.chat.model.friendcirclemsg;

import com.garlelio.chat.contract.FriendCircleMsgContract;
import com.garlelio.chat.model.BaseModel;

/**
 * Model of the friend circle message screen; the screen requests its data itself, so it has no
 * calls.
 */
public class FriendCircleMsgModel extends BaseModel implements FriendCircleMsgContract.IFriendCircleMsgModel {
}
