/*
 * Binds a layout whose root is itself a single background-styled text view, so root and textView
 * are the same object. inflate builds the view and hands it to bind, which checks it for null and
 * casts it. No child lookups take place, so there is no missing-ID path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;

public final class ItemHomeSubdistrictAverageRentSubBinding implements ViewBinding {
  @NonNull
  public final BLTextView root;

  @NonNull
  public final BLTextView textView;

  public ItemHomeSubdistrictAverageRentSubBinding(@NonNull BLTextView root,
      @NonNull BLTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeSubdistrictAverageRentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is already the text view. Any layout params come from parent when one is
    // given.
    View root = inflater.inflate(R.layout.item_home_subdistrcit_average_rent_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubdistrictAverageRentSubBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a null argument would yield a binding
    // with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a BLTextView.
    BLTextView textView = (BLTextView) rootView;

    return new ItemHomeSubdistrictAverageRentSubBinding((BLTextView) rootView, textView);
  }
}
