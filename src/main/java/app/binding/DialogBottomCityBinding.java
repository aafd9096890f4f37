/*
 * Holds typed references to the cancelView and confirmView texts and the DataPicker wheel of
 * dialog_bottom_city. inflate builds the tree and hands its root to bind. bind finds each child by
 * id and throws at the first one that is missing, naming it. Every field is therefore non-null in
 * any binding that exists.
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

import com.lanmetor.util.datepicker.common.DataPicker;
import com.solrolia.app.R;

/**
 * Binding for dialog_bottom_city: the bottom city picker dialog.
 */
public final class DialogBottomCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final DataPicker wheelPicker;

  /**
   * Private, so only bind creates instances, once it has found every child.
   */
  private DialogBottomCityBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView confirmView, @NonNull DataPicker wheelPicker) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the view handed to bind is the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCityBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    // Lookups run cancelView, confirmView, wheelPicker; for example, a layout lacking only
    // wheelPicker passes the first two checks and then throws.
    missingId: {
      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      DataPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // The cast requires rootView to be the FrameLayout at the layout's root.
      return new DialogBottomCityBinding((FrameLayout) rootView, cancelView, confirmView,
          wheelPicker);
    }
    // The resource name comes back as package:id/entry for the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
