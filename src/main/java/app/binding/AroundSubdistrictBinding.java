/*
 * Wraps a view tree whose root is a BLLinearLayout holding a required RecyclerView with id
 * rvAroundSubdistrict. There is no inflate method, so callers inflate the layout themselves and
 * hand the root to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AroundSubdistrictBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout root;

  @NonNull
  public final BLLinearLayout layout;

  @NonNull
  public final RecyclerView rvAroundSubdistrict;

  /**
   * The parameter order differs from the field order: the RecyclerView comes second and layout
   * last.
   */
  public AroundSubdistrictBinding(@NonNull BLLinearLayout rootView,
      @NonNull RecyclerView rvAroundSubdistrict, @NonNull BLLinearLayout layout) {
    this.root = rootView;
    this.layout = layout;
    this.rvAroundSubdistrict = rvAroundSubdistrict;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AroundSubdistrictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvAroundSubdistrict;
      RecyclerView rvAroundSubdistrict = ViewBindings.findChildViewById(rootView, id);
      if (rvAroundSubdistrict == null) {
        break missingId;
      }

      // root and layout end up as the same object, the cast root view; a root of any other class
      // throws ClassCastException.
      BLLinearLayout layout = (BLLinearLayout) rootView;

      return new AroundSubdistrictBinding(layout, rvAroundSubdistrict, layout);
    }
    // Reached only when the RecyclerView lookup fails, so the message always names
    // rvAroundSubdistrict.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
