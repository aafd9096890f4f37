/*
 * Binds the item_rent_filter layout, whose root is itself a ZfjTextView. Both rootView and
 * filterText therefore refer to the same view, and no child lookup is needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class ItemSelviLinBinding implements ViewBinding {
  @NonNull
  public final ZfjTextView rootView;

  @NonNull
  public final ZfjTextView filterText;

  public ItemSelviLinBinding(@NonNull ZfjTextView rootView, @NonNull ZfjTextView filterText) {
    this.rootView = rootView;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public ZfjTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelviLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the ZfjTextView root, which
    // bind casts.
    View root = inflater.inflate(R.layout.item_rent_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelviLinBinding bind(@NonNull View rootView) {
    // Because there are no id lookups, nothing can be reported as missing. The only checks here
    // are the null test on the argument and the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole item is the text view, so the root itself is cast. A root of any other type throws
    // ClassCastException.
    ZfjTextView filterText = (ZfjTextView) rootView;

    return new ItemSelviLinBinding((ZfjTextView) rootView, filterText);
  }
}
