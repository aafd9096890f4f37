/*
 * Holds typed references to the views of activity_publish_sublet, looked up by id when the layout
 * is inflated or bound. inflate builds the view tree and passes its root to bind. bind finds each
 * required child and throws as soon as one is absent. Callers reach the root through getRoot and
 * the children through the final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmetor.widget.ZfjToolbar;
import com.solrolia.app.R;

/**
 * Binding for activity_publish_sublet: the publish-sublet screen: the toolbar, the list that holds
 * the form and the submit button.
 */
public final class ActivityPublishSubletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final ZfjToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityPublishSubletBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView
      rvContainer, @NonNull TextView submitView, @NonNull ZfjToolbar toolbar) {
    this.rootView = rootView;
    this.rvContainer = rvContainer;
    this.submitView = submitView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishSubletBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishSubletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so bind gets the layout's own
    // root rather than the parent. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_sublet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishSubletBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    missingId: {
      id = R.id.rvContainer;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.submitView;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZfjToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; any other view type fails the cast.
      return new ActivityPublishSubletBinding((LinearLayout) rootView, rvContainer, submitView,
          toolbar);
    }
    // getResourceName gives the package:type/entry form, so the message ends in, for example,
    // id/submitView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
