/*
 * Keeps an in-memory list of friends, one per user id, and copies each friend's id, nickname and
 * avatar into the IM kit's user-info cache. getAllUserInfo fetches the friend list and passes each
 * record to addFriend. addFriend drops any entry with the same user id, appends the new one and
 * refreshes the IM cache. addFriend and deleteFriend take the instance lock before changing the
 * list.
 */
package com.garlelio.chat.rongyun;

import android.net.Uri;

import com.garlelio.chat.App;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.model.im.FriendsListItemEntity;
import com.garlelio.chat.param.BaseParam;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * @className SealUserInfoManager
 * @classDescription 好友信息缓存，并将好友的用户信息交给IM的用户信息缓存
 */
public class SealUserInfoManager {

    private static SealUserInfoManager instance;

    private final List<FriendsListItemEntity> mFriends = new ArrayList<>();

    public static synchronized SealUserInfoManager getInstance() {
        if (instance == null) {
            instance = new SealUserInfoManager();
        }
        return instance;
    }

    /**
     * Loads the user's friend list from the server and puts each friend's info into the IM user-info cache.
     */
    public void getAllUserInfo() {
        // Only the records of the returned page are added. A failure is ignored, and the cache
        // stays as it was.
        APIServiceImplement.getUserFriendsList(App.mContext, BaseParam.getPublicParam(), page -> {
            for (FriendsListItemEntity friend : page.getRecordList()) {
                addFriend(friend);
            }
        }, (code, msg) -> {
        });
    }

    /**
     * A friend already cached under the same user id is replaced.
     */
    public synchronized void addFriend(FriendsListItemEntity friend) {
        // Deleting first keeps at most one entry per user id: adding user "7" twice leaves one
        // entry, the later one. deleteFriend is synchronized on the same lock, which this thread
        // already holds, so the nested call does not block.
        deleteFriend(friend.getUserId());
        mFriends.add(friend);
        refreshUserInfo(friend);
    }

    public synchronized void deleteFriend(String friendId) {
        for (Iterator<FriendsListItemEntity> it = mFriends.iterator(); it.hasNext(); ) {
            // Objects.equals lets a null friendId match entries whose user id is also null.
            if (Objects.equals(it.next().getUserId(), friendId)) {
                it.remove();
            }
        }
    }

    private void refreshUserInfo(FriendsListItemEntity friend) {
        // A null avatar becomes a null Uri instead of being parsed. Deleting a friend does not
        // clear this cache entry.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(friend.getUserId(), friend.getNickName(),
                friend.getImg() == null ? null : Uri.parse(friend.getImg())));
    }
}
