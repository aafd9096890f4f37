/*
 * Binds one home tab indicator from R.layout.item_home_tab_indicator, a ConstraintLayout root with
 * a text label and an indicator view. inflate always passes through bind, which requires both
 * children and keeps them as tvText and viewIndicator.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class HomeTabIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZfjTextView tvText;

  @NonNull
  public final BLView viewIndicator;

  public HomeTabIndicatorBinding(@NonNull ConstraintLayout rootView, @NonNull ZfjTextView tvText,
      @NonNull BLView viewIndicator) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root; passing parent still gives that
    // root the parent's layout params.
    View root = inflater.inflate(R.layout.item_home_tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabIndicatorBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // tvText is looked up first; if only viewIndicator is missing, id holds R.id.viewIndicator
    // when the block is left, and that name goes into the message.
    missingId: {
      id = R.id.tvText;
      ZfjTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      BLView viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the layout root is of another
      // type.
      return new HomeTabIndicatorBinding((ConstraintLayout) rootView, tvText, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
