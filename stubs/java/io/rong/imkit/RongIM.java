// Stand-in for the cloud IM UI kit's entry point: keeps user info and message providers in memory,
// hands the messaging on to the stand-in RongIMClient and opens its plain ConversationActivity.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM sInstance = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> sProviders = new HashMap<>();
    private static final Map<String, UserInfo> sUserInfoCache = new HashMap<>();
    private static UserInfoProvider sUserInfoProvider;
    private static boolean sCacheUserInfo;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** An action that the app adds to the conversation screen of a private chat (the kit's plugins). */
    public interface ConversationPlugin {
        void onClick(Activity activity, String targetId);
    }

    static final Map<String, ConversationPlugin> sPlugins = new LinkedHashMap<>();

    public static void registerConversationPlugin(String title, ConversationPlugin plugin) {
        sPlugins.put(title, plugin);
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
        return sInstance;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
        sCacheUserInfo = isCacheUserInfo;
    }

    /**
     * The provider draws the messages whose content class its ProviderTag names.
     */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        sProviders.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    public IContainerItemProvider.MessageProvider getMessageProvider(MessageContent content) {
        return content == null ? null : sProviders.get(content.getClass());
    }

    @SuppressWarnings("unchecked")
    public CharSequence getContentSummary(MessageContent content) {
        IContainerItemProvider.MessageProvider provider = getMessageProvider(content);
        if (provider != null) {
            return provider.getContentSummary(content);
        }
        if (content instanceof InformationNotificationMessage) {
            return ((InformationNotificationMessage) content).getMessage();
        }
        return content == null ? "" : content.getClass().getSimpleName();
    }

    /**
     * The cached info, else the provider's answer (cached when the provider was set so).
     */
    public synchronized UserInfo getUserInfo(String userId) {
        UserInfo userInfo = sUserInfoCache.get(userId);
        if (userInfo == null && sUserInfoProvider != null) {
            userInfo = sUserInfoProvider.getUserInfo(userId);
            if (userInfo != null && sCacheUserInfo) {
                sUserInfoCache.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    public synchronized void setCurrentUserInfo(UserInfo userInfo) {
        sUserInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        sUserInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /**
     * Messages of this stand-in carry no user info; the cache above names their senders.
     */
    public void setMessageAttachedUserInfo(boolean attached) {
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().addToBlacklist(userId, callback);
    }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeFromBlacklist(userId, callback);
    }

    /**
     * This stand-in creates no discussions and has no public services, so both are not found.
     */
    public void getDiscussion(String discussionId, RongIMClient.ResultCallback<Discussion> callback) {
        RongIMClient.post(() -> callback.onError(RongIMClient.ErrorCode.NOT_FOUND));
    }

    public void getPublicServiceProfile(Conversation.PublicServiceType type, String publicId, RongIMClient.ResultCallback<PublicServiceProfile> callback) {
        RongIMClient.post(() -> callback.onError(RongIMClient.ErrorCode.NOT_FOUND));
    }

    /**
     * No quiet hours are ever set here: an empty start time and a span of 0 minutes.
     */
    public void getNotificationQuietHours(RongIMClient.GetNotificationQuietHoursCallback callback) {
        RongIMClient.post(() -> callback.onSuccess("", 0));
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title, null);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    /**
     * Unlike the kit, which opens its conversation screen with an implicit intent carrying a
     * conversation URI, this stub starts its own ConversationActivity and passes the type name,
     * target id and title as extras. The new-task flag is needed because Android refuses to start
     * an activity from a context that is not an Activity unless that flag is set.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle bundle) {
        Intent intent = new Intent(context, ConversationActivity.class)
                .putExtra(ConversationActivity.EXTRA_TYPE, type.name())
                .putExtra(ConversationActivity.EXTRA_TARGET_ID, targetId)
                .putExtra(ConversationActivity.EXTRA_TITLE, title);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
