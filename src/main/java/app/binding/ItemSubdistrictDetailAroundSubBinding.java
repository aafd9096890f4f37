/*
 * Binds the item_subdistrict_detail_around_sub layout, a ConstraintLayout holding an icon image
 * and a text view. bind looks up the two children in order, and throws naming the first one
 * missing, before casting the root and building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

@SuppressWarnings("ALL")
public final class ItemSubdistrictDetailAroundSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ZfjTextView tvText;

  public ItemSubdistrictDetailAroundSubBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivIcon, @NonNull ZfjTextView tvText) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSubdistrictDetailAroundSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; it is added to parent below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_subdistrict_detail_around_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubdistrictDetailAroundSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only if ivIcon was found; if tvText is then missing, id holds R.id.tvText and the
      // message names it.
      id = R.id.tvText;
      ZfjTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the top view to be a ConstraintLayout.
      return new ItemSubdistrictDetailAroundSubBinding((ConstraintLayout) rootView, ivIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
