/*
 * Binds an empty-search-result layout: an empty image, tips, a retry text, a guess-you-like
 * heading and a custom house-finding text inside a content container. inflate builds the tree, and
 * bind casts the root first and then requires six child IDs before constructing. Only the root,
 * the custom-find text and the retry text are kept. The constructor receives the root twice, once
 * as root and once as rootView, and stores the first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class LayoutHomeEmptySearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ZfjTextView tvCustomFindHouse;

  @NonNull
  public final TextView tvRetry;

  /**
   * Receives the same root in both root and rootView, and stores only root. Four of the six
   * children are dropped after bind has confirmed they exist.
   */
  public LayoutHomeEmptySearchResultBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEmptyContent,
      @NonNull ImageView ivEmpty, @NonNull ZfjTextView tvCustomFindHouse,
      @NonNull TextView tvGuessYouLike, @NonNull TextView tvRetry, @NonNull ZfjTextView tvTips) {
    this.root = root;
    this.tvCustomFindHouse = tvCustomFindHouse;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHomeEmptySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_empty_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so a successful inflate always yields
    // non-null fields.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeEmptySearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // For example, if the retry text is absent, id is R.id.tvRetry on exit and the tips lookup
      // is skipped.
      id = R.id.clEmptyContent;
      ConstraintLayout clEmptyContent = ViewBindings.findChildViewById(rootView, R.id.clEmptyContent);
      if (clEmptyContent != null) {
        id = R.id.ivEmpty;
        ImageView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.ivEmpty);
        if (ivEmpty != null) {
          id = R.id.tvCustomFindHouse;
          ZfjTextView tvCustomFindHouse = ViewBindings.findChildViewById(rootView, R.id.tvCustomFindHouse);
          if (tvCustomFindHouse != null) {
            id = R.id.tvGuessYouLike;
            TextView tvGuessYouLike = ViewBindings.findChildViewById(rootView, R.id.tvGuessYouLike);
            if (tvGuessYouLike != null) {
              id = R.id.tvRetry;
              TextView tvRetry = ViewBindings.findChildViewById(rootView, R.id.tvRetry);
              if (tvRetry != null) {
                id = R.id.tvTips;
                ZfjTextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tvTips);
                if (tvTips != null) {
                  // rootView_ fills both root parameters, so getRoot returns the same view bind
                  // was given.
                  return new LayoutHomeEmptySearchResultBinding(rootView_, rootView_, clEmptyContent, ivEmpty, tvCustomFindHouse, tvGuessYouLike, tvRetry, tvTips);
                }
              }
            }
          }
        }
      }
    }

    // Only the first missing ID in lookup order reaches this message.
    String msg = "Missing required view with ID: ";
    throw new NullPointerException(msg.concat(rootView.getResources().getResourceName(id)));
  }
}
