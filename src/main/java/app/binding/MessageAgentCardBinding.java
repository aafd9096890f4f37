/*
 * Binds an agent card shown inside a message, inflated from R.layout.message_agent_card_info with
 * a MessageParentLayout root. bind finds the avatar and the tvHouseCnt, tvKnowAreas and tvScore
 * text views in that order, and fails on the first one missing. Only the three-argument inflate
 * exists, so callers must state the parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.MessageParentLayout;
import com.lanmetor.widget.ZfjTextView;

public final class MessageAgentCardBinding implements ViewBinding {
  @NonNull
  public final MessageParentLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ZfjTextView tvHouseCnt;

  @NonNull
  public final ZfjTextView tvKnowAreas;

  @NonNull
  public final ZfjTextView tvScore;

  public MessageAgentCardBinding(@NonNull MessageParentLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ZfjTextView tvHouseCnt,
      @NonNull ZfjTextView tvKnowAreas, @NonNull ZfjTextView tvScore) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvHouseCnt = tvHouseCnt;
    this.tvKnowAreas = tvKnowAreas;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public MessageParentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAgentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the card is added by hand when attachToParent is
    // true, so the value handed to bind is always the card root.
    View root = inflater.inflate(R.layout.message_agent_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAgentCardBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // Order is ivAvatar, tvHouseCnt, tvKnowAreas, tvScore; with ivAvatar present and tvKnowAreas
    // missing, id is R.id.tvKnowAreas when the block exits.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvHouseCnt;
      ZfjTextView tvHouseCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseCnt == null) {
        break missingId;
      }

      id = R.id.tvKnowAreas;
      ZfjTextView tvKnowAreas = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowAreas == null) {
        break missingId;
      }

      id = R.id.tvScore;
      ZfjTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a MessageParentLayout.
      return new MessageAgentCardBinding((MessageParentLayout) rootView, ivAvatar, tvHouseCnt,
          tvKnowAreas, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
