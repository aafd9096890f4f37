// Stand-in for RongCloud IMKit's io.rong.imkit.RongIM: the kit's entry point (connect, listeners, open and send).
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static String appKey;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * In this stub init only stores the app key. The real RongIM.init also sets up the IM client
     * for that key.
     */
    public static void init(Context context, String appKey, boolean enablePush) {
        RongIM.appKey = appKey;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public static void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.getInstance().addOnReceiveMessageListener(listener);
    }

    public static void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.getInstance().removeOnReceiveMessageListener(listener);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /** Opens the activity registered for conversations (RouteUtils.registerActivity). */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        RouteUtils.routeToConversationActivity(context, type, targetId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    /** pushContent and pushData are for offline push, which this client has none of. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(Message.obtain(targetId, type, content), callback);
    }
}
