/*
 * Binds the loading overlay R.layout.layout_loading, a FrameLayout around a content box that holds
 * a progress bar and a text view. bind requires all three children, looking them up in the order
 * llLoadingContent, load_progress_bar, tvText, and keeps the text view as tvText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvText;

  public LoadingBinding(@NonNull FrameLayout rootView, @NonNull BLLinearLayout llLoadingContent,
      @NonNull ProgressBar loadProgressBar, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached overlay: no parent, no layout params, and no addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the overlay root, which bind can cast to
    // FrameLayout; the parent, when given, only supplies layout params before the manual addView.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.llLoadingContent;
      BLLinearLayout llLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingContent == null) {
        break missingId;
      }

      // This id uses an underscore name, so a failure here reports load_progress_bar rather than a
      // camel-case name.
      id = R.id.load_progress_bar;
      ProgressBar loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LoadingBinding((FrameLayout) rootView, llLoadingContent, loadProgressBar, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
