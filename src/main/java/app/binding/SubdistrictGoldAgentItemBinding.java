/*
 * Binds a list item layout under a BLConstraintLayout root with an avatar, several icon, image and
 * text views, a marquee view, an inner ConstraintLayout and three Space views. inflate creates the
 * item without attaching it, optionally adds it to the parent, and passes it to bind. bind casts
 * the root first, then requires eighteen children in a fixed order and stops with a
 * NullPointerException naming the first missing ID. The constructor stores the root and fourteen
 * of those children; clInfo and the three Space views are required to exist but are not exposed as
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.noober.background.view.BLConstraintLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.ZfjTextView;

public final class SubdistrictGoldAgentItemBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final IconView iconCall;

  /**
   * Typed ZfjTextView, unlike the two IconView fields beside it, so the view with ID iconChat must
   * be a ZfjTextView or the assignment in bind fails.
   */
  @NonNull
  public final ZfjTextView iconChat;

  @NonNull
  public final IconView iconIsAuth;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivInfoCard;

  @NonNull
  public final ImageView ivSteward;

  /**
   * A SimpleMarqueeView from the marqueen library; bind requires it like any other child.
   */
  @NonNull
  public final SimpleMarqueeView marqueeView;

  @NonNull
  public final ZfjTextView tvAgentName;

  @NonNull
  public final TextView tvAreas;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ZfjTextView tvIsOnline;

  @NonNull
  public final ZfjTextView tvRanking;

  @NonNull
  public final ZfjTextView tvScore;

  @NonNull
  public final TextView tvTakeLookInfo;

  /**
   * root and rootView both receive the cast root from bind; root, clInfo, space1,
   * spaceAvatarBottom and viewLine are accepted but not stored.
   */
  public SubdistrictGoldAgentItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout root, @NonNull ConstraintLayout clInfo,
      @NonNull IconView iconCall, @NonNull ZfjTextView iconChat, @NonNull IconView iconIsAuth,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivInfoCard,
      @NonNull ImageView ivSteward, @NonNull SimpleMarqueeView marqueeView, @NonNull Space space1,
      @NonNull Space spaceAvatarBottom, @NonNull ZfjTextView tvAgentName,
      @NonNull TextView tvAreas, @NonNull TextView tvInfo, @NonNull ZfjTextView tvIsOnline,
      @NonNull ZfjTextView tvRanking, @NonNull ZfjTextView tvScore,
      @NonNull TextView tvTakeLookInfo, @NonNull Space viewLine) {
    this.rootView = rootView;
    this.iconCall = iconCall;
    this.iconChat = iconChat;
    this.iconIsAuth = iconIsAuth;
    this.ivAvatar = ivAvatar;
    this.ivInfoCard = ivInfoCard;
    this.ivSteward = ivSteward;
    this.marqueeView = marqueeView;
    this.tvAgentName = tvAgentName;
    this.tvAreas = tvAreas;
    this.tvInfo = tvInfo;
    this.tvIsOnline = tvIsOnline;
    this.tvRanking = tvRanking;
    this.tvScore = tvScore;
    this.tvTakeLookInfo = tvTakeLookInfo;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubdistrictGoldAgentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subdistrict_gold_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubdistrictGoldAgentItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // if every child is present; root and the cast in the return are the same object.
      BLConstraintLayout root = (BLConstraintLayout) rootView;

      // clInfo is looked up first, so a missing clInfo is reported ahead of every other child;
      // views nested inside it are still found by the later lookups because the search covers all
      // descendants.
      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iconCall;
      IconView iconCall = ViewBindings.findChildViewById(rootView, id);
      if (iconCall == null) {
        break missingId;
      }

      id = R.id.iconChat;
      ZfjTextView iconChat = ViewBindings.findChildViewById(rootView, id);
      if (iconChat == null) {
        break missingId;
      }

      id = R.id.iconIsAuth;
      IconView iconIsAuth = ViewBindings.findChildViewById(rootView, id);
      if (iconIsAuth == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivInfoCard;
      ImageView ivInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCard == null) {
        break missingId;
      }

      id = R.id.ivSteward;
      ImageView ivSteward = ViewBindings.findChildViewById(rootView, id);
      if (ivSteward == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      SimpleMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      // space1 and spaceAvatarBottom must be Space views, since a different class with the same ID
      // fails at the assignment.
      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.spaceAvatarBottom;
      Space spaceAvatarBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceAvatarBottom == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      ZfjTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvAreas;
      TextView tvAreas = ViewBindings.findChildViewById(rootView, id);
      if (tvAreas == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvIsOnline;
      ZfjTextView tvIsOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOnline == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      ZfjTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvScore;
      ZfjTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTakeLookInfo;
      TextView tvTakeLookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeLookInfo == null) {
        break missingId;
      }

      // viewLine is typed Space here, so a layout that makes it another kind of view fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.viewLine;
      Space viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Many arguments share a type, such as the ZfjTextViews, TextViews, ImageViews and Spaces,
      // so a reordering here would compile and bind the wrong views; this list must stay aligned
      // with the constructor.
      return new SubdistrictGoldAgentItemBinding((BLConstraintLayout) rootView, root, clInfo,
          iconCall, iconChat, iconIsAuth, ivAvatar, ivInfoCard, ivSteward, marqueeView, space1,
          spaceAvatarBottom, tvAgentName, tvAreas, tvInfo, tvIsOnline, tvRanking, tvScore,
          tvTakeLookInfo, viewLine);
    }
    // The message names the first missing child in lookup order, from clInfo through viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
