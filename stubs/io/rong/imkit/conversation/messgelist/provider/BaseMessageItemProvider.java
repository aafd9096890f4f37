// Stand-in for RongCloud IMKit's BaseMessageItemProvider: draws one kind of message in the conversation list.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * The row (time, portrait, name, bubble, send state) is drawn here as {@link #mConfig} says; the
 * subclass makes and binds the content inside it.
 */
public abstract class BaseMessageItemProvider<T extends MessageContent> {
    private static final long TIME_GAP_MILLIS = 5 * 60 * 1000;

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    public abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    public abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage,
                                                      int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    /** True when the click was handled. */
    public abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position,
                                        List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    public abstract boolean isMessageViewType(MessageContent messageContent);

    /** The one-line text the conversation list shows for the message. */
    public abstract Spannable getSummarySpannable(Context context, T t);

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_message, parent, false);
        ViewHolder holder = new ViewHolder(parent.getContext(), row);
        ViewGroup content = row.findViewById(R.id.rc_content);
        ViewHolder contentHolder = onCreateMessageContentViewHolder(content, viewType);
        content.addView(contentHolder.itemView);
        holder.setContentHolder(contentHolder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        Message message = uiMessage.getMessage();
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        boolean center = mConfig.centerInHorizontal;
        long time = message.getSentTime();
        long previous = position > 0 && position <= list.size() ? list.get(position - 1).getMessage().getSentTime() : 0;
        holder.setVisible(R.id.rc_time, time > 0 && time - previous > TIME_GAP_MILLIS);
        holder.setText(R.id.rc_time, DateFormat.format("yyyy-MM-dd HH:mm", time).toString());

        LinearLayout row = holder.getView(R.id.rc_layout);
        row.setGravity(center ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
        LinearLayout column = holder.getView(R.id.rc_layout_item_message);
        column.setGravity(center ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
        boolean portrait = mConfig.showPortrait && !center;
        holder.setVisible(R.id.rc_left_portrait, portrait && !sent);
        holder.setVisible(R.id.rc_right_portrait, portrait && sent);
        if (portrait) {
            showPortrait(holder.getView(sent ? R.id.rc_right_portrait : R.id.rc_left_portrait), uiMessage.getUserInfo());
        }
        boolean title = !center && !sent && message.getConversationType() == Conversation.ConversationType.GROUP;
        holder.setVisible(R.id.rc_title, title);
        if (title) {
            holder.setText(R.id.rc_title, uiMessage.getDisplayName());
        }

        View content = holder.getView(R.id.rc_content);
        if (mConfig.showContentBubble) {
            content.setBackgroundResource(sent ? R.drawable.rc_bubble_right : R.drawable.rc_bubble_left);
        } else {
            content.setBackground(null);
        }
        Message.SentStatus status = message.getSentStatus();
        holder.setVisible(R.id.rc_progress, mConfig.showProgress && sent && status == Message.SentStatus.SENDING);
        holder.setVisible(R.id.rc_warning, mConfig.showWarning && sent && status == Message.SentStatus.FAILED);
        holder.setOnClickListener(R.id.rc_warning, v -> {
            if (listener != null) {
                listener.onViewClick(IViewProviderListener.CLICK_RESEND, uiMessage);
            }
        });
        holder.setVisible(R.id.rc_read_receipt, mConfig.showReadState && sent && status == Message.SentStatus.SENT);

        ViewHolder contentHolder = holder.getContentHolder();
        T t = (T) message.getContent();
        content.setOnClickListener(v -> onItemClick(contentHolder, t, uiMessage, position, list, listener));
        bindMessageContentViewHolder(contentHolder, holder, t, uiMessage, position, list, listener);
    }

    /** Shows a portrait kept on this device; others (to be fetched) keep the placeholder. */
    static void showPortrait(ImageView view, UserInfo info) {
        Uri uri = info == null ? null : info.getPortraitUri();
        // Only file, content and android.resource URIs are drawn in this stub, and any other
        // portrait, such as an http one, keeps the placeholder, whereas IMKit loads remote
        // portraits too.
        if (isLocal(uri)) {
            view.setImageURI(uri);
        } else {
            view.setImageResource(R.drawable.rc_default_portrait);
        }
    }

    static boolean isLocal(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        return "file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme);
    }
}
