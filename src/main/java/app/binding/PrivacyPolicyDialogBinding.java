/*
 * Binds a dialog layout with a FrameLayout root, three text views and a divider. inflate creates
 * the dialog content, optionally attaches it and passes it to bind, which requires all four
 * children in a fixed order. The divider is checked like the others but is not kept, so callers
 * reach only the three text views and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;

public final class PrivacyPolicyDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDenied;

  /**
   * verticalDivider arrives from bind but is not stored; only rootView, tvAgree, tvContent and
   * tvDenied become fields.
   */
  public PrivacyPolicyDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvContent, @NonNull TextView tvDenied, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDenied = tvDenied;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privite_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      // The lookups run agree, content, denied, divider, so with several views missing the
      // earliest in this order is reported.
      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDenied;
      TextView tvDenied = ViewBindings.findChildViewById(rootView, id);
      if (tvDenied == null) {
        break missingId;
      }

      // The ID is written vertical_divider in the layout; although the view is not kept, binding
      // still fails when it is absent.
      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new PrivacyPolicyDialogBinding((FrameLayout) rootView, tvAgree, tvContent, tvDenied,
          verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
