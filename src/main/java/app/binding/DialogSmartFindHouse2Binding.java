/*
 * Wraps the dialog_smart_find_house2 layout and keeps typed references to its close icon, rent
 * radio group, price list and three text views, with a FrameLayout root. Both inflate overloads
 * inflate the layout and pass the root to bind. bind can also be called directly on a tree already
 * inflated from this layout. bind resolves all six children before it calls the private
 * constructor, so an instance exists only when every view was found. The fields are final and set
 * once, so the binding always points at the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmetor.widget.IconView;
import com.solrolia.app.R;

/**
 * Binding for dialog_smart_find_house2: the second smart find-house dialog: city, area, rent type
 * and price.
 */
public final class DialogSmartFindHouse2Binding implements ViewBinding {
  /**
   * The view bind received; getRoot hands it out so the caller can set it as the dialog's content
   * or add it to a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconView iconViewClose;

  @NonNull
  public final RadioGroup rgRent;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFinishDegree;

  private DialogSmartFindHouse2Binding(@NonNull FrameLayout rootView, @NonNull IconView
      iconViewClose, @NonNull RadioGroup rgRent, @NonNull RecyclerView rvPrice, @NonNull TextView
      tvArea, @NonNull TextView tvCity, @NonNull TextView tvFinishDegree) {
    this.rootView = rootView;
    this.iconViewClose = iconViewClose;
    this.rgRent = rgRent;
    this.rvPrice = rvPrice;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvFinishDegree = tvFinishDegree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static DialogSmartFindHouse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartFindHouse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: with false the inflater uses parent only to build layout
    // params, and the addView below does the attaching, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_smart_find_house2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartFindHouse2Binding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    missingId: {
      id = R.id.iconViewClose;
      IconView iconViewClose = ViewBindings.findChildViewById(rootView, id);
      if (iconViewClose == null) {
        break missingId;
      }

      id = R.id.rgRent;
      RadioGroup rgRent = ViewBindings.findChildViewById(rootView, id);
      if (rgRent == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvFinishDegree;
      TextView tvFinishDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDegree == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout root to be a
      // FrameLayout, else ClassCastException.
      return new DialogSmartFindHouse2Binding((FrameLayout) rootView, iconViewClose, rgRent,
          rvPrice, tvArea, tvCity, tvFinishDegree);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so a layout
    // lacking only tvCity yields a message ending in id/tvCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
