/*
 * Binds the item_im_message_check_area layout, whose root is a BLLinearLayout holding an area text
 * view and a plain text view. inflate creates the tree and hands the root to bind. bind finds both
 * children by id, then builds the binding or throws naming the one it could not find.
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

import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class ItemImMessageCheckAreaBinding implements ViewBinding {
  /**
   * The root is typed as the BLLinearLayout subclass, so getRoot returns it without a further
   * cast.
   */
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final ZfjTextView tvArea;

  @NonNull
  public final TextView tvText;

  public ItemImMessageCheckAreaBinding(@NonNull BLLinearLayout rootView,
      @NonNull ZfjTextView tvArea, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMessageCheckAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMessageCheckAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return this layout's root. With attaching it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_im_message_check_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMessageCheckAreaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A break from either null check ends the block with id set to the view that was not found.
    missingId: {
      id = R.id.tvArea;
      ZfjTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Succeeds only when the root really is a BLLinearLayout. A plain LinearLayout root would
      // throw ClassCastException here.
      return new ItemImMessageCheckAreaBinding((BLLinearLayout) rootView, tvArea, tvText);
    }
    // The message gives the failed id in package:id/name form, for example ending in id/tvText
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
