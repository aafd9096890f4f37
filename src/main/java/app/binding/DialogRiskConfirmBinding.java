/*
 * Holds typed references to the dismiss and verify buttons of dialog_risk_confirm. Both inflate
 * forms pass the inflated root to bind. bind finds the two children by id and throws, naming the
 * first absent id, if either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;

/**
 * Binding for dialog_risk_confirm: the write-off risk tips dialog: a dismiss and a verify button.
 */
public final class DialogRiskConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final TextView verifyButton;

  /**
   * Only bind calls this, after both buttons are found.
   */
  private DialogRiskConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView dismissButton,
      @NonNull TextView verifyButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiskConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind gets the layout's root view. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_risk_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskConfirmBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    // dismissButton is checked first, so if both buttons are missing the error names
    // dismissButton.
    missingId: {
      id = R.id.dismissButton;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      TextView verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root for the cast to succeed.
      return new DialogRiskConfirmBinding((LinearLayout) rootView, dismissButton, verifyButton);
    }
    // Turns the failing id into its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
