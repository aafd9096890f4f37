// Stand-in for RongCloud IMKit's RongExtension: the conversation's input bar (input panel and plugin board).
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * Holds the containers rc_ext_attached_info_container, rc_ext_input_container and
 * rc_ext_board_container: its own children from the layout when they have them, else those of
 * rc_extension_board.
 */
public class RongExtension extends LinearLayout {
    private InputPanel mInputPanel;
    private ViewGroup boardContainer;
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private RongExtensionViewModel viewModel;
    private IPluginModule activePlugin;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (findViewById(R.id.rc_ext_input_container) == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.rc_extension_board, this, true);
        }
        boardContainer = findViewById(R.id.rc_ext_board_container);
        mInputPanel = new InputPanel(this, findViewById(R.id.rc_ext_input_container));
    }

    /** Called from the fragment's onViewCreated. */
    public void bindToConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        viewModel = new ViewModelProvider(fragment).get(RongExtensionViewModel.class);
        viewModel.setAttachedEditText(mInputPanel.getEditText());
        viewModel.getExtensionBoardState().observe(fragment.getViewLifecycleOwner(), open -> applyBoard(Boolean.TRUE.equals(open)));
        fillBoard(RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId));
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void updateInputMode(InputMode mode) {
        if (mode == null) {
            return;
        }
        if (mode == InputMode.NormalMode) {
            collapseExtension();
            return;
        }
        setBoardOpen(mode == InputMode.PluginMode);
        if (viewModel != null) {
            viewModel.setSoftInputKeyBoard(mode == InputMode.TextInput);
        }
        mInputPanel.setInputMode(mode);
    }

    /** Closes the plugin board and the keyboard. */
    public void collapseExtension() {
        setBoardOpen(false);
        if (viewModel != null) {
            viewModel.setSoftInputKeyBoard(false);
        }
        mInputPanel.setInputMode(InputMode.NormalMode);
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        activePlugin = plugin;
        // This stub passes the request code on unchanged and remembers only the last plugin, so
        // each result goes to that plugin. The kit instead packs the plugin's position on the
        // board into the upper bits of the code, so the result reaches the plugin that asked.
        fragment.startActivityForResult(intent, requestCode);
    }

    public void requestPluginPermissions(String[] permissions, int requestCode, IPluginModule plugin) {
        activePlugin = plugin;
        fragment.requestPermissions(permissions, requestCode);
    }

    /** From the fragment's onActivityResult. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (activePlugin != null) {
            activePlugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** From the fragment's onRequestPermissionsResult; true when a plugin handled it. */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        return activePlugin != null
                && activePlugin.onRequestPermissionResult(fragment, this, requestCode, permissions, grantResults);
    }

    private void fillBoard(List<IPluginModule> modules) {
        boardContainer.removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < modules.size(); i++) {
            final IPluginModule module = modules.get(i);
            if (module == null) {
                continue;
            }
            final int index = i;
            // In this stub each plugin is a text button showing only its title, all in one row.
            // The kit's board also shows each plugin's icon and lays the plugins out in pages.
            TextView button = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.rc_ext_plugin_item, row, false);
            button.setText(module.obtainTitle(getContext()));
            button.setOnClickListener(v -> {
                activePlugin = module;
                module.onClick(fragment, this, index);
            });
            row.addView(button);
        }
        boardContainer.addView(row);
    }

    private void setBoardOpen(boolean open) {
        if (viewModel != null) {
            viewModel.getExtensionBoardState().setValue(open);
        } else {
            applyBoard(open);
        }
    }

    private void applyBoard(boolean open) {
        boardContainer.setVisibility(open ? VISIBLE : GONE);
    }
}
