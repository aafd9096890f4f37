/*
 * Binds item_im_message_check_tag_choice, whose root is a BLFrameLayout holding a single TextView.
 * inflate always ends in bind, which requires tvText and throws with its resource name if it is
 * absent. The two references are then stored as final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.solrolia.app.R;

public final class ItemImMessageCheckTagChoiceBinding implements ViewBinding {
  @NonNull
  public final BLFrameLayout rootView;

  @NonNull
  public final TextView tvText;

  public ItemImMessageCheckTagChoiceBinding(@NonNull BLFrameLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMessageCheckTagChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; inflation itself never attaches and only takes
    // layout params from parent.
    View root = inflater.inflate(R.layout.item_im_message_check_tag_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMessageCheckTagChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvText;
      // The assignment casts the result to TextView, so a view under this ID that is not a
      // TextView throws ClassCastException.
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting to BLFrameLayout means any root that is not a BLFrameLayout throws
      // ClassCastException.
      return new ItemImMessageCheckTagChoiceBinding((BLFrameLayout) rootView, tvText);
    }
    // Only one ID is checked, so this message always names tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
