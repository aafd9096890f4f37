/*
 * Binds item_choice_price, whose whole layout is one TextView. bind has no lookups: it casts the
 * root once per field, so tvContent and getRoot return the same view. Both inflate overloads end
 * in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrolia.app.R;

/**
 * Binding for item_choice_price: one price or city choice; the root is the text.
 */
public final class ItemChoicePriceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final TextView tvContent;

  private ItemChoicePriceBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoicePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoicePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true relies on the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choice_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoicePriceBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root is caught here and reported as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout root to be a TextView, else ClassCastException.
    return new ItemChoicePriceBinding((TextView) rootView, (TextView) rootView);
  }
}
