// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent: the body of a message.
package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * A subclass carries @MessageTag, encodes itself with {@link #encode()} and is rebuilt on receipt
 * through its byte[] constructor.
 */
public abstract class MessageContent implements Parcelable {
    private String extra;
    private MentionedInfo mentionedInfo;

    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }
}
