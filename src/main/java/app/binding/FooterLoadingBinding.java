/*
 * Binds the default loading footer R.layout.footer_loading_default, a PercentWidthLinearLayout
 * root holding a progress bar and a text line. Both inflate overloads end in bind, which fetches
 * the progressBar and tvFooterText children and stores them with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.PercentWidthLinearLayout;

public final class FooterLoadingBinding implements ViewBinding {
  @NonNull
  public final PercentWidthLinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFooterText;

  public FooterLoadingBinding(@NonNull PercentWidthLinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvFooterText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvFooterText = tvFooterText;
  }

  @Override
  @NonNull
  public PercentWidthLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached footer with no parent layout params; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_loading_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLoadingBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // progressBar is checked before tvFooterText, so a layout missing both reports progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvFooterText;
      TextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a PercentWidthLinearLayout; any other
      // root type throws ClassCastException here.
      return new FooterLoadingBinding((PercentWidthLinearLayout) rootView, progressBar,
          tvFooterText);
    }
    // Only reached through break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
