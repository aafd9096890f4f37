/*
 * Gives typed access to a square gallery cell with a photo image, a play image and a choice-status
 * toggle, all found under the root passed to bind. bind takes a root that the caller has already
 * inflated.
 */
package app.album.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrolia.app.R;
import com.elvalio.baseui.widget.CheckedTextView;
import com.elvalio.baseui.widget.SquareFrameLayout;


public final class GalleryPhotoItemBinding implements ViewBinding {
  @NonNull
  public final SquareFrameLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView play;

  @NonNull
  public final CheckedTextView choiceStatus;

  public GalleryPhotoItemBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView photo,
      @NonNull ImageView play, @NonNull CheckedTextView choiceStatus) {
    this.rootView = rootView;
    this.photo = photo;
    this.play = play;
    this.choiceStatus = choiceStatus;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPhotoItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the exception after the block names whichever of ivPhoto,
    // ivPlay or tvChoiceStatus was absent first, checked in that order.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView photo = (ImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView play = (ImageView) rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tvChoiceStatus;
      CheckedTextView choiceStatus = (CheckedTextView) rootView.findViewById(id);
      if (choiceStatus == null) {
        break missingId;
      }

      // Casting the root requires a SquareFrameLayout, otherwise ClassCastException is thrown.
      return new GalleryPhotoItemBinding((SquareFrameLayout) rootView, photo, play, choiceStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
