/*
 * Wraps the single styled text view of the item_gold_agent_label layout together with its
 * FrameLayout root. inflate creates the layout and delegates to bind, which throws a
 * NullPointerException naming tvText if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;

public final class GoldAgentLabelBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final BLTextView tvText;

  public GoldAgentLabelBinding(FrameLayout rootView, BLTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With only one required child, reaching the code after the labelled block always means tvText
   * was not found.
   */
  public static GoldAgentLabelBinding bind(View rootView) {
    int id;
    // Breaking out leaves id set to the first view that is missing.
    missingId: {
      id = R.id.tvText;
      BLTextView tvText = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new GoldAgentLabelBinding((FrameLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GoldAgentLabelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; addView attaches the root when asked, so parent
    // cannot be null in that case.
    View root = inflater.inflate(R.layout.item_gold_agent_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
