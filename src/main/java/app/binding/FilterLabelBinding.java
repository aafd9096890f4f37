/*
 * Binds the filter label item layout. inflate creates item_gold_agent_fragment_filter_label, and
 * bind resolves its two text views, tvHot first and then tvText, before wrapping them with the
 * BLFrameLayout root. Lookups stop at the first missing view, so a layout lacking both reports
 * tvHot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.solrolia.app.R;

public final class FilterLabelBinding implements ViewBinding {
  public final BLFrameLayout rootView;

  public final TextView tvHot;

  public final TextView tvText;

  public FilterLabelBinding(BLFrameLayout rootView, TextView tvHot, TextView tvText) {
    this.rootView = rootView;
    this.tvHot = tvHot;
    this.tvText = tvText;
  }

  @Override
  public BLFrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a BLFrameLayout; the cast happens only after both lookups succeed.
   */
  public static FilterLabelBinding bind(View rootView) {
    int id;
    // Breaking out leaves id set to the first view that is missing.
    missingId: {
      id = R.id.tvHot;
      TextView tvHot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new FilterLabelBinding((BLFrameLayout) rootView, tvHot, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FilterLabelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachment is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_gold_agent_fragment_filter_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
