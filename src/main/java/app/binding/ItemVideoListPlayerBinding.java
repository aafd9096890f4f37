/*
 * Keeps typed references to the eleven views of one item_video_list_player page: the player and
 * its cover, the avatar and texts, and the ask and call containers, under a FrameLayout root. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up ten children one
 * after another and builds the binding only when every one is present; the first one absent is
 * reported by name in a NullPointerException. The private constructor just stores the views, so
 * bind is the single way to get a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.solrolia.app.R;

/**
 * Binding for item_video_list_player: one page of the video list player: the player, its cover,
 * the agent and house info and the ask and call buttons.
 */
public final class ItemVideoListPlayerBinding implements ViewBinding {
  /**
   * The page root as passed to bind; getRoot returns it as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ask area is typed as a FrameLayout, a container, not a button view; flCall is typed the
   * same.
   */
  @NonNull
  public final FrameLayout flAsk;

  @NonNull
  public final FrameLayout flCall;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * A separate ImageView from playerView; the binding keeps both and leaves their use to the
   * caller.
   */
  @NonNull
  public final ImageView ivCover;

  /**
   * An ExoPlayer StyledPlayerView; the generic lookup casts to it, so a view of another class
   * under this id throws ClassCastException at assignment.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tvHireWay;

  @NonNull
  public final TextView tvMonthRent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSlideTips;

  private ItemVideoListPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAsk,
      @NonNull FrameLayout flCall, @NonNull ImageView ivAvatar, @NonNull ImageView ivCover, @NonNull
      StyledPlayerView playerView, @NonNull TextView tvHireWay, @NonNull TextView tvMonthRent,
      @NonNull TextView tvNickname, @NonNull TextView tvScore, @NonNull TextView tvSlideTips) {
    this.rootView = rootView;
    this.flAsk = flAsk;
    this.flCall = flCall;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.playerView = playerView;
    this.tvHireWay = tvHireWay;
    this.tvMonthRent = tvMonthRent;
    this.tvNickname = tvNickname;
    this.tvScore = tvScore;
    this.tvSlideTips = tvSlideTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the page has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true makes the addView below attach the
    // page and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_list_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListPlayerBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    missingId: {
      id = R.id.flAsk;
      FrameLayout flAsk = ViewBindings.findChildViewById(rootView, id);
      if (flAsk == null) {
        break missingId;
      }

      id = R.id.flCall;
      FrameLayout flCall = ViewBindings.findChildViewById(rootView, id);
      if (flCall == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Halfway through the ten lookups: if flAsk and the views before this one exist but
      // playerView does not, the remaining five are never looked up.
      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvHireWay;
      TextView tvHireWay = ViewBindings.findChildViewById(rootView, id);
      if (tvHireWay == null) {
        break missingId;
      }

      id = R.id.tvMonthRent;
      TextView tvMonthRent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSlideTips;
      TextView tvSlideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideTips == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast requires a FrameLayout root, else
      // ClassCastException.
      return new ItemVideoListPlayerBinding((FrameLayout) rootView, flAsk, flCall, ivAvatar,
          ivCover, playerView, tvHireWay, tvMonthRent, tvNickname, tvScore, tvSlideTips);
    }
    // id still holds the failing lookup's id, which getResourceName expands to a
    // package:type/entry name, so a page lacking only tvScore reports tvScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
