/*
 * Binds the fragment_wait_my_answers layout, whose root is a LoadingLayout that contains a
 * swipe-refresh container and a question list. bind casts the root, looks up the two children, and
 * throws naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.LoadingLayout;

@SuppressWarnings("ALL")
public final class FragmentTalvoBexBinding implements ViewBinding {
  @NonNull
  public final LoadingLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final SwipeRefreshLayout swiperRefreshLayout;

  public FragmentTalvoBexBinding(@NonNull LoadingLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView rvQuestions,
      @NonNull SwipeRefreshLayout swiperRefreshLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.rvQuestions = rvQuestions;
    this.swiperRefreshLayout = swiperRefreshLayout;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalvoBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is fragment_wait_my_answers, and bind requires its top view to be a
    // LoadingLayout.
    View root = inflater.inflate(R.layout.fragment_wait_my_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalvoBexBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when every child exists.
    LoadingLayout loadingLayout = (LoadingLayout) rootView;

    int id;
    missingId: {
      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.swiperRefreshLayout;
      SwipeRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as the already-cast loadingLayout, so
      // both fields hold the same view.
      return new FragmentTalvoBexBinding((LoadingLayout) rootView, loadingLayout, rvQuestions,
          swiperRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
