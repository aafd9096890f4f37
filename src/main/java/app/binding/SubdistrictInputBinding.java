/*
 * Binds an input panel whose ConstraintLayout root holds an edit field, a constraint Group and
 * three ZfjTextViews. No inflate method is offered, so the caller must inflate or include the
 * layout and pass its root to bind. bind requires all five children in order and casts the root
 * only after they are found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class SubdistrictInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLEditText etInput;

  /**
   * A constraint Group is a helper that applies visibility to the views it references; it is
   * looked up like any other child and must exist in the layout.
   */
  @NonNull
  public final Group groupTopInfo;

  @NonNull
  public final ZfjTextView tvCollect;

  @NonNull
  public final ZfjTextView tvSubdistrictName;

  @NonNull
  public final ZfjTextView tvSubmit;

  public SubdistrictInputBinding(@NonNull ConstraintLayout rootView, @NonNull BLEditText etInput,
      @NonNull Group groupTopInfo, @NonNull ZfjTextView tvCollect,
      @NonNull ZfjTextView tvSubdistrictName, @NonNull ZfjTextView tvSubmit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.groupTopInfo = groupTopInfo;
    this.tvCollect = tvCollect;
    this.tvSubdistrictName = tvSubdistrictName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubdistrictInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      // A root that is not a ViewGroup has no children to search, so binding fails here and the
      // error names etInput.
      id = R.id.etInput;
      BLEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.groupTopInfo;
      Group groupTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupTopInfo == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      ZfjTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictName;
      ZfjTextView tvSubdistrictName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrictName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ZfjTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new SubdistrictInputBinding((ConstraintLayout) rootView, etInput, groupTopInfo,
          tvCollect, tvSubdistrictName, tvSubmit);
    }
    // id still holds the ID of the lookup that returned null, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
