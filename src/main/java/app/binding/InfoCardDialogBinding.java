/*
 * Gives typed access to a dialog layout with a FrameLayout root, an image and a progress bar. The
 * one-argument inflate forwards with no parent and no attaching. The three-argument form inflates
 * and calls bind, which checks the ivInfoCard id before the progressbar id and throws naming the
 * first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;

public final class InfoCardDialogBinding implements ViewBinding{
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView infoCard;

  @NonNull
  public final ProgressBar progressBar;

  public InfoCardDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView infoCard,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.infoCard = infoCard;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCardDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.ivInfoCard;
      ImageView ivInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCard == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Field names differ from ids: infoCard comes from ivInfoCard and progressBar from
      // progressbar. The cast throws ClassCastException if the root is not a FrameLayout.
      return new InfoCardDialogBinding((FrameLayout) rootView, ivInfoCard, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
