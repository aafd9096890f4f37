/*
 * Keeps typed references to the collect icon, house image and three texts of one
 * item_around_subdistrit row, with a ConstraintLayout root. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up five children in order and constructs the
 * binding only when all are present. layoutItem is not looked up: bind passes the root itself for
 * it, so layoutItem and getRoot are the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmetor.widget.IconView;
import com.solrolia.app.R;

/**
 * Binding for item_around_subdistrit: one nearby subdistrict row; the root is also exposed as
 * layoutItem.
 */
public final class ItemAroundSubdistritBinding implements ViewBinding {
  /**
   * The row's root; getRoot returns it and layoutItem references the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same view as rootView, because bind passes the root twice; it can never be missing
   * and needs no lookup.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * An IconView, not a plain ImageView; the generic lookup casts to it, so a view of another type
   * under this id throws ClassCastException.
   */
  @NonNull
  public final IconView ivCollect;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHouseCnt;

  @NonNull
  public final TextView tvName;

  private ItemAroundSubdistritBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout
      layoutItem, @NonNull IconView ivCollect, @NonNull ImageView ivHouse, @NonNull TextView
      tvDistance, @NonNull TextView tvHouseCnt, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.ivCollect = ivCollect;
    this.ivHouse = ivHouse;
    this.tvDistance = tvDistance;
    this.tvHouseCnt = tvHouseCnt;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAroundSubdistritBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as when a row is built outside a list; the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAroundSubdistritBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attachToParent true the addView below attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_around_subdistrit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAroundSubdistritBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    missingId: {
      id = R.id.ivCollect;
      IconView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivHouse;
      ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvHouseCnt;
      TextView tvHouseCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseCnt == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both ConstraintLayout casts apply to the one root, so the layout's root must be a
      // ConstraintLayout or ClassCastException follows.
      return new ItemAroundSubdistritBinding((ConstraintLayout) rootView, (ConstraintLayout)
          rootView, ivCollect, ivHouse, tvDistance, tvHouseCnt, tvName);
    }
    // Builds the message from the id of the lookup that failed, expanded by getResourceName to
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
