/*
 * Binds a list row rooted at a LinearLayout that holds a single address text view. inflate creates
 * the row, optionally attaches it to the parent, and passes it to bind, which requires that one
 * child before casting the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class NearbyAgentAddressItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZfjTextView tvAddress;

  public NearbyAgentAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull ZfjTextView tvAddress) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyAgentAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row carries no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyAgentAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nearby_agent_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyAgentAddressItemBinding bind(@NonNull View rootView) {
    // Leaves the block when the required child is missing.
    int id;
    missingId: {
      id = R.id.tvAddress;
      // A root that is not a ViewGroup has no children to search, so this returns null and the
      // error names tvAddress.
      ZfjTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after tvAddress is found, so a different root type
      // surfaces as ClassCastException here.
      return new NearbyAgentAddressItemBinding((LinearLayout) rootView, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
