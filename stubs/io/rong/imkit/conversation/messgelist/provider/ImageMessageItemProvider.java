// Stand-in for RongCloud IMKit's ImageMessageItemProvider: draws an image message.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

/** Shows an image kept on this device; other images show a placeholder. */
public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {
    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(),
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_image_message, parent, false));
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImageMessage message, UiMessage uiMessage,
                                             int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ImageView image = holder.getView(R.id.rc_image);
        // Only file, content and android.resource URIs are drawn here, and any other image URI,
        // such as a remote one, shows the placeholder, while IMKit loads remote images as well.
        if (isLocal(message.getImageUri())) {
            image.setImageURI(message.getImageUri());
        } else {
            image.setImageResource(R.drawable.rc_image_placeholder);
        }
    }

    @Override
    public boolean onItemClick(ViewHolder holder, ImageMessage message, UiMessage uiMessage, int position,
                               List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ImageMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage message) {
        return new SpannableString("[图片]");
    }
}
