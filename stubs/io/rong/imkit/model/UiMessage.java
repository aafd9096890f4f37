// Stand-in for RongCloud IMKit's io.rong.imkit.model.UiMessage: a message as the conversation screen shows it.
package io.rong.imkit.model;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class UiMessage {
    private final Message message;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public UserInfo getUserInfo() {
        return RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
    }

    /** The sender's name from the user info, else the sender's id. */
    public String getDisplayName() {
        UserInfo info = getUserInfo();
        return info != null && info.getName() != null ? info.getName() : message.getSenderUserId();
    }
}
