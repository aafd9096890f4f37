/*
 * Keeps typed references to the close image, the mobile and code inputs and the two text buttons
 * of dialog_write_off_account, with a LinearLayout root. Both inflate overloads inflate the layout
 * and hand the root to bind. bind finds each child in turn and only constructs the binding once
 * all five exist; a missing one ends in a NullPointerException naming its id. The fields are
 * final, so a binding stays tied to the tree it was created from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;

/**
 * Binding for dialog_write_off_account: the verify-phone dialog of account write-off: mobile and
 * code inputs, the code and confirm buttons and the close button.
 */
public final class DialogWriteOffAccountBinding implements ViewBinding {
  /**
   * The layout root as bind received it; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText etCode;

  /**
   * Text entry for the mobile number; etCode holds the code, both looked up as EditText.
   */
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView getVerifyCodeButton;

  @NonNull
  public final TextView loginButton;

  private DialogWriteOffAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView
      closeButton, @NonNull EditText etCode, @NonNull EditText etMobile, @NonNull TextView
      getVerifyCodeButton, @NonNull TextView loginButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.getVerifyCodeButton = getVerifyCodeButton;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteOffAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller must add the root itself, for
    // example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteOffAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; true for attachToParent then adds the root through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_write_off_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteOffAccountBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view with this id that is not a TextView
      // fails with ClassCastException at this assignment, not with the missing-view message.
      id = R.id.getVerifyCodeButton;
      TextView getVerifyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getVerifyCodeButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires a LinearLayout root.
      return new DialogWriteOffAccountBinding((LinearLayout) rootView, closeButton, etCode,
          etMobile, getVerifyCodeButton, loginButton);
    }
    // getResourceName expands the failing id into its package:type/entry name, so a missing
    // etMobile is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
