// Stand-in for RongCloud IMKit's message-row settings: what the row around a provider's content shows.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    /** The content sits in a bubble. */
    public boolean showContentBubble = true;
    /** A spinner while an own message is being sent. */
    public boolean showProgress = true;
    /** The sender's portrait. */
    public boolean showPortrait = true;
    /** A warning mark on an own message that failed to send; tapping it sends again. */
    public boolean showWarning = true;
    /** The sent state under an own message. */
    public boolean showReadState = true;
    /** The content centred, without portrait or name. */
    public boolean centerInHorizontal = false;
}
