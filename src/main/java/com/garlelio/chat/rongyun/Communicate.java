/*
 * Wraps calls on the RongIM singleton as static methods that take small functional callbacks from
 * FunctionDeclare in place of the SDK's anonymous callback classes. Each asynchronous wrapper
 * builds one SDK callback object whose methods pass their arguments unchanged to the consumer or
 * runnable the caller supplied. Success, error and, for messages, attach results therefore reach
 * plain lambdas. The other wrappers, such as logout, startConversation and refreshUserInfoCache,
 * call straight through with no callback. No state is kept here: connect uses the static
 * RongIM.connect, and every other call goes through RongIM.getInstance().
 */
package com.garlelio.chat.rongyun;

import android.content.Context;
import android.os.Bundle;

import com.garlelio.chat.rongyun.func.FunctionDeclare;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;

/**
 * @className Communicate
 * @classDescription 云服务中心 调用服务的接口入口
 */

public class Communicate {

    /**
     * This is a static field holding a lambda rather than a method, so callers run it as
     * getDiscussion.accept(id, onSuccess, onError). Each run creates a new ResultCallback that
     * hands the discussion to onSuccess or the error code to onError. A null consumer throws
     * NullPointerException only when its branch fires.
     */
    public static FunctionDeclare.ConsumerThree<String, FunctionDeclare.ConsumerOne<Discussion>, FunctionDeclare.ConsumerOne<RongIMClient.ErrorCode>> getDiscussion = (String discussionId, FunctionDeclare.ConsumerOne<Discussion> onSuccess, FunctionDeclare.ConsumerOne<RongIMClient.ErrorCode> onError) ->
            RongIM.getInstance().getDiscussion(discussionId, new RongIMClient.ResultCallback<Discussion>() {

                @Override
                public void onSuccess(Discussion discussion) {
                    onSuccess.accept(discussion);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    onError.accept(e);
                }
            });



    /**
     * Returns whatever RongIM.connect returns. Each SDK outcome maps to one handler:
     * onTokenIncorrect runs tokenIncorrect, onSuccess passes its string to connectCallback, and
     * onError passes the code to error.
     */
    public static RongIM connect(String Token, Runnable tokenIncorrect, FunctionDeclare.ConsumerOne<String> connectCallback, FunctionDeclare.ConsumerOne<RongIMClient.ErrorCode> error) {
        return RongIM.connect(Token, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                tokenIncorrect.run();
            }

            @Override
            public void onSuccess(String s) {
                connectCallback.accept(s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                error.accept(errorCode);
            }

        });
    }

    /**
     * The argument after pushContent is always passed as null here. Each of the SDK's three
     * callbacks hands its Message on, and error also receives the error code, so the caller can
     * tell which message failed.
     */
    public static void sendMessage(Message message, String pushContent, FunctionDeclare.ConsumerOne<Message> attached,  FunctionDeclare.ConsumerOne<Message> success, FunctionDeclare.ConsumerTwo<Message, RongIMClient.ErrorCode> error) {
       RongIM.getInstance().sendMessage(message, pushContent, null,  new IRongCallback.ISendMessageCallback() {

           @Override
           public void onAttached(Message message) {
               attached.accept(message);
           }

           @Override
           public void onSuccess(Message message) {
               success.accept(message);
           }

           @Override
           public void onError(Message message, RongIMClient.ErrorCode errorCode) {
               error.accept(message, errorCode);
           }

       });
    }

    /**
     * OperationCallback.onSuccess carries no value, so the anonymous callback captures the id
     * passed in and hands it back to success. For example, removeFromBlacklist("u1", ...) calls
     * success with "u1".
     */
    public static void removeFromBlacklist(String id, FunctionDeclare.ConsumerOne<String> success, FunctionDeclare.ConsumerOne<RongIMClient.ErrorCode> error) {
        RongIM.getInstance().removeFromBlacklist(id, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
               success.accept(id);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                error.accept(errorCode);
            }
        });
    }

    /**
     * Has the same shape as removeFromBlacklist: success receives the caller's own id because the
     * SDK reports success without arguments.
     */
    public static void addToBlacklist(String id, FunctionDeclare.ConsumerOne<String> success, FunctionDeclare.ConsumerOne<RongIMClient.ErrorCode> error) {
        RongIM.getInstance().addToBlacklist(id, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
               success.accept(id);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                error.accept(errorCode);
            }
        });
    }

    public static void getPublicServiceProfile(Conversation.PublicServiceType serviceType, String publicId, FunctionDeclare.ConsumerOne<PublicServiceProfile> success, FunctionDeclare.ConsumerOne<RongIMClient.ErrorCode> error) {
        RongIM.getInstance().getPublicServiceProfile(serviceType, publicId, new RongIMClient.ResultCallback<PublicServiceProfile>() {

            @Override
            public void onSuccess(PublicServiceProfile profile) {
                success.accept(profile);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
               error.accept(e);
            }
        });
    }

    /**
     * The SDK reports a String and a primitive int. Passing i to a ConsumerTwo<String, Integer>
     * autoboxes it, so success gets an Integer that is never null.
     */
    public static void getNotificationQuietHours(FunctionDeclare.ConsumerTwo<String, Integer> success, FunctionDeclare.ConsumerOne<RongIMClient.ErrorCode> error) {
        RongIM.getInstance().getNotificationQuietHours(new RongIMClient.GetNotificationQuietHoursCallback() {

            @Override
            public void onSuccess(String s, int i) {
                success.accept(s, i);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
               error.accept(errorCode);
            }
        });
    }

    public static void getConversation(Conversation.ConversationType conversationType, String targetId, FunctionDeclare.ConsumerOne<Conversation> success, FunctionDeclare.ConsumerOne<RongIMClient.ErrorCode> error) {
        RongIM.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {

            @Override
            public void onSuccess(Conversation conversation) {
               success.accept(conversation);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
               error.accept(e);
            }
        });
    }

    /**
     * Calls straight through with no callback, so the caller learns nothing about the result here.
     */
    public static void logout() {
        RongIM.getInstance().logout();
    }

    /**
     * Like getConversation, this passes the SDK's result object unchanged to success and any error
     * code to error.
     */
    public static void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId, FunctionDeclare.ConsumerOne<Boolean> success, FunctionDeclare.ConsumerOne<RongIMClient.ErrorCode> error) {
      RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {

          @Override
          public void onSuccess(Boolean aBoolean) {
              success.accept(aBoolean);
          }

          @Override
          public void onError(RongIMClient.ErrorCode e) {
              error.accept(e);
          }
      });
    }

    public static void startGroupChat(Context context, String groupId, String title) {
        RongIM.getInstance().startGroupChat(context, groupId, title);
    }

    /**
     * Both startConversation overloads call the matching SDK overload; this one also passes the
     * Bundle through unchanged.
     */
    public static void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title, Bundle bundle) {
        RongIM.getInstance().startConversation(context, conversationType, targetId, title, bundle);
    }

    public static void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        RongIM.getInstance().startConversation(context, conversationType, targetId, title);
    }

    public static void refreshUserInfoCache(UserInfo userInfo) {
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    public static void setCurrentUserInfo(UserInfo userInfo) {
        RongIM.getInstance().setCurrentUserInfo(userInfo);
    }

}
