/*
 * Binds the view_pager2_item_sublet_detail_photo layout, whose entire content is a single
 * ImageView, so no child lookups are needed and both fields refer to that one view.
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

@SuppressWarnings("ALL")
public final class ViewPager2ItemSubletDetailPhotoBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView photo;

  public ViewPager2ItemSubletDetailPhotoBinding(@NonNull ImageView rootView,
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
  public static ViewPager2ItemSubletDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager2_item_sublet_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPager2ItemSubletDetailPhotoBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null view fails with a NullPointerException whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the photo; the cast fails with ClassCastException if the layout's top
    // view is not an ImageView.
    ImageView photo = (ImageView) rootView;

    return new ViewPager2ItemSubletDetailPhotoBinding((ImageView) rootView, photo);
  }
}
