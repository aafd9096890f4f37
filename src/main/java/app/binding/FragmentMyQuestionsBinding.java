/*
 * Binds the fragment_my_questions layout, whose root is a LoadingLayout holding a RecyclerView and
 * a SwipeRefreshLayout. inflate creates the layout and passes its root to bind. bind reuses the
 * root as msv, searches below it for the other two ids and throws NullPointerException naming the
 * first one missing.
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

public final class FragmentMyQuestionsBinding implements ViewBinding {
  @NonNull
  public final LoadingLayout rootView;

  /**
   * Refers to the same LoadingLayout object as rootView.
   */
  @NonNull
  public final LoadingLayout msv;

  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final SwipeRefreshLayout swiperRefreshLayout;

  public FragmentMyQuestionsBinding(@NonNull LoadingLayout rootView,
      @NonNull LoadingLayout msv, @NonNull RecyclerView rvAnswers,
      @NonNull SwipeRefreshLayout swiperRefreshLayout) {
    this.rootView = rootView;
    this.msv = msv;
    this.rvAnswers = rvAnswers;
    this.swiperRefreshLayout = swiperRefreshLayout;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the LoadingLayout root; addView below handles attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyQuestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // msv is the root itself, taken by cast rather than searched for; a root of another type
      // throws ClassCastException here before any id is checked.
      LoadingLayout msv = (LoadingLayout) rootView;

      id = R.id.rvAnswers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.swiperRefreshLayout;
      SwipeRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      return new FragmentMyQuestionsBinding((LoadingLayout) rootView, msv, rvAnswers,
          swiperRefreshLayout);
    }
    // id is always assigned before any break, so it names either rvAnswers or swiperRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
