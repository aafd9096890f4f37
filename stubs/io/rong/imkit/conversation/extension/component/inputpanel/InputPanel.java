// Stand-in for RongCloud IMKit's InputPanel: the text field, plugin toggle and send button of the input bar.
package io.rong.imkit.conversation.extension.component.inputpanel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.InputMode;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class InputPanel {
    private final RongExtension extension;
    private final EditText editText;
    private final TextView pluginToggle;
    private InputMode inputMode = InputMode.NormalMode;

    public InputPanel(RongExtension extension, ViewGroup container) {
        this.extension = extension;
        LayoutInflater.from(container.getContext()).inflate(R.layout.rc_extension_input_panel, container, true);
        editText = container.findViewById(R.id.rc_edit_text);
        pluginToggle = container.findViewById(R.id.rc_plugin_toggle);
        editText.setOnClickListener(v -> extension.updateInputMode(InputMode.TextInput));
        pluginToggle.setOnClickListener(v -> extension.updateInputMode(
                inputMode == InputMode.PluginMode ? InputMode.TextInput : InputMode.PluginMode));
        container.findViewById(R.id.rc_send).setOnClickListener(v -> send());
    }

    public EditText getEditText() {
        return editText;
    }

    /** Called by the extension when its mode changes. */
    public void setInputMode(InputMode mode) {
        updateViewByInputMode(mode);
    }

    private void updateViewByInputMode(InputMode mode) {
        inputMode = mode;
        pluginToggle.setText(mode == InputMode.PluginMode ? R.string.rc_input_keyboard : R.string.rc_input_plugin);
        if (mode == InputMode.TextInput) {
            editText.requestFocus();
        } else {
            editText.clearFocus();
        }
    }

    /** Sends the typed text; without a connection the text goes back into the field. */
    private void send() {
        final String text = editText.getText().toString();
        if (text.trim().isEmpty() || extension.getConversationType() == null) {
            return;
        }
        editText.setText("");
        RongIM.getInstance().sendMessage(extension.getConversationType(), extension.getTargetId(),
                TextMessage.obtain(text), null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // Puts the text back into the field when the send fails for lack of a
                        // connection and the field is still empty; IMKit does not refill the field
                        // and instead keeps the failed message in the conversation, where it can
                        // be sent again.
                        if (errorCode == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID && editText.getText().length() == 0) {
                            editText.setText(text);
                        }
                    }
                });
    }
}
