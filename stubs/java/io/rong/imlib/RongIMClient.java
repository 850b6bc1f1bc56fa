// Stand-in for the cloud IM service's client: no server; this device's conversations and messages
// are kept in memory, and answers are posted to the main thread as the service answers asynchronously.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    /** The app's server stand-in issues this token prefix followed by the user id. */
    private static final String TOKEN_PREFIX = "imtoken-";

    private static final RongIMClient sInstance = new RongIMClient();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    // Keyed by owner user id, conversation type and target id; the latest touched is last.
    private static final Map<String, Conversation> sConversations = new LinkedHashMap<>();
    private static final Map<String, List<Message>> sMessages = new LinkedHashMap<>();
    private static int sLastMessageId;

    private String mCurrentUserId;

    /**
     * The service defines many more error codes than these three, and the numbers given here are
     * only this stub's own.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        NOT_CONNECTED(1, "not connected"),
        NOT_FOUND(2, "not found");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class GetNotificationQuietHoursCallback {
        public abstract void onSuccess(String startTime, int spanMinutes);

        public abstract void onError(ErrorCode errorCode);
    }

    public static RongIMClient getInstance() {
        return sInstance;
    }

    public static void post(Runnable runnable) {
        sMainHandler.post(runnable);
    }

    /**
     * A token of the form "imtoken-" + userId connects that user; any other token is incorrect.
     */
    public static RongIMClient connect(String token, final ConnectCallback callback) {
        final String userId = token != null && token.startsWith(TOKEN_PREFIX) ? token.substring(TOKEN_PREFIX.length()) : "";
        sInstance.mCurrentUserId = userId.isEmpty() ? null : userId;
        if (callback != null) {
            post(() -> {
                if (userId.isEmpty()) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(userId);
                }
            });
        }
        return sInstance;
    }

    public String getCurrentUserId() {
        return mCurrentUserId;
    }

    public void disconnect() {
        mCurrentUserId = null;
    }

    public void logout() {
        mCurrentUserId = null;
    }

    private String key(Conversation.ConversationType type, String targetId) {
        return mCurrentUserId + "/" + type + "/" + targetId;
    }

    private synchronized Message store(Message message) {
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = sConversations.remove(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
            sMessages.put(key, new ArrayList<>());
        }
        message.setMessageId(++sLastMessageId);
        sMessages.get(key).add(message);
        conversation.setLatestMessage(message);
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        sConversations.put(key, conversation);
        return message;
    }

    /**
     * Sending only stores the message under the sender's own key, so no other user or device ever
     * receives it, unlike the service, which delivers it to the target.
     */
    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        if (mCurrentUserId == null) {
            if (callback != null) {
                post(() -> callback.onError(message, ErrorCode.NOT_CONNECTED));
            }
            return;
        }
        message.setSenderUserId(mCurrentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        store(message);
        if (callback != null) {
            post(() -> callback.onAttached(message));
            // onSuccess follows onAttached at once, with no failure once a user is connected,
            // whereas the service reports success only after its server has accepted the message.
            post(() -> callback.onSuccess(message));
        }
    }

    /**
     * Stores a message locally without sending it; null when no user is connected.
     */
    public Message insertMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        if (mCurrentUserId == null) {
            return null;
        }
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(mCurrentUserId.equals(senderUserId) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        return store(message);
    }

    /**
     * The messages of one conversation, oldest first.
     */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> messages = sMessages.get(key(type, targetId));
        return messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    public void getConversationList(final ResultCallback<List<Conversation>> callback) {
        final List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            String prefix = mCurrentUserId + "/";
            for (Map.Entry<String, Conversation> entry : sConversations.entrySet()) {
                if (mCurrentUserId != null && entry.getKey().startsWith(prefix)) {
                    list.add(entry.getValue());
                }
            }
        }
        Collections.reverse(list);
        post(() -> callback.onSuccess(list));
    }

    public void getConversation(Conversation.ConversationType type, String targetId, final ResultCallback<Conversation> callback) {
        final Conversation conversation;
        synchronized (this) {
            conversation = sConversations.get(key(type, targetId));
        }
        post(() -> callback.onSuccess(conversation));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        final boolean removed;
        synchronized (this) {
            String key = key(type, targetId);
            removed = sConversations.remove(key) != null;
            sMessages.remove(key);
        }
        if (callback != null) {
            post(() -> callback.onSuccess(removed));
        }
    }

    public void deleteMessages(int[] messageIds, final ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (Map.Entry<String, List<Message>> entry : sMessages.entrySet()) {
                List<Message> messages = entry.getValue();
                for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                    int id = it.next().getMessageId();
                    for (int messageId : messageIds) {
                        if (id == messageId) {
                            it.remove();
                        }
                    }
                }
                Conversation conversation = sConversations.get(entry.getKey());
                conversation.setLatestMessage(messages.isEmpty() ? null : messages.get(messages.size() - 1));
            }
        }
        if (callback != null) {
            post(() -> callback.onSuccess(true));
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        final Conversation conversation;
        synchronized (this) {
            conversation = sConversations.get(key(type, targetId));
            if (conversation != null) {
                conversation.setUnreadMessageCount(0);
            }
        }
        if (callback != null) {
            post(() -> callback.onSuccess(conversation != null));
        }
    }

    /**
     * The blacklist is kept by the service for the other users' messages, which this stand-in has
     * none of; it answers once a user is connected.
     */
    public void addToBlacklist(String userId, OperationCallback callback) {
        answer(callback);
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        answer(callback);
    }

    private void answer(final OperationCallback callback) {
        final boolean connected = mCurrentUserId != null;
        if (callback != null) {
            post(() -> {
                if (connected) {
                    callback.onSuccess();
                } else {
                    callback.onError(ErrorCode.NOT_CONNECTED);
                }
            });
        }
    }
}
