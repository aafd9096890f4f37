/*
 * Keeps typed references to the demand list and the add button of item_demand_head, with a
 * LinearLayout root. Both inflate overloads inflate the layout and hand it to bind. bind looks up
 * rvDemand, then tvAddDemand, and constructs the binding only if both exist; a missing one ends in
 * a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;

/**
 * Binding for item_demand_head: the head of the demand list: the add button and the list of my
 * demands.
 */
public final class ItemDemandHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested list of demands inside this head; the binding only references it, and its adapter
   * and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView rvDemand;

  @NonNull
  public final TextView tvAddDemand;

  private ItemDemandHeadBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDemand,
      @NonNull TextView tvAddDemand) {
    this.rootView = rootView;
    this.rvDemand = rvDemand;
    this.tvAddDemand = tvAddDemand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemandHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemandHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachToParent true relies on the addView below and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_demand_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemandHeadBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    missingId: {
      id = R.id.rvDemand;
      RecyclerView rvDemand = ViewBindings.findChildViewById(rootView, id);
      if (rvDemand == null) {
        break missingId;
      }

      id = R.id.tvAddDemand;
      TextView tvAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDemand == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires a LinearLayout root.
      return new ItemDemandHeadBinding((LinearLayout) rootView, rvDemand, tvAddDemand);
    }
    // With rvDemand present and tvAddDemand absent, id still holds tvAddDemand's id and the
    // message shows its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
