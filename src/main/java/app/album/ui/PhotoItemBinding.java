/*
 * Binds a square photo cell holding delete, photo and play images plus progress and upload-failure
 * views, and exposes them as final fields. bind resolves all five children in order and builds the
 * binding only when every one is found. Otherwise it throws NullPointerException carrying the
 * resource name of the first absent id.
 */
package app.album.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrolia.app.R;
import com.elvalio.baseui.widget.SquareFrameLayout;
import com.elvalio.baseui.widget.photo.PhotoItemProgressView;
import com.elvalio.baseui.widget.photo.PhotoItemUploadFailureView;


public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  public final SquareFrameLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView play;

  @NonNull
  public final PhotoItemProgressView progress;

  @NonNull
  public final PhotoItemUploadFailureView uploadFailure;

  public PhotoItemBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView photo, @NonNull ImageView play, @NonNull PhotoItemProgressView progress,
      @NonNull PhotoItemUploadFailureView uploadFailure) {
    this.rootView = rootView;
    this.delete = delete;
    this.photo = photo;
    this.play = play;
    this.progress = progress;
    this.uploadFailure = uploadFailure;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; a break leaves it on the failed id, which the code after the
    // block reads.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView delete = (ImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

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

      // The progress and failure views are cast to their own widget types, so a view of another
      // class under these ids fails with ClassCastException, not the missing-view message.
      id = R.id.photoItemProgressView;
      PhotoItemProgressView progress = (PhotoItemProgressView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.photoItemUploadFailureView;
      PhotoItemUploadFailureView uploadFailure = (PhotoItemUploadFailureView) rootView.findViewById(id);
      if (uploadFailure == null) {
        break missingId;
      }

      // The root must be a SquareFrameLayout for this cast to pass.
      return new PhotoItemBinding((SquareFrameLayout) rootView, delete, photo, play, progress,
          uploadFailure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
