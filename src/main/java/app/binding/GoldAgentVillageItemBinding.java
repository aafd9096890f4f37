/*
 * Holds typed references to one list row's views: icon views, an avatar, an info-card image, a
 * recommendation block and a set of text views. inflate creates the row and delegates to bind,
 * which uses the root itself as the content container and then looks up sixteen descendants in
 * order, stopping at the first missing one with a NullPointerException that names it. The built
 * object keeps the root and fifteen of those views; the content container is the same object as
 * the root, and the line view is checked but not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.ZfjTextView;

public final class GoldAgentVillageItemBinding implements ViewBinding {
  /**
   * Same object bind passes as clContent, so the root doubles as the content container.
   */
  public final BLConstraintLayout rootView;

  public final IconView iconCall;

  public final IconView iconChat;

  public final IconView iconIsAuth;

  public final CircleImageView ivAvatar;

  public final ImageView ivInfoCard;

  public final BLLinearLayout llRec;

  public final ZfjTextView tvAgentName;

  public final TextView tvAreas;

  public final ZfjTextView tvGetHousePhotoOnline;

  public final TextView tvInfo;

  public final ZfjTextView tvIsOnline;

  public final ZfjTextView tvRanking;

  public final ZfjTextView tvRecContent;

  public final ZfjTextView tvScore;

  public final TextView tvTakeLookInfo;

  /**
   * Parameters follow bind's lookup order, with clContent and viewLine included; only rootView and
   * the fifteen views that have fields are assigned.
   */
  public GoldAgentVillageItemBinding(BLConstraintLayout rootView, BLConstraintLayout clContent,
      IconView iconCall, IconView iconChat, IconView iconIsAuth, CircleImageView ivAvatar,
      ImageView ivInfoCard, BLLinearLayout llRec, ZfjTextView tvAgentName, TextView tvAreas,
      ZfjTextView tvGetHousePhotoOnline, TextView tvInfo, ZfjTextView tvIsOnline,
      ZfjTextView tvRanking, ZfjTextView tvRecContent, ZfjTextView tvScore,
      TextView tvTakeLookInfo, BLTextView viewLine) {
    this.rootView = rootView;
    this.iconCall = iconCall;
    this.iconChat = iconChat;
    this.iconIsAuth = iconIsAuth;
    this.ivAvatar = ivAvatar;
    this.ivInfoCard = ivInfoCard;
    this.llRec = llRec;
    this.tvAgentName = tvAgentName;
    this.tvAreas = tvAreas;
    this.tvGetHousePhotoOnline = tvGetHousePhotoOnline;
    this.tvInfo = tvInfo;
    this.tvIsOnline = tvIsOnline;
    this.tvRanking = tvRanking;
    this.tvRecContent = tvRecContent;
    this.tvScore = tvScore;
    this.tvTakeLookInfo = tvTakeLookInfo;
  }

  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  public static GoldAgentVillageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout parameters; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_gold_agent_village, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoldAgentVillageItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a BLConstraintLayout fails with
      // ClassCastException even if child views are also missing; the container needs no search
      // because it is the root.
      BLConstraintLayout clContent = (BLConstraintLayout) rootView;

      // Lookups run in this order and each break leaves id at the failing entry; if iconCall and
      // tvScore are both absent, only iconCall is reported, since the block exits at the first
      // failed check.
      id = R.id.iconCall;
      IconView iconCall = ViewBindings.findChildViewById(rootView, id);
      if (iconCall == null) {
        break missingId;
      }

      id = R.id.iconChat;
      IconView iconChat = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.llRec;
      BLLinearLayout llRec = ViewBindings.findChildViewById(rootView, id);
      if (llRec == null) {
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

      id = R.id.tvGetHousePhotoOnline;
      ZfjTextView tvGetHousePhotoOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvGetHousePhotoOnline == null) {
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

      id = R.id.tvRecContent;
      ZfjTextView tvRecContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecContent == null) {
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

      // findChildViewById returns whatever type is asked for, so a view with this id that is not a
      // BLTextView throws ClassCastException here instead of the missing-view error.
      id = R.id.viewLine;
      BLTextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // clContent is passed twice, as the stored root and as the content container, which is why
      // both refer to the same view.
      return new GoldAgentVillageItemBinding(clContent, clContent, iconCall,
          iconChat, iconIsAuth, ivAvatar, ivInfoCard, llRec, tvAgentName, tvAreas,
          tvGetHousePhotoOnline, tvInfo, tvIsOnline, tvRanking, tvRecContent, tvScore, tvTakeLookInfo,
          viewLine);
    }
    // The message carries the full resource name of the first missing id, so a layout edit that
    // drops or renames a view is reported by name at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
