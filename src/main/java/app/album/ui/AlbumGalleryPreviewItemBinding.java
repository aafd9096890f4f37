/*
 * Wraps an already inflated preview gallery item, a frame holding a single
 * AlbumGalleryPreviewImageView, and exposes both as final fields. bind finds the image by ivPhoto
 * and throws NullPointerException naming that id if it is absent.
 */
package app.album.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrolia.app.R;
import com.elvalio.baseui.widget.AlbumGalleryPreviewImageView;


public final class AlbumGalleryPreviewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AlbumGalleryPreviewImageView photo;

  public AlbumGalleryPreviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull AlbumGalleryPreviewImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumGalleryPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      AlbumGalleryPreviewImageView photo = (AlbumGalleryPreviewImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new AlbumGalleryPreviewItemBinding((FrameLayout) rootView, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
