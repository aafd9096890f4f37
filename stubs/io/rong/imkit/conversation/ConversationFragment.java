// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.ConversationFragment: a conversation's messages and input bar.
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Shows the conversation named by the arguments, or else by the activity's extras ("targetId",
 * "ConversationType"), and follows it as messages arrive or user info changes.
 */
public class ConversationFragment extends Fragment implements IViewProviderListener<UiMessage> {
    protected MessageListAdapter mAdapter = new MessageListAdapter(this);
    protected RongExtension mRongExtension;
    private RecyclerView messageList;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final Runnable refresh = this::refresh;
    private final RongUserInfoManager.UserDataObserver userDataObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            redraw();
        }

        @Override
        public void onGroupUpdate(Group group) {
            redraw();
        }

        @Override
        public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
            redraw();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversation_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        targetId = extra("targetId");
        conversationType = Conversation.ConversationType.from(extra("ConversationType"));
        messageList = view.findViewById(R.id.rc_message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(mAdapter);
        mRongExtension = view.findViewById(R.id.rc_extension);
        if (mRongExtension != null && conversationType != null) {
            mRongExtension.bindToConversation(this, conversationType, targetId);
        }
        RongIMClient.getInstance().addChangeListener(refresh);
        RongUserInfoManager.getInstance().addUserDataObserver(userDataObserver);
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(refresh);
        RongUserInfoManager.getInstance().removeUserDataObserver(userDataObserver);
        messageList = null;
        super.onDestroyView();
    }

    @Override
    public void onViewClick(int clickType, UiMessage data) {
        // Only a resend click does anything in this stub. The kit's fragment also acts on other
        // click types.
        if (clickType == CLICK_RESEND) {
            RongIMClient.getInstance().resendMessage(data.getMessage(), null);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mRongExtension != null) {
            mRongExtension.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mRongExtension != null) {
            mRongExtension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }

    private String extra(String key) {
        Bundle args = getArguments();
        String value = args == null ? null : args.getString(key);
        return value != null ? value : requireActivity().getIntent().getStringExtra(key);
    }

    private void refresh() {
        if (conversationType == null || messageList == null) {
            return;
        }
        List<UiMessage> data = new ArrayList<>();
        for (Message m : RongIMClient.getInstance().getMessages(conversationType, targetId)) {
            data.add(new UiMessage(m));
        }
        mAdapter.setDataCollection(data);
        messageList.scrollToPosition(Math.max(mAdapter.getItemCount() - 1, 0));
    }

    private void redraw() {
        RecyclerView list = messageList;
        if (list != null) {
            list.post(() -> mAdapter.notifyDataSetChanged());
        }
    }
}
