/*
 * Holds direct references to the date picker dialog's picker and its cancel and confirm labels, so
 * callers can reach them without their own lookups. inflate builds the dialog_pick_date layout and
 * hands the root to bind. bind looks up each required child in a fixed order and only then
 * constructs the immutable holder. A layout missing any child fails at once with the resource name
 * of the first absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.util.datepicker.date.DatePicker;

public final class DatePickerDialogBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final DatePicker datePicker;

  public final BLTextView tvCancel;

  public final BLTextView tvConfirm;

  public DatePickerDialogBinding(FrameLayout rootView, DatePicker datePicker,
      BLTextView tvCancel, BLTextView tvConfirm) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a FrameLayout; that cast runs only after all three children are found, so a
   * wrong root type surfaces as ClassCastException, not as a missing-view error.
   */
  public static DatePickerDialogBinding bind(View rootView) {
    int id;
    // Breaking out leaves id set to the first view that is missing.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DatePickerDialogBinding((FrameLayout) rootView, datePicker, tvCancel, tvConfirm);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DatePickerDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply LayoutParams for
    // the root while this method decides on attachment; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_pick_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
