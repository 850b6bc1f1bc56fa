// Stand-in for the cloud IM service's conversation model: a target, its latest message and unread count.
package io.rong.imlib.model;

public class Conversation {

    /**
     * Only three values here; the SDK's ConversationType has more, such as CHATROOM, SYSTEM and
     * CUSTOMER_SERVICE.
     */
    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP
    }

    public enum PublicServiceType {
        APP_PUBLIC_SERVICE, PUBLIC_SERVICE
    }

    private ConversationType conversationType;
    private String targetId;
    private Message latestMessage;
    private int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
