/*
 * Holds the views of a list item rooted at a BLFrameLayout with a title, a tips text, three detail
 * fields and a submit view. inflate builds the item without attaching it, optionally adds it to
 * the parent, and hands the root to bind. bind casts the root first and then looks up the six
 * children in a fixed order. A missing child stops binding with a NullPointerException naming its
 * resource, while a root of another type fails the cast before any lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class HouseFindItemBinding implements ViewBinding {
  @NonNull
  public final BLFrameLayout rootView;

  @NonNull
  public final ZfjTextView tvHouseType;

  @NonNull
  public final ZfjTextView tvLivePlace;

  @NonNull
  public final ZfjTextView tvRentRange;

  @NonNull
  public final ZfjTextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ZfjTextView tvTitle;

  /**
   * root receives the same object as rootView from bind and is not kept; only rootView and the six
   * child views become fields.
   */
  public HouseFindItemBinding(@NonNull BLFrameLayout rootView, @NonNull BLFrameLayout root,
      @NonNull ZfjTextView tvHouseType, @NonNull ZfjTextView tvLivePlace,
      @NonNull ZfjTextView tvRentRange, @NonNull ZfjTextView tvSubmit, @NonNull TextView tvTips,
      @NonNull ZfjTextView tvTitle) {
    this.rootView = rootView;
    this.tvHouseType = tvHouseType;
    this.tvLivePlace = tvLivePlace;
    this.tvRentRange = tvRentRange;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseFindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters to the new root; attaching
    // is left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_gold_agent_one_key_find_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseFindItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      // Because this cast runs before any lookup, a root that is not a BLFrameLayout throws
      // ClassCastException even when every child is present.
      BLFrameLayout root = (BLFrameLayout) rootView;

      id = R.id.tvHouseType;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches; a matching view of another class fails at this
      // assignment instead.
      ZfjTextView tvHouseType = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseType == null) {
        break missingId;
      }

      id = R.id.tvLivePlace;
      ZfjTextView tvLivePlace = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlace == null) {
        break missingId;
      }

      id = R.id.tvRentRange;
      ZfjTextView tvRentRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRentRange == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ZfjTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // tvTips is typed as a plain TextView, so any TextView subclass in the layout passes this
      // lookup.
      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ZfjTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HouseFindItemBinding((BLFrameLayout) rootView, root, tvHouseType, tvLivePlace,
          tvRentRange, tvSubmit, tvTips, tvTitle);
    }
    // Reached only through a break, so id holds the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
