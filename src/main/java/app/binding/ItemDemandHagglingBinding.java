/*
 * Binds the item_demand_haggling layout, whose root is a BLConstraintLayout. inflate builds the
 * tree and hands the root to bind. bind first casts the root, then looks up fourteen children by
 * id in a fixed order; the first one not found stops the chain and is reported by resource name in
 * a NullPointerException. Only when all fourteen are found does bind build the binding, and
 * getRoot then returns the cast root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.ZfjTextView;

public final class ItemDemandHagglingBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final IconView iconCall;

  @NonNull
  public final IconView iconChat;

  @NonNull
  public final IconView iconIsAuth;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivInfoCard;

  @NonNull
  public final LinearLayout llAgentInfo;

  @NonNull
  public final ZfjTextView tvAgentName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ZfjTextView tvHireway;

  @NonNull
  public final TextView tvInfoCard;

  @NonNull
  public final ZfjTextView tvItemType;

  @NonNull
  public final ZfjTextView tvPrice;

  @NonNull
  public final ZfjTextView tvSpecial;

  /**
   * The constructor receives the root twice, as rootView and as root, both coming from the same
   * view in bind. It performs no null checks of its own and relies on bind to have found every
   * view.
   */
  public ItemDemandHagglingBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout root, @NonNull IconView iconCall, @NonNull IconView iconChat,
      @NonNull IconView iconIsAuth, @NonNull ImageView ivAvatar, @NonNull ImageView ivInfoCard,
      @NonNull LinearLayout llAgentInfo, @NonNull ZfjTextView tvAgentName, @NonNull TextView tvDesc,
      @NonNull Space tvGetHousePhotoOnlineStart, @NonNull ZfjTextView tvHireway,
      @NonNull TextView tvInfoCard, @NonNull ZfjTextView tvItemType, @NonNull ZfjTextView tvPrice,
      @NonNull ZfjTextView tvSpecial) {
    this.rootView = rootView;
    this.iconCall = iconCall;
    this.iconChat = iconChat;
    this.iconIsAuth = iconIsAuth;
    this.ivAvatar = ivAvatar;
    this.ivInfoCard = ivInfoCard;
    this.llAgentInfo = llAgentInfo;
    this.tvAgentName = tvAgentName;
    this.tvDesc = tvDesc;
    this.tvHireway = tvHireway;
    this.tvInfoCard = tvInfoCard;
    this.tvItemType = tvItemType;
    this.tvPrice = tvPrice;
    this.tvSpecial = tvSpecial;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument inflate exists here, so callers always state the parent and whether to
   * attach.
   */
  @NonNull
  public static ItemDemandHagglingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent only supplies layout params, and addView
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.item_demand_haggling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemandHagglingBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    // Each break leaves this block with id holding the id that was just tried. For example, if
    // tvPrice is absent, the first twelve lookups succeed, the thirteenth breaks with id set to
    // R.id.tvPrice, and the message names tvPrice.
    missingId: {
      // This cast runs before any lookup. A root of the wrong class therefore fails with
      // ClassCastException before any missing-id check, while id is still unassigned.
      BLConstraintLayout root = (BLConstraintLayout) rootView;

      id = R.id.iconCall;
      // findChildViewById searches below rootView, so a view carrying this id on the root itself
      // would not be found.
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
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivInfoCard;
      ImageView ivInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCard == null) {
        break missingId;
      }

      id = R.id.llAgentInfo;
      LinearLayout llAgentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAgentInfo == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      ZfjTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGetHousePhotoOnlineStart;
      // The generic lookup casts its result to Space on assignment. The view with this id must
      // therefore be a Space in the layout, or binding throws ClassCastException at this line.
      Space tvGetHousePhotoOnlineStart = ViewBindings.findChildViewById(rootView, id);
      if (tvGetHousePhotoOnlineStart == null) {
        break missingId;
      }

      id = R.id.tvHireway;
      ZfjTextView tvHireway = ViewBindings.findChildViewById(rootView, id);
      if (tvHireway == null) {
        break missingId;
      }

      id = R.id.tvInfoCard;
      TextView tvInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCard == null) {
        break missingId;
      }

      id = R.id.tvItemType;
      ZfjTextView tvItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ZfjTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSpecial;
      ZfjTextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The same root view is passed both as the
      // cast rootView and as root.
      return new ItemDemandHagglingBinding((BLConstraintLayout) rootView, root, iconCall, iconChat,
          iconIsAuth, ivAvatar, ivInfoCard, llAgentInfo, tvAgentName, tvDesc,
          tvGetHousePhotoOnlineStart, tvHireway, tvInfoCard, tvItemType, tvPrice, tvSpecial);
    }
    // Turns the id of the failed lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
