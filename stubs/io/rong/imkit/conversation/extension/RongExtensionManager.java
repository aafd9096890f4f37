// Stand-in for RongCloud IMKit's RongExtensionManager: holds the extension config.
package io.rong.imkit.conversation.extension;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private DefaultExtensionConfig extensionConfig = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public DefaultExtensionConfig getExtensionConfig() {
        return extensionConfig;
    }

    public void setExtensionConfig(DefaultExtensionConfig extensionConfig) {
        this.extensionConfig = extensionConfig;
    }
}
