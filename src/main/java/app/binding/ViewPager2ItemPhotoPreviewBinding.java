/*
 * Wraps the view_pager2_item_photo_preview layout, whose root is itself the ImageView exposed as
 * photo, so bind does no child lookups and only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrolia.app.R;

public final class ViewPager2ItemPhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ImageView photo;

  public ViewPager2ItemPhotoPreviewBinding(@NonNull ImageView rootView,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPager2ItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager2_item_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPager2ItemPhotoPreviewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds, and yield a
    // binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView photo = (ImageView) rootView;

    return new ViewPager2ItemPhotoPreviewBinding((ImageView) rootView, photo);
  }
}
