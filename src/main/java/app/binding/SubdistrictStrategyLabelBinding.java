/*
 * Binds the strategy label item, whose layout is a single BLTextView that serves as both root and
 * text. inflate creates item_subdistrict_detail_strategy_label, and bind simply casts the root, so
 * no child lookups take place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;

public final class SubdistrictStrategyLabelBinding implements ViewBinding {
  public final BLTextView rootView;

  public final BLTextView tvText;

  public SubdistrictStrategyLabelBinding(BLTextView rootView,
      BLTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  public BLTextView getRoot() {
    return rootView;
  }

  public static SubdistrictStrategyLabelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subdistrict_detail_strategy_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root is rejected with a NullPointerException whose message is the parameter name; a
   * root of any other class fails the cast with ClassCastException.
   */
  public static SubdistrictStrategyLabelBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the label.
    BLTextView tvText = (BLTextView) rootView;

    // rootView and tvText end up as the same object, so changing one changes the other.
    return new SubdistrictStrategyLabelBinding((BLTextView) rootView, tvText);
  }
}
