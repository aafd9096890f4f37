/*
 * Keeps typed references to the icon, two texts and tag of item_home_chat_group, with a
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to bind; bind
 * also serves a tree already inflated, such as one included in a larger layout. bind resolves the
 * four children in order and builds the binding only when every one is found, otherwise it throws
 * with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;

/**
 * Binding for item_home_chat_group: the chat-group row of the guide dialog (included as
 * item_home_chat_group).
 */
public final class ItemHomeChatGroupBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGroupName;

  /**
   * A BLTextView rather than a plain TextView; the lookup's generic result is cast to it, so a
   * view of another class under tvTag throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvTag;

  private ItemHomeChatGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvGroupName, @NonNull BLTextView tvTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvGroupName = tvGroupName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; with attachToParent true the addView
    // below needs it non-null.
    View root = inflater.inflate(R.layout.item_home_chat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChatGroupBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; lookups ran ivIcon, tvDesc,
      // tvGroupName, tvTag, so the first absent one in that order is the one reported.
      return new ItemHomeChatGroupBinding((ConstraintLayout) rootView, ivIcon, tvDesc, tvGroupName,
          tvTag);
    }
    // getResourceName turns the remaining id into a package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
