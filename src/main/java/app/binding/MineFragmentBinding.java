/*
 * Binds the fragment_mine layout, a ConstraintLayout page holding a toolbar, a settings icon, an
 * avatar, a user info row, a menu list and a publish-sublet block. inflate creates the tree from
 * R.layout.fragment_mine and bind wraps it. bind first casts the root, then resolves eight
 * children in order, throwing at the first missing one with its resource name. The root object is
 * passed to the constructor twice, once as root and once as clPageRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.NoScrollRecyclerView;
import com.lanmetor.widget.ZfjTextView;
import com.lanmetor.widget.ZfjToolbar;

/**
 * View binding for the fragment_mine layout, rooted at a {@link ConstraintLayout}.
 */
public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flSublet;

  @NonNull
  public final IconView iconSetting;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final NoScrollRecyclerView rvMineMenus;

  @NonNull
  public final ZfjTextView tvPublishSublet;

  @NonNull
  public final ZfjTextView tvUserInfo;

  public MineFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clPageRoot, @NonNull FrameLayout flSublet,
      @NonNull IconView iconSetting, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llUserInfo, @NonNull NoScrollRecyclerView rvMineMenus,
      @NonNull ZfjToolbar toolbar, @NonNull ZfjTextView tvPublishSublet,
      @NonNull ZfjTextView tvUserInfo) {
    this.root = root;
    this.flSublet = flSublet;
    this.iconSetting = iconSetting;
    this.ivAvatar = ivAvatar;
    this.llUserInfo = llUserInfo;
    this.rvMineMenus = rvMineMenus;
    this.tvPublishSublet = tvPublishSublet;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled with addView after inflation; when it is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException even if every child is present; the page root needs no lookup because
      // findChildViewById searches only the root's descendants.
      ConstraintLayout clPageRoot = (ConstraintLayout) rootView;

      id = R.id.flSublet;
      FrameLayout flSublet = ViewBindings.findChildViewById(rootView, R.id.flSublet);
      if (flSublet == null) {
        break missingId;
      }

      id = R.id.iconSetting;
      IconView iconSetting = ViewBindings.findChildViewById(rootView, R.id.iconSetting);
      if (iconSetting == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, R.id.llUserInfo);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rvMineMenus;
      // The generic lookup result is cast to NoScrollRecyclerView on assignment, so a layout
      // declaring a different view type under rvMineMenus fails here with a ClassCastException
      // instead of the missing-view message.
      NoScrollRecyclerView rvMineMenus = ViewBindings.findChildViewById(rootView, R.id.rvMineMenus);
      if (rvMineMenus == null) {
        break missingId;
      }

      // The id here is lowercase toolbar, a different resource from toolBar used by the other
      // layouts, so a layout that names its toolbar toolBar fails this lookup.
      id = R.id.toolbar;
      ZfjToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPublishSublet;
      ZfjTextView tvPublishSublet = ViewBindings.findChildViewById(rootView, R.id.tvPublishSublet);
      if (tvPublishSublet == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      ZfjTextView tvUserInfo = ViewBindings.findChildViewById(rootView, R.id.tvUserInfo);
      if (tvUserInfo == null) {
        break missingId;
      }

      // clPageRoot fills both the root and clPageRoot arguments, so the binding's root and its
      // page root are the same view.
      return new MineFragmentBinding(clPageRoot, clPageRoot, flSublet, iconSetting,
          ivAvatar, llUserInfo, rvMineMenus, toolbar, tvPublishSublet, tvUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
