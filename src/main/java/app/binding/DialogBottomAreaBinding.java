/*
 * Gives typed access to the two DataPicker views and the cancel and confirm texts of the
 * dialog_bottom_area layout. inflate creates the layout under an optional parent and hands its
 * root to bind. bind looks up all four children in order and either returns the binding or throws
 * NullPointerException naming the first absent id; the root must be a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.util.datepicker.common.DataPicker;

public final class DialogBottomAreaBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final DataPicker dataPickerFirst;

  public final DataPicker dataPickerSecond;

  public final BLTextView tvCancel;

  public final BLTextView tvConfirm;

  /**
   * Stores the given views as they are; every lookup and check happens in bind.
   */
  public DialogBottomAreaBinding(FrameLayout rootView, DataPicker dataPickerFirst,
      DataPicker dataPickerSecond, BLTextView tvCancel, BLTextView tvConfirm) {
    this.rootView = rootView;
    this.dataPickerFirst = dataPickerFirst;
    this.dataPickerSecond = dataPickerSecond;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself; parent only
    // supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_bottom_area, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.dataPickerFirst;
      DataPicker dataPickerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dataPickerFirst == null) {
        break missingId;
      }

      id = R.id.dataPickerSecond;
      DataPicker dataPickerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dataPickerSecond == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout root is of another type.
      return new DialogBottomAreaBinding((FrameLayout) rootView, dataPickerFirst, dataPickerSecond,
          tvCancel, tvConfirm);
    }
    // Reached only on a break; id then holds the first missing view's id, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
