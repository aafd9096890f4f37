/*
 * Binds the item_filter_area_subway_group layout, a FrameLayout root holding one TextView. inflate
 * inflates the layout and passes the root to bind. bind requires tvText and, if it is absent,
 * throws an exception naming it; otherwise it stores both references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;

public final class ItemFilterAreaSubwayGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvText;

  public ItemFilterAreaSubwayGroupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterAreaSubwayGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_area_subway_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterAreaSubwayGroupBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always leaves id as R.id.tvText, so the message always
    // names that view.
    missingId: {
      id = R.id.tvText;
      // The result is cast to TextView on assignment, so a view of another class under tvText
      // throws ClassCastException.
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemFilterAreaSubwayGroupBinding((FrameLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
