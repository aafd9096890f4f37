/*
 * Wraps an item_filter_tab view whose PercentWidthLinearLayout root holds one ZfjTextView. inflate
 * builds the tree and bind checks for tvText, the only child it looks up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.PercentWidthLinearLayout;
import com.lanmetor.widget.ZfjTextView;

/**
 * View binding for the item_filter_tab layout, rooted at a {@link PercentWidthLinearLayout}.
 */
public final class FilterTabItemBinding implements ViewBinding {
  @NonNull
  public final PercentWidthLinearLayout root;

  @NonNull
  public final PercentWidthLinearLayout layout;

  @NonNull
  public final ZfjTextView tvText;

  public FilterTabItemBinding(@NonNull PercentWidthLinearLayout root,
      @NonNull PercentWidthLinearLayout layout, @NonNull ZfjTextView tvText) {
    this.root = root;
    this.layout = layout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public PercentWidthLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the layout view, so it is cast rather than searched for, since
      // findChildViewById looks only below rootView; a root of another type fails here with a
      // ClassCastException before any id is checked.
      PercentWidthLinearLayout layout = (PercentWidthLinearLayout) rootView;

      id = R.id.tvText;
      ZfjTextView tvText = ViewBindings.findChildViewById(rootView, R.id.tvText);
      if (tvText == null) {
        break missingId;
      }

      // root and layout receive the same object, so both fields point at one view.
      return new FilterTabItemBinding(layout, layout, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
