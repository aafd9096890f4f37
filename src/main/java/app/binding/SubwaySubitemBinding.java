/*
 * Binds item_filter_area_subway_subitem, a LinearLayout row with a check icon and a text view.
 * inflate creates the row detached, optionally attaches it to the parent, and passes it to bind.
 * bind looks up the icon and then the text, throwing a NullPointerException that names the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.IconView;


public final class SubwaySubitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * An IconView from the widget library; bind casts to this class, so the layout's iconChecked
   * element must be one.
   */
  @NonNull
  public final IconView iconChecked;

  @NonNull
  public final TextView tvText;

  public SubwaySubitemBinding(@NonNull LinearLayout root, @NonNull IconView iconChecked,
      @NonNull TextView tvText) {
    this.root = root;
    this.iconChecked = iconChecked;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubwaySubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_filter_area_subway_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubwaySubitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // iconChecked is looked up first, so if both views are missing only iconChecked is reported.
    missingId: {
      id = R.id.iconChecked;
      IconView iconChecked = (IconView) ViewBindings.findChildViewById(rootView, id);
      if (iconChecked == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast requires the row layout's top element to be a LinearLayout.
      return new SubwaySubitemBinding((LinearLayout) rootView, iconChecked, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
