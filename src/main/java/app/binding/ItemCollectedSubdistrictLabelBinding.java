/*
 * Binds item_collected_subdistrict_label, a layout made of a single TextView. bind checks the root
 * for null, then casts it once per field, so tvLabel and getRoot give the same view. Both inflate
 * overloads inflate the layout and end in bind.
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
 * Binding for item_collected_subdistrict_label: one label of a collected subdistrict; the root is
 * the label.
 */
public final class ItemCollectedSubdistrictLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, since bind passes the one root for both fields.
   */
  @NonNull
  public final TextView tvLabel;

  private ItemCollectedSubdistrictLabelBinding(@NonNull TextView rootView, @NonNull TextView
      tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedSubdistrictLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectedSubdistrictLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params; passing true for attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_collected_subdistrict_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectedSubdistrictLabelBinding bind(@NonNull View rootView) {
    // A null root cannot be caught by a failed lookup here, since there are none, so it is
    // rejected with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a TextView.
    return new ItemCollectedSubdistrictLabelBinding((TextView) rootView, (TextView) rootView);
  }
}
