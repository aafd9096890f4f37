// Stand-in for RongCloud IMKit's io.rong.imkit.config.RongConfigCenter: the kit's settings.
package io.rong.imkit.config;

public class RongConfigCenter {
    private static final ConversationConfig conversationConfig = new ConversationConfig();

    public static ConversationConfig conversationConfig() {
        return conversationConfig;
    }
}
