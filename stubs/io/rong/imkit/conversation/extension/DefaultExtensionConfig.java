// Stand-in for RongCloud IMKit's DefaultExtensionConfig: the plugins the input bar offers.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionConfig {
    /** A new, changeable list: the image plugin. */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type, String targetId) {
        List<IPluginModule> modules = new ArrayList<>();
        modules.add(new ImagePlugin());
        return modules;
    }
}
