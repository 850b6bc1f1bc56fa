/*
 * Callback fired when one friend-application entry is clicked for examination.
 */
package com.garlelio.chat.listener;

import com.garlelio.chat.model.NewFriendBean;

public interface ItemExamineListener {
    void onExamineClick(NewFriendBean.FriendsApplicationListBean friendsApplicationListBean);
}
