/*
 * Binds a screen layout whose ConstraintLayout root holds a NearbyAgentLayout and a toolbar. Both
 * inflate overloads funnel into bind, which requires the two children in order and only then casts
 * the root, failing with a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.NearbyAgentLayout;
import com.lanmetor.widget.ZfjToolbar;

public final class NearbyAgentActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NearbyAgentLayout dataLayout;

  @NonNull
  public final ZfjToolbar toolbar;

  public NearbyAgentActivityBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull NearbyAgentLayout dataLayout,
                                    @NonNull ZfjToolbar toolbar) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyAgentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without any container's layout parameters and is
    // never attached by this method.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyAgentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent, if given, only supplies layout parameters; addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nearby_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyAgentActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      // If dataLayout is missing, toolbar is never looked up and the error names dataLayout.
      id = R.id.dataLayout;
      NearbyAgentLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZfjToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a wrong root type is reported only when both
      // children were found.
      return new NearbyAgentActivityBinding((ConstraintLayout) rootView, dataLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
