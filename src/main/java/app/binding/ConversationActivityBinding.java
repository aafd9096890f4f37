/*
 * Binds the activity_conversation layout, whose LinearLayout root holds a toolbar, a settings
 * icon, a fragment container and a group of house views with a cover image, title, rent and
 * tvLookHouse text. inflate creates the tree from R.layout.activity_conversation and passes it to
 * bind, which resolves the eight children one after another. The first child that cannot be found
 * stops the lookups and produces an exception naming it. Otherwise all eight references go into
 * final fields that are never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.ZfjTextView;
import com.lanmetor.widget.ZfjToolbar;

/**
 * View binding for the activity_conversation layout, rooted at a {@link LinearLayout}.
 */
public final class ConversationActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout clHouseInfo;

  @NonNull
  public final FragmentContainerView containerViewConversation;

  @NonNull
  public final IconView iconSetting;

  @NonNull
  public final ImageView ivHouseCover;

  @NonNull
  public final ZfjToolbar toolBar;

  @NonNull
  public final ZfjTextView tvHouseRent;

  @NonNull
  public final ZfjTextView tvHouseTitle;

  @NonNull
  public final ZfjTextView tvLookHouse;

  public ConversationActivityBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout clHouseInfo,
      @NonNull FragmentContainerView containerViewConversation, @NonNull IconView iconSetting,
      @NonNull ImageView ivHouseCover, @NonNull ZfjToolbar toolBar,
      @NonNull ZfjTextView tvHouseRent, @NonNull ZfjTextView tvHouseTitle,
      @NonNull ZfjTextView tvLookHouse) {
    this.root = root;
    this.clHouseInfo = clHouseInfo;
    this.containerViewConversation = containerViewConversation;
    this.iconSetting = iconSetting;
    this.ivHouseCover = ivHouseCover;
    this.toolBar = toolBar;
    this.tvHouseRent = tvHouseRent;
    this.tvHouseTitle = tvHouseTitle;
    this.tvLookHouse = tvLookHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent case: the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a caller passing true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step first records the id it is about to look up and then breaks out of this block on
    // null, which lets the single throw below report exactly which view was absent. Moving a
    // lookup above its id assignment would make the message name the previous view instead.
    missingId: {
      id = R.id.clHouseInfo;
      ConstraintLayout clHouseInfo = ViewBindings.findChildViewById(rootView, R.id.clHouseInfo);
      if (clHouseInfo == null) {
        break missingId;
      }

      id = R.id.containerViewConversation;
      FragmentContainerView containerViewConversation = ViewBindings.findChildViewById(rootView, R.id.containerViewConversation);
      if (containerViewConversation == null) {
        break missingId;
      }

      id = R.id.iconSetting;
      IconView iconSetting = ViewBindings.findChildViewById(rootView, R.id.iconSetting);
      if (iconSetting == null) {
        break missingId;
      }

      id = R.id.ivHouseCover;
      ImageView ivHouseCover = ViewBindings.findChildViewById(rootView, R.id.ivHouseCover);
      if (ivHouseCover == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ZfjToolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.toolBar);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvHouseRent;
      ZfjTextView tvHouseRent = ViewBindings.findChildViewById(rootView, R.id.tvHouseRent);
      if (tvHouseRent == null) {
        break missingId;
      }

      id = R.id.tvHouseTitle;
      ZfjTextView tvHouseTitle = ViewBindings.findChildViewById(rootView, R.id.tvHouseTitle);
      if (tvHouseTitle == null) {
        break missingId;
      }

      id = R.id.tvLookHouse;
      ZfjTextView tvLookHouse = ViewBindings.findChildViewById(rootView, R.id.tvLookHouse);
      if (tvLookHouse == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast assumes the layout root is
      // a LinearLayout.
      return new ConversationActivityBinding((LinearLayout) rootView, clHouseInfo,
          containerViewConversation, iconSetting, ivHouseCover, toolBar, tvHouseRent, tvHouseTitle,
          tvLookHouse);
    }
    // getResourceName yields package:type/entry, for example com.solrolia.app:id/toolBar, which
    // names the XML id to check.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it, and a layout that lacks
    // a required id stops the caller at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
