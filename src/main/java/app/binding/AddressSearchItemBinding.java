/*
 * Wraps one inflated search-result row so callers reach its views through fields instead of
 * repeated lookups. inflate builds the row from its layout resource and hands it to bind, which
 * checks that each required view is present before building the object. getRoot returns the top
 * view, ready to be added to a list or parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.IconView;

public final class AddressSearchItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView textDesc;

  public final TextView textView;

  public AddressSearchItemBinding(ConstraintLayout rootView, IconView ivType,
      LinearLayout llContent, TextView textDesc, TextView textView) {
    this.rootView = rootView;
    this.textDesc = textDesc;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddressSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached even when attaching, so parent only supplies layout parameters;
    // with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_adress_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddressSearchItemBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the return, so id still holds the id that
    // was not found; if textDesc is missing, the message ends with its resource name, like
    // package:id/textDesc.
    missingId: {
      id = R.id.iv_type;
      IconView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; iv_type and
      // llContent must exist for the checks above to pass.
      return new AddressSearchItemBinding((ConstraintLayout) rootView, ivType, llContent, textDesc,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
