/*
 * Binds item_qa_list_photo, whose whole layout is one ImageView. bind checks the root for null and
 * casts it once per field, so ivPhoto and getRoot return the same view. Both inflate overloads end
 * in bind.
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

/**
 * Binding for item_qa_list_photo: one photo of a question; the root is the photo.
 */
public final class ItemQaListPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final ImageView ivPhoto;

  private ItemQaListPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaListPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaListPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params; attachToParent true depends on the addView below and a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_qa_list_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaListPhotoBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the one check that rejects a null root, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be an ImageView.
    return new ItemQaListPhotoBinding((ImageView) rootView, (ImageView) rootView);
  }
}
