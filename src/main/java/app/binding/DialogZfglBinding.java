/*
 * Binds the dialog layout R.layout.dialog_zfgl. Its BLLinearLayout root holds a close icon, an
 * avatar, a label list, several text views, a BLTextView and an included chat group block. bind
 * walks nine ids in order and fails on the first one that is absent. It wraps the included block
 * in its own ItemHomeChatGroupBinding, so callers reach that block's children through
 * itemHomeChatGroup. inflate is the usual entry point and always finishes with bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.NoScrollRecyclerView;

public final class DialogZfglBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final IconView iconClose;

  /**
   * Binding of the included chat group layout, built in bind from the child found under
   * R.id.item_home_chat_group.
   */
  @NonNull
  public final ItemHomeChatGroupBinding itemHomeChatGroup;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final NoScrollRecyclerView rvLabels;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvGoAndSee;

  @NonNull
  public final TextView tvGroupTitle;

  public DialogZfglBinding(@NonNull BLLinearLayout rootView, @NonNull IconView iconClose,
      @NonNull ItemHomeChatGroupBinding itemHomeChatGroup, @NonNull CircleImageView ivAvatar,
      @NonNull NoScrollRecyclerView rvLabels, @NonNull TextView tvAgentName,
      @NonNull TextView tvDesc, @NonNull BLTextView tvGoAndSee, @NonNull TextView tvGroupTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.itemHomeChatGroup = itemHomeChatGroup;
    this.ivAvatar = ivAvatar;
    this.rvLabels = rvLabels;
    this.tvAgentName = tvAgentName;
    this.tvDesc = tvDesc;
    this.tvGoAndSee = tvGoAndSee;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZfglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done separately so that the value
    // handed to bind is the dialog root.
    View root = inflater.inflate(R.layout.dialog_zfgl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id; for example, when every view before
   * it is present and tvGoAndSee is absent, the message ends in id/tvGoAndSee.
   */
  @NonNull
  public static DialogZfglBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.iconClose;
      IconView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // The include is looked up as a plain View, and the null check comes first, so
      // ItemHomeChatGroupBinding.bind is never handed null.
      id = R.id.item_home_chat_group;
      View itemHomeChatGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeChatGroup == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception raised while binding the include
      // surfaces ahead of a missing ivAvatar or later id.
      ItemHomeChatGroupBinding binditemHomeChatGroup = ItemHomeChatGroupBinding.bind(itemHomeChatGroup);

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvLabels;
      NoScrollRecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGoAndSee;
      BLTextView tvGoAndSee = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAndSee == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to BLLinearLayout, so a layout whose top element is another type fails
      // here with ClassCastException even when every child exists.
      return new DialogZfglBinding((BLLinearLayout) rootView, iconClose, binditemHomeChatGroup,
          ivAvatar, rvLabels, tvAgentName, tvDesc, tvGoAndSee, tvGroupTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
