/*
 * Binds the my sublet list screen: a publish image, a LoadingLayout, the RecyclerView of sublets
 * and a SwipeRefreshLayout under a LinearLayout root. Both inflate overloads create
 * activity_my_sublet_list and pass the root to bind. bind resolves the four children in order and
 * throws a NullPointerException naming the first one absent. The one-argument overload inflates
 * with no parent and leaves attaching the returned root to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.LoadingLayout;

public final class MySubletListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivPublishSublet;

  public final LoadingLayout loadingLayout;

  public final RecyclerView rvSubletList;

  public final SwipeRefreshLayout swiperRefreshLayout;

  public MySubletListBinding(LinearLayout rootView, ImageView ivPublishSublet,
      LoadingLayout loadingLayout, RecyclerView rvSubletList,
      SwipeRefreshLayout swiperRefreshLayout) {
    this.rootView = rootView;
    this.ivPublishSublet = ivPublishSublet;
    this.loadingLayout = loadingLayout;
    this.rvSubletList = rvSubletList;
    this.swiperRefreshLayout = swiperRefreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if loadingLayout is absent, the check after ivPublishSublet breaks out with id at
   * R.id.loadingLayout, and rvSubletList and swiperRefreshLayout are never searched.
   */
  public static MySubletListBinding bind(View rootView) {
    int id;
    // Breaking out leaves id set to the first view that is missing.
    missingId: {
      id = R.id.ivPublishSublet;
      ImageView ivPublishSublet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPublishSublet == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rvSubletList;
      RecyclerView rvSubletList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubletList == null) {
        break missingId;
      }

      id = R.id.swiperRefreshLayout;
      SwipeRefreshLayout swiperRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      return new MySubletListBinding((LinearLayout) rootView, ivPublishSublet, loadingLayout,
          rvSubletList, swiperRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent the inflater creates no LayoutParams for the root. Passing false keeps
   * addView from being called on null, so the caller must attach the returned root itself, for
   * example with setContentView(getRoot()).
   */
  public static MySubletListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MySubletListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; actual attachment happens in addView
    // below.
    View root = inflater.inflate(R.layout.activity_my_sublet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
