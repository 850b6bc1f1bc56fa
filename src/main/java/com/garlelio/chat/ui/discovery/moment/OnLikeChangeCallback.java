package com.garlelio.chat.ui.discovery.moment;

/**
 * Answer of a like request: the server added or took back the like of this user.
 */
public interface OnLikeChangeCallback {
    void onLike(String userId);
}
