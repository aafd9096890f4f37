/*
 * Binds the video list player layout and gives direct access to a ProgressBar and a ViewPager2
 * under a FrameLayout root. inflate creates the view tree and passes it to bind. bind requires
 * both child IDs and throws naming the first one absent; otherwise the constructor stores the
 * three references as final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solrolia.app.R;

public final class ActivityVideoListPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPagerVideos;

  public ActivityVideoListPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ViewPager2 viewPagerVideos) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewPagerVideos = viewPagerVideos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it; the inflater
    // itself never attaches.
    View root = inflater.inflate(R.layout.activity_video_list_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListPlayerBinding bind(@NonNull View rootView) {
    int id;
    // progressBar is checked before viewPagerVideos, so if both are missing the message names
    // progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPagerVideos;
      ViewPager2 viewPagerVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVideos == null) {
        break missingId;
      }

      // This cast means a root other than a FrameLayout throws ClassCastException.
      return new ActivityVideoListPlayerBinding((FrameLayout) rootView, progressBar,
          viewPagerVideos);
    }
    // Turns the recorded ID into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
