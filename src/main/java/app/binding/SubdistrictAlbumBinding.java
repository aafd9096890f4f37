/*
 * Binds the subdistrict album screen from R.layout.activity_subdistrict_album: a LinearLayout root
 * holding a ComposeView, a RecyclerView, a toolbar, two tab text views and a ZfjRadioGroup. bind
 * requires all six children in a fixed order and throws on the first one missing. The ComposeView,
 * RecyclerView and radio group are exposed as fields. Both inflate overloads end in bind, so a
 * returned binding always has those children present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjRadioGroup;
import com.lanmetor.widget.ZfjTextView;
import com.lanmetor.widget.ZfjToolbar;

public final class SubdistrictAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ComposeView is a View that hosts Jetpack Compose content inside this classic layout.
   */
  @NonNull
  public final ComposeView composeViewVideos;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final ZfjRadioGroup zfjRadioGroup;

  public SubdistrictAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeViewVideos, @NonNull RecyclerView rvAlbum,
      @NonNull ZfjToolbar toolbar, @NonNull ZfjTextView tvTabPhoto, @NonNull ZfjTextView tvTabVideo,
      @NonNull ZfjRadioGroup zfjRadioGroup) {
    this.rootView = rootView;
    this.composeViewVideos = composeViewVideos;
    this.rvAlbum = rvAlbum;
    this.zfjRadioGroup = zfjRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubdistrictAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubdistrictAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the album root, which bind casts to
    // LinearLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_subdistrict_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubdistrictAlbumBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // Lookup order is composeViewVideos, rvAlbum, toolbar, tvTabPhoto, tvTabVideo, zfjRadioGroup;
    // if the layout lacked both tvTabVideo and zfjRadioGroup, the exception would name only
    // tvTabVideo.
    missingId: {
      id = R.id.composeViewVideos;
      ComposeView composeViewVideos = ViewBindings.findChildViewById(rootView, id);
      if (composeViewVideos == null) {
        break missingId;
      }

      id = R.id.rvAlbum;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      // Other layouts use the same R.id.toolbar name, but findChildViewById only searches under
      // this root, so it returns this layout's toolbar.
      id = R.id.toolbar;
      ZfjToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTabPhoto;
      ZfjTextView tvTabPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPhoto == null) {
        break missingId;
      }

      id = R.id.tvTabVideo;
      ZfjTextView tvTabVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabVideo == null) {
        break missingId;
      }

      id = R.id.zfjRadioGroup;
      ZfjRadioGroup zfjRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (zfjRadioGroup == null) {
        break missingId;
      }

      return new SubdistrictAlbumBinding((LinearLayout) rootView, composeViewVideos, rvAlbum,
          toolbar, tvTabPhoto, tvTabVideo, zfjRadioGroup);
    }
    // Reached only by break, with id holding the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
