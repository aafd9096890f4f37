/*
 * Binds a filter-chip item layout: a FrameLayout root wrapping one background-styled text view.
 * inflate creates the tree and optionally attaches it. bind finds the text by ID and throws a
 * NullPointerException with that ID's resource name when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;

public final class ItemQaListAreaGroupFilterBinding implements ViewBinding {
  @NonNull
  public final BLTextView tvText;

  @NonNull
  public final FrameLayout root;

  public ItemQaListAreaGroupFilterBinding(@NonNull FrameLayout root, @NonNull BLTextView tvText) {
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemQaListAreaGroupFilterBinding bind(@NonNull View view) {
    int id;
    // There is only one lookup, so the failure path can only ever report R.id.tvText.
    missingId: {
      id = R.id.tvText;
      BLTextView tvText = ViewBindings.findChildViewById(view, R.id.tvText);
      if (tvText != null) {
        // The cast requires a FrameLayout at the top of the layout; any other type fails with
        // ClassCastException.
        return new ItemQaListAreaGroupFilterBinding((FrameLayout) view, tvText);
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemQaListAreaGroupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_qa_list_area_group_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
