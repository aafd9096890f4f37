/*
 * Holds typed references to a square item layout and its single add image, both found once by bind
 * so callers avoid repeated lookups. bind takes a root that the caller has already inflated and
 * returns a binding only when the ivAdd image exists under it.
 */
package app.album.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrolia.app.R;
import com.elvalio.baseui.widget.SquareFrameLayout;


public final class AddPhotoItemBinding implements ViewBinding {
  @NonNull
  public final SquareFrameLayout rootView;

  @NonNull
  public final ImageView add;

  public AddPhotoItemBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView add) {
    this.rootView = rootView;
    this.add = add;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhotoItemBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView add = (ImageView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      return new AddPhotoItemBinding((SquareFrameLayout) rootView, add);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
