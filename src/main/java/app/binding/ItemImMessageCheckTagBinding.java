/*
 * Binds the item_im_messsage_check_tag layout: a FixedWidthLinearLayout root holding a text and a
 * RecyclerView of buttons. inflate creates the layout and passes its root to bind, which requires
 * both child ids and throws NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.FixedWidthLinearLayout;

public final class ItemImMessageCheckTagBinding implements ViewBinding {
  @NonNull
  public final FixedWidthLinearLayout rootView;

  @NonNull
  public final RecyclerView rvButtons;

  @NonNull
  public final TextView tvText;

  public ItemImMessageCheckTagBinding(@NonNull FixedWidthLinearLayout rootView,
      @NonNull RecyclerView rvButtons, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rvButtons = rvButtons;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FixedWidthLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller adds the root to a hierarchy itself.
   */
  @NonNull
  public static ItemImMessageCheckTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMessageCheckTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_im_messsage_check_tag, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMessageCheckTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.rvButtons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
        break missingId;
      }

      id = R.id.tvText;
      // Looked up after rvButtons, so if both are missing the message names rvButtons.
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a FixedWidthLinearLayout, or the cast throws ClassCastException.
      return new ItemImMessageCheckTagBinding((FixedWidthLinearLayout) rootView, rvButtons, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
