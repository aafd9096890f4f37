// Stand-in for RongCloud IMKit's io.rong.imkit.conversationlist.ConversationListFragment: the list of conversations.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * One row per conversation, newest first: the other side's name, the summary of the latest
 * message and its time. A tap opens the conversation through RouteUtils.
 */
public class ConversationListFragment extends Fragment {
    private final Adapter adapter = new Adapter();
    private View emptyView;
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
        return inflater.inflate(R.layout.rc_conversation_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.rc_conversation_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        emptyView = view.findViewById(R.id.rc_empty_tv);
        RongIMClient.getInstance().addChangeListener(refresh);
        RongUserInfoManager.getInstance().addUserDataObserver(userDataObserver);
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(refresh);
        RongUserInfoManager.getInstance().removeUserDataObserver(userDataObserver);
        emptyView = null;
        super.onDestroyView();
    }

    private void refresh() {
        if (emptyView == null) {
            return;
        }
        adapter.conversations = RongIMClient.getInstance().getConversationList();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(adapter.conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void redraw() {
        View view = emptyView;
        if (view != null) {
            view.post(adapter::notifyDataSetChanged);
        }
    }

    private static String title(Conversation conversation) {
        String id = conversation.getTargetId();
        String name = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(id);
            name = group == null ? null : group.getName();
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(id);
            name = user == null ? null : user.getName();
        }
        return name == null ? id : name;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CharSequence summary(View view, MessageContent content) {
        int index = RongConfigCenter.conversationConfig().indexOfProvider(content);
        if (index < 0) {
            return "";
        }
        BaseMessageItemProvider provider = RongConfigCenter.conversationConfig().getMessageListProvider().get(index);
        CharSequence summary = provider.getSummarySpannable(view.getContext(), content);
        return summary == null ? "" : summary;
    }

    private static class Adapter extends RecyclerView.Adapter<ViewHolder> {
        List<Conversation> conversations = new ArrayList<>();

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(parent.getContext(),
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_conversation, parent, false));
        }

        /**
         * A row shows only the title, the latest summary and the time, with no portrait, unread
         * count or draft as in IMKit's list.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Conversation conversation = conversations.get(position);
            String title = title(conversation);
            holder.setText(R.id.rc_conversation_title, title);
            // A fixed month-day and time pattern, whatever the message's age, while IMKit's list
            // formats the time by how old it is.
            holder.setText(R.id.rc_conversation_date,
                    DateFormat.format("MM-dd HH:mm", conversation.getSentTime()).toString());
            TextView content = holder.getView(R.id.rc_conversation_content);
            content.setText(summary(holder.itemView, conversation.getLatestMessage().getContent()));
            holder.itemView.setOnClickListener(v -> RouteUtils.routeToConversationActivity(v.getContext(),
                    conversation.getConversationType(), conversation.getTargetId(), title));
        }
    }
}
