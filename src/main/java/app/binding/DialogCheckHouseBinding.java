/*
 * Binds the views of the dialog_check_house layout: a contact field, order and time texts, and a
 * submit text, all under a BLConstraintLayout root. Either inflate overload creates the layout and
 * passes its root to bind. bind requires six child ids, including tvContract and viewLine, and
 * throws NullPointerException naming the first absent one. Fields are final and set once in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class DialogCheckHouseBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final ZfjTextView tvSubmit;

  @NonNull
  public final ZfjTextView tvTime;

  /**
   * Parameter order matches the order in which bind looks the views up.
   */
  public DialogCheckHouseBinding(@NonNull BLConstraintLayout rootView,
      @NonNull EditText etContact, @NonNull TextView tvContract, @NonNull TextView tvOrderTime,
      @NonNull ZfjTextView tvSubmit, @NonNull ZfjTextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.tvOrderTime = tvOrderTime;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the root's own layout params are
   * dropped and the caller must place it.
   */
  @NonNull
  public static DialogCheckHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind later casts to
    // BLConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_check_house, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      // Lookup order decides which id the exception names when several are missing: with both
      // tvContract and tvSubmit absent, the message names tvContract.
      id = R.id.tvContract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ZfjTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ZfjTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // viewLine is found as a plain View, so any view type carrying that id satisfies the lookup.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogCheckHouseBinding((BLConstraintLayout) rootView, etContact, tvContract,
          tvOrderTime, tvSubmit, tvTime, viewLine);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
