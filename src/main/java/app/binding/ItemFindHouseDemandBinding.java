/*
 * Binds the item_find_house_demand layout, whose root is a BLConstraintLayout holding icons,
 * images, an agent info row, two non-scrolling lists and several text views. inflate builds the
 * tree and passes it to bind, which casts the root first. bind then looks up fourteen children by
 * ID in a fixed order and throws naming the first one missing. The binding is built only when
 * every lookup succeeds, and its final fields all point into that one tree.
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
import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.NoScrollRecyclerView;
import com.lanmetor.widget.ZfjTextView;

@SuppressWarnings("ALL")
public final class ItemFindHouseDemandBinding implements ViewBinding {
  /**
   * The item's top view, taken from bind's cast of the view it was given and returned by getRoot.
   */
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final IconView iconCall;

  @NonNull
  public final IconView iconChat;

  @NonNull
  public final IconView iconCollect;

  @NonNull
  public final IconView iconIsAuth;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivInfoCard;

  @NonNull
  public final LinearLayout llAgentInfo;

  @NonNull
  public final NoScrollRecyclerView rvInfo;

  @NonNull
  public final NoScrollRecyclerView rvLabels;

  @NonNull
  public final ZfjTextView tvAgentName;

  @NonNull
  public final ZfjTextView tvGetHousePhotoOnline;

  @NonNull
  public final BLTextView tvHouseNumbers;

  @NonNull
  public final TextView tvInfoCard;

  /**
   * Assigns the views to their fields unchecked; bind is the caller that has already confirmed
   * each one exists.
   */
  public ItemFindHouseDemandBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout root,
      @NonNull IconView iconCall, @NonNull IconView iconChat, @NonNull IconView iconCollect,
      @NonNull IconView iconIsAuth, @NonNull ImageView ivAvatar, @NonNull ImageView ivInfoCard,
      @NonNull LinearLayout llAgentInfo, @NonNull NoScrollRecyclerView rvInfo,
      @NonNull NoScrollRecyclerView rvLabels, @NonNull ZfjTextView tvAgentName,
      @NonNull ZfjTextView tvGetHousePhotoOnline, @NonNull Space tvGetHousePhotoOnlineStart,
      @NonNull BLTextView tvHouseNumbers, @NonNull TextView tvInfoCard) {
    this.rootView = rootView;
    this.iconCall = iconCall;
    this.iconChat = iconChat;
    this.iconCollect = iconCollect;
    this.iconIsAuth = iconIsAuth;
    this.ivAvatar = ivAvatar;
    this.ivInfoCard = ivInfoCard;
    this.llAgentInfo = llAgentInfo;
    this.rvInfo = rvInfo;
    this.rvLabels = rvLabels;
    this.tvAgentName = tvAgentName;
    this.tvGetHousePhotoOnline = tvGetHousePhotoOnline;
    this.tvHouseNumbers = tvHouseNumbers;
    this.tvInfoCard = tvInfoCard;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindHouseDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_find_house_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindHouseDemandBinding bind(@NonNull View rootView) {
    // The root cast happens before any lookup, so a top view that is not a BLConstraintLayout
    // fails with ClassCastException even when all children exist.
    BLConstraintLayout root = (BLConstraintLayout) rootView;

    int id;
    // Each lookup either fills its local or breaks out of this block; id is set first each time so
    // the throw after the block names the missing view.
    missingId: {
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

      id = R.id.iconCollect;
      IconView iconCollect = ViewBindings.findChildViewById(rootView, id);
      if (iconCollect == null) {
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

      id = R.id.rvInfo;
      // rvInfo and rvLabels must be NoScrollRecyclerView instances; the generic result is checked
      // at the assignment, so a different class under these IDs fails there with
      // ClassCastException.
      NoScrollRecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rvLabels;
      NoScrollRecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      ZfjTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvGetHousePhotoOnline;
      ZfjTextView tvGetHousePhotoOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvGetHousePhotoOnline == null) {
        break missingId;
      }

      id = R.id.tvGetHousePhotoOnlineStart;
      Space tvGetHousePhotoOnlineStart = ViewBindings.findChildViewById(rootView, id);
      if (tvGetHousePhotoOnlineStart == null) {
        break missingId;
      }

      id = R.id.tvHouseNumbers;
      BLTextView tvHouseNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseNumbers == null) {
        break missingId;
      }

      id = R.id.tvInfoCard;
      TextView tvInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCard == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups found their views.
      return new ItemFindHouseDemandBinding(root, root, iconCall, iconChat,
          iconCollect, iconIsAuth, ivAvatar, ivInfoCard, llAgentInfo, rvInfo, rvLabels, tvAgentName,
          tvGetHousePhotoOnline, tvGetHousePhotoOnlineStart, tvHouseNumbers, tvInfoCard);
    }
    // For example, if ivInfoCard is missing, the five lookups before it passed, id holds
    // R.id.ivInfoCard, and the message ends with a name of the form package:id/ivInfoCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
