/*
 * Binds one item_find_agents row, whose root is a BLConstraintLayout that is also passed as
 * itemContainer. inflate creates the row under the given parent and hands the root to bind. bind
 * searches below the root for eighteen ids in a fixed order, including a nested ConstraintLayout
 * and three Space views. It returns the binding only when all are found and otherwise throws
 * NullPointerException naming the first missing id. The fields are final, so a binding keeps the
 * same views for its lifetime.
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

public final class ItemFindAgentsBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final IconView iconCall;

  @NonNull
  public final ZfjTextView iconChat;

  @NonNull
  public final IconView iconIsAuth;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivInfoCard;

  /**
   * A SimpleMarqueeView held like the other children; the binding does nothing with its content.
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
  public final TextView tvLiving;

  @NonNull
  public final ZfjTextView tvRanking;

  @NonNull
  public final ZfjTextView tvScore;

  @NonNull
  public final TextView tvTakeLookInfo;

  /**
   * Receives the root twice, as rootView and itemContainer, plus every view bind found, in bind's
   * lookup order.
   */
  public ItemFindAgentsBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout itemContainer, @NonNull ConstraintLayout clInfo,
      @NonNull IconView iconCall, @NonNull ZfjTextView iconChat, @NonNull IconView iconIsAuth,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivInfoCard,
      @NonNull SimpleMarqueeView marqueeView, @NonNull Space space1,
      @NonNull Space spaceAvatarBottom, @NonNull ZfjTextView tvAgentName,
      @NonNull TextView tvAreas, @NonNull TextView tvInfo, @NonNull ZfjTextView tvIsOnline,
      @NonNull TextView tvLiving, @NonNull ZfjTextView tvRanking, @NonNull ZfjTextView tvScore,
      @NonNull TextView tvTakeLookInfo, @NonNull Space viewLine) {
    this.rootView = rootView;
    this.iconCall = iconCall;
    this.iconChat = iconChat;
    this.iconIsAuth = iconIsAuth;
    this.ivAvatar = ivAvatar;
    this.ivInfoCard = ivInfoCard;
    this.marqueeView = marqueeView;
    this.tvAgentName = tvAgentName;
    this.tvAreas = tvAreas;
    this.tvInfo = tvInfo;
    this.tvIsOnline = tvIsOnline;
    this.tvLiving = tvLiving;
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
  public static ItemFindAgentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the row root; parent, when given, only shapes its
    // layout params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_find_agents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindAgentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // itemContainer is the root itself, obtained by cast; if the layout root is not a
      // BLConstraintLayout, this throws ClassCastException before any id is looked up.
      BLConstraintLayout itemContainer = (BLConstraintLayout) rootView;

      // Lookups search below rootView, so a view nested inside clInfo or any other container is
      // found the same way as a direct child.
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

      id = R.id.marqueeView;
      SimpleMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      // Spaces are required as well: a row layout without space1 fails the bind even though a
      // Space draws nothing.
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

      id = R.id.tvLiving;
      TextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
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

      id = R.id.viewLine;
      // viewLine is typed as Space here, so the assignment from the generic lookup throws
      // ClassCastException if the view under that id is of another type, instead of reaching the
      // missing-view exception.
      Space viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast again for rootView; both first arguments refer to the same object.
      return new ItemFindAgentsBinding((BLConstraintLayout) rootView, itemContainer, clInfo,
          iconCall, iconChat, iconIsAuth, ivAvatar, ivInfoCard, marqueeView, space1,
          spaceAvatarBottom, tvAgentName, tvAreas, tvInfo, tvIsOnline, tvLiving, tvRanking,
          tvScore, tvTakeLookInfo, viewLine);
    }
    // Example: a row missing both tvRanking and tvScore reports only tvRanking, the first of them
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
