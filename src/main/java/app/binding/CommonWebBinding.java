/*
 * Holds typed references to the views of activity_common_web: a ProgressBar, a ZfjToolbar and a
 * LollipopFixedWebView under a ConstraintLayout root. Callers either use inflate, which builds the
 * tree and hands it to bind, or call bind on a tree that already exists. bind resolves the three
 * children in a fixed order and throws at the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.LollipopFixedWebView;
import com.lanmetor.widget.ZfjToolbar;

/**
 * View binding for the activity_common_web layout, rooted at a {@link ConstraintLayout}.
 */
public final class CommonWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final ZfjToolbar toolBar;

  @NonNull
  public final LollipopFixedWebView webview;

  public CommonWebBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar pbWeb,
      @NonNull ZfjToolbar toolBar, @NonNull LollipopFixedWebView webview) {
    this.root = root;
    this.pbWeb = pbWeb;
    this.toolBar = toolBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching happens below, and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out past the return to the throw, with id still holding the id just
    // tried; for example, if pb_web resolves but toolBar does not, the message names toolBar.
    missingId: {
      id = R.id.pb_web;
      ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, R.id.pb_web);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ZfjToolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.toolBar);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.webview;
      LollipopFixedWebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root of another type gives a
      // ClassCastException rather than the missing-view message.
      return new CommonWebBinding((ConstraintLayout) rootView, pbWeb, toolBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
