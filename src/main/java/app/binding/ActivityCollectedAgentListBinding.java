/*
 * Wraps the collected-agent list layout and exposes its loading layout, agent RecyclerView and
 * swipe-refresh container as final fields. inflate inflates the layout, optionally adds it to a
 * parent and passes the root to bind. bind checks the three IDs in order and either builds the
 * binding or throws, naming the first ID that is absent. The constructor itself checks nothing;
 * only bind verifies that the views exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.LoadingLayout;

public final class ActivityCollectedAgentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rvAgentList;

  @NonNull
  public final SwipeRefreshLayout swiperRefreshLayout;

  public ActivityCollectedAgentListBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView rvAgentList,
      @NonNull SwipeRefreshLayout swiperRefreshLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.rvAgentList = rvAgentList;
    this.swiperRefreshLayout = swiperRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectedAgentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for when there is no container; it is the same as passing a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectedAgentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so attaching happens only through the explicit addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_collected_agent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectedAgentListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so breaking out with, for example, swiperRefreshLayout
    // missing leaves id at R.id.swiperRefreshLayout for the message below.
    missingId: {
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rvAgentList;
      RecyclerView rvAgentList = ViewBindings.findChildViewById(rootView, id);
      if (rvAgentList == null) {
        break missingId;
      }

      id = R.id.swiperRefreshLayout;
      SwipeRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise the cast throws ClassCastException, even though
      // all three lookups have already succeeded.
      return new ActivityCollectedAgentListBinding((LinearLayout) rootView, loadingLayout,
          rvAgentList, swiperRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, e.g. one ending in
    // id/rvAgentList when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
