// Stand-in for RongCloud IMKit's io.rong.imkit.config.ConversationConfig: the message providers of the conversation screen.
package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imlib.model.MessageContent;

/** A message is drawn by the first provider, in this order, that takes its content. */
public class ConversationConfig {
    private final List<BaseMessageItemProvider<?>> providers = new ArrayList<>();

    ConversationConfig() {
        providers.add(new TextMessageItemProvider());
        providers.add(new ImageMessageItemProvider());
    }

    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        providers.add(provider);
    }

    /** Puts provider where the one of class oldProvider was (at the end when there is none). */
    public void replaceMessageProvider(Class<?> oldProvider, BaseMessageItemProvider<?> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProvider) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public List<BaseMessageItemProvider<?>> getMessageListProvider() {
        return providers;
    }

    /** The index of the provider for the content, or -1. */
    public int indexOfProvider(MessageContent content) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isMessageViewType(content)) {
                return i;
            }
        }
        return -1;
    }
}
