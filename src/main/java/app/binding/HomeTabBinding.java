/*
 * Binds the fragment_home_tab layout, whose ConstraintLayout root holds a ViewPager2 with an
 * indicator list, a swipe-to-dismiss message block with avatar, content, receive time and reply
 * views, plus an icon, a tips text and a background view. inflate creates the root detached, adds
 * it to the parent only when asked, then hands it to bind. bind resolves twelve child ids one
 * after another and stops at the first one that is absent, throwing a NullPointerException that
 * names it. Callers read the public final fields after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLView;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.SwipeToDismissLayout;
import com.lanmetor.widget.ZfjTextView;


/**
 * Instances hold final fields that are set once in the constructor, and bind calls that
 * constructor only after every lookup has found a view.
 */
public final class HomeTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Container for the message preview; its children tvContent, tvMessageReceiveTime, tvReply and
   * ivImAvatar are bound separately, each by its own id.
   */
  @NonNull
  public final SwipeToDismissLayout blMessageContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CircleImageView ivImAvatar;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessageReceiveTime;

  @NonNull
  public final ZfjTextView tvReply;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final BLView viewBackground;

  /**
   * Paged content of the tab; rvIndicator is a separate RecyclerView bound alongside it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public HomeTabBinding(@NonNull ConstraintLayout root,
      @NonNull SwipeToDismissLayout blMessageContent, @NonNull ConstraintLayout clViewHead,
      @NonNull ImageView ivIcon, @NonNull CircleImageView ivImAvatar,
      @NonNull RecyclerView rvIndicator, @NonNull ZfjTextView tvAppName,
      @NonNull TextView tvContent, @NonNull TextView tvMessageReceiveTime,
      @NonNull ZfjTextView tvReply, @NonNull TextView tvTips, @NonNull BLView viewBackground,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.blMessageContent = blMessageContent;
    this.ivIcon = ivIcon;
    this.ivImAvatar = ivImAvatar;
    this.rvIndicator = rvIndicator;
    this.tvContent = tvContent;
    this.tvMessageReceiveTime = tvMessageReceiveTime;
    this.tvReply = tvReply;
    this.tvTips = tvTips;
    this.viewBackground = viewBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the parent can supply layout params without the inflater attaching the
    // view.
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, so when several views are missing only the first one,
    // starting from blMessageContent, is reported.
    missingId: {
      id = R.id.blMessageContent;
      // findChildViewById searches inside rootView and returns null when the id is absent. The
      // cast expects the found view to have the declared type; a view of another type throws
      // ClassCastException instead of taking the missing-view path.
      SwipeToDismissLayout blMessageContent = (SwipeToDismissLayout) ViewBindings.findChildViewById(rootView, id);
      if (blMessageContent == null) {
        break missingId;
      }

      id = R.id.clViewHead;
      ConstraintLayout clViewHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clViewHead == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivImAvatar;
      CircleImageView ivImAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImAvatar == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      RecyclerView rvIndicator = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      ZfjTextView tvAppName = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMessageReceiveTime;
      TextView tvMessageReceiveTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageReceiveTime == null) {
        break missingId;
      }

      id = R.id.tvReply;
      ZfjTextView tvReply = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      BLView viewBackground = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new HomeTabBinding((ConstraintLayout) rootView, blMessageContent, clViewHead, ivIcon,
          ivImAvatar, rvIndicator, tvAppName, tvContent, tvMessageReceiveTime, tvReply, tvTips,
          viewBackground, viewPager);
    }
    // getResourceName turns the integer id into text of the form package:id/name. For example, an
    // absent viewPager gives a message ending in id/viewPager instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
