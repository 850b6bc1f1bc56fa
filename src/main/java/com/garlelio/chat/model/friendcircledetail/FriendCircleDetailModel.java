package com.garlelio.chat.model.friendcircledetail;

import com.garlelio.chat.contract.FriendCircleDetailContract;
import com.garlelio.chat.model.BaseModel;

/**
 * Model of the friend circle detail screen; the screen requests its data itself, so it has no calls.
 */
public class FriendCircleDetailModel extends BaseModel implements FriendCircleDetailContract.IFriendCircleDetailModel {
}
