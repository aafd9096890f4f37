/*
 * Binds popup_nearby_agent, a BLLinearLayout root holding two text views. inflate creates the root
 * detached, adds it to the parent only on request, and calls bind. bind checks both ids in order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;


public final class NearbyAgentPopupBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout root;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public NearbyAgentPopupBinding(@NonNull BLLinearLayout root, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.root = root;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NearbyAgentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_nearby_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyAgentPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // text2's id comes from the io.rong.imkit R class while text1's comes from the app's R. The
      // popup layout must therefore use those two ids exactly as resolved here.
      id = io.rong.imkit.R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root cast requires the popup layout's top element to be a BLLinearLayout.
      return new NearbyAgentPopupBinding((BLLinearLayout) rootView, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
