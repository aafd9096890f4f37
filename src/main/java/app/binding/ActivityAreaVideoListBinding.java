/*
 * Gives typed access to the ComposeView in the activity_area_video_list layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up the required child views
 * by id and builds the binding, or throws an exception that names the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjToolbar;

public final class ActivityAreaVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public ActivityAreaVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull ZfjToolbar toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and it is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; with true
    // it would return the parent. A non-null parent still supplies layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_area_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaVideoListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first one that returns null decides which id is
      // reported.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The toolbar must exist for bind to succeed, so a layout without it fails here with the
      // toolbar's id.
      id = R.id.toolbar;
      ZfjToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAreaVideoListBinding((LinearLayout) rootView, composeView, toolbar);
    }
    // Reached only through a break. id still holds the lookup that failed, so the message names
    // that view in the package:id/name form, for example ending in id/toolbar when only the
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
