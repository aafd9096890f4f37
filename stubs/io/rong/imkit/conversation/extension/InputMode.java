// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.extension.InputMode: what the input bar shows.
package io.rong.imkit.conversation.extension;

public enum InputMode {
    /** Typing, with the keyboard up. */
    TextInput,
    /** The plugin board instead of the keyboard. */
    PluginMode,
    /** Neither keyboard nor board. */
    NormalMode
}
