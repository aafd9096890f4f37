/*
 * Exposes the views of a bottom panel layout whose children are merged straight into a
 * caller-supplied parent, so that parent becomes the binding's root. inflate adds the layout's
 * children to the parent and then calls bind on that same parent. bind looks up the list, the two
 * text views and the divider in a fixed order, and fails with a NullPointerException that names
 * the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;

public final class GroupBottomBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind, not a view created
   * from this layout alone.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final BLTextView tvSendDemand;

  @NonNull
  public final BLTextView tvShortcuts;

  @NonNull
  public final View viewDivider;

  public GroupBottomBinding(@NonNull View rootView, @NonNull RecyclerView rvQuestions,
      @NonNull BLTextView tvSendDemand, @NonNull BLTextView tvShortcuts,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rvQuestions = rvQuestions;
    this.tvSendDemand = tvSendDemand;
    this.tvShortcuts = tvShortcuts;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is merged into the given parent, which then serves as the root.
  @NonNull
  public static GroupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the parameter name, because the layout's children can only be added into an
    // existing parent and bind then searches that parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent itself, which is why no
    // addView call follows and bind receives parent.
    inflater.inflate(R.layout.im_group_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static GroupBottomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that was not
      // found; if both rvQuestions and tvShortcuts were absent, only rvQuestions would be
      // reported.
      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvSendDemand;
      BLTextView tvSendDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDemand == null) {
        break missingId;
      }

      id = R.id.tvShortcuts;
      BLTextView tvShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcuts == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new GroupBottomBinding(rootView, rvQuestions, tvSendDemand, tvShortcuts, viewDivider);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
