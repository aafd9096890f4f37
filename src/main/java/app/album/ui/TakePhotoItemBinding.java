/*
 * Wraps an already inflated square cell and its single take-photo image in final fields. bind
 * looks up ivTakePhoto under the root and throws NullPointerException with its resource name when
 * it is absent.
 */
package app.album.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrolia.app.R;
import com.elvalio.baseui.widget.SquareFrameLayout;


public final class TakePhotoItemBinding implements ViewBinding {
  @NonNull
  public final SquareFrameLayout rootView;

  @NonNull
  public final ImageView takePhoto;

  public TakePhotoItemBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView takePhoto) {
    this.rootView = rootView;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTakePhoto;
      ImageView takePhoto = (ImageView) rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      // Reached only if the image exists; the root must also be a SquareFrameLayout, or the cast
      // throws ClassCastException.
      return new TakePhotoItemBinding((SquareFrameLayout) rootView, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
