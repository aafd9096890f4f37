// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.MessageListAdapter: the conversation's message list.
package io.rong.imkit.conversation;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

/** Each message is drawn by its provider from RongConfigCenter; one without a provider takes no room. */
public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final IViewProviderListener<UiMessage> listener;
    private List<UiMessage> data = new ArrayList<>();

    public MessageListAdapter(IViewProviderListener<UiMessage> listener) {
        this.listener = listener;
    }

    /** Shows a copy of the list. */
    public void setDataCollection(List<UiMessage> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<UiMessage> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return RongConfigCenter.conversationConfig().indexOfProvider(data.get(position).getMessage().getContent());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // In this stub a message that no provider takes gets an empty view. The kit instead falls
        // back to a provider that shows unknown messages.
        if (viewType < 0) {
            return new ViewHolder(parent.getContext(), new View(parent.getContext()));
        }
        return provider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType >= 0) {
            provider(viewType).bindViewHolder(holder, data.get(position), position, data, listener);
        }
    }

    private BaseMessageItemProvider<?> provider(int viewType) {
        return RongConfigCenter.conversationConfig().getMessageListProvider().get(viewType);
    }
}
