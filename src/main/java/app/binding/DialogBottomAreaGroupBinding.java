/*
 * Holds typed references to the cancel and confirm texts and the DataPicker wheel of
 * dialog_bottom_area_group. Both inflate forms pass the inflated root to bind. bind finds all
 * three children or throws with the first missing id. A binding exists only when all three views
 * were found.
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
 * Binding for dialog_bottom_area_group: the bottom area-group picker dialog.
 */
public final class DialogBottomAreaGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final DataPicker wheelPicker;

  /**
   * Private; bind is the only caller and has checked all three views first.
   */
  private DialogBottomAreaGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull DataPicker wheelPicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAreaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAreaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind gets the layout root and not the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_area_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAreaGroupBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    // Children are checked in the order cancel, confirm, wheelPicker, so a layout lacking both
    // confirm and wheelPicker reports confirm.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      DataPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // rootView must be this layout's FrameLayout root, or the cast fails.
      return new DialogBottomAreaGroupBinding((FrameLayout) rootView, cancel, confirm, wheelPicker);
    }
    // The message carries the full package:id/entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
