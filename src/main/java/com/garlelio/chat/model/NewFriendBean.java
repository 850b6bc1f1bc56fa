/*
 * Wraps the user's friend applications with a pending count. The outer bean is not Serializable;
 * only its nested entries are, so single entries can travel where Serializable is required.
 */
package com.garlelio.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * Friend applications of the user and the count not yet approved.
 */
public class NewFriendBean {

    /**
     * Kept as its own field, not computed from the list, so it need not match any count taken from
     * friendsApplicationList.
     */
    private int notPassFriendCount;
    private List<FriendsApplicationListBean> friendsApplicationList;

    public int getNotPassFriendCount() {
        return notPassFriendCount;
    }

    public List<FriendsApplicationListBean> getFriendsApplicationList() {
        return friendsApplicationList;
    }

    /**
     * A user met through a friend application, a search or a scan.
     */
    public static class FriendsApplicationListBean implements Serializable {

        /**
         * friendId, friendsId and userFriendsId are three separate fields, the last one an int;
         * keep them apart. The nested class is static, so it serializes without the outer bean. It
         * declares no serialVersionUID, so the default one changes whenever the fields change.
         */
        private String friendId;
        private String friendsId;
        private int userFriendsId;
        private String userId;
        private String nickName;
        private String img;
        private int status;

        public String getFriendId() {
            return friendId;
        }

        public String getFriendsId() {
            return friendsId;
        }

        public int getUserFriendsId() {
            return userFriendsId;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getImg() {
            return img;
        }

        public int getStatus() {
            return status;
        }
    }
}
