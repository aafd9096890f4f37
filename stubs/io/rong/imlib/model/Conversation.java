// Stand-in for RongCloud IMLib's io.rong.imlib.model.Conversation: a conversation and its type.
package io.rong.imlib.model;

/** One row of the conversation list: the conversation and its latest message. */
public class Conversation {
    public enum ConversationType {
        PRIVATE("private"), GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** The lower-case name used in routes and on the wire, e.g. "private". */
        public String getName() {
            return name;
        }

        /** The type named by getName() or by the enum name, ignoring case; null when unknown. */
        public static ConversationType from(String name) {
            for (ConversationType t : values()) {
                if (t.name.equalsIgnoreCase(name) || t.name().equalsIgnoreCase(name)) {
                    return t;
                }
            }
            return null;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId, Message latestMessage) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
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

    public long getSentTime() {
        return latestMessage.getSentTime();
    }
}
