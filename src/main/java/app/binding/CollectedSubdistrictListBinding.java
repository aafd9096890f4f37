/*
 * Holds typed references to the views of the activity_collected_subdistrict_list layout: a
 * LinearLayout root with a loading layout, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads end in bind, and callers that already have the inflated view can call bind directly.
 * bind resolves each child id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. As a result, a binding obtained from bind or inflate has every field pointing
 * at a real view.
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


public final class CollectedSubdistrictListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rvSubdistricts;

  @NonNull
  public final SwipeRefreshLayout swiperRefreshLayout;

  public CollectedSubdistrictListBinding(@NonNull LinearLayout root,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView rvSubdistricts,
      @NonNull SwipeRefreshLayout swiperRefreshLayout) {
    this.root = root;
    this.loadingLayout = loadingLayout;
    this.rvSubdistricts = rvSubdistricts;
    this.swiperRefreshLayout = swiperRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollectedSubdistrictListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectedSubdistrictListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; passing parent with false only lets it build
    // layout params that match that container.
    View root = inflater.inflate(R.layout.activity_collected_subdistrict_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectedSubdistrictListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves id holding the id of the lookup that returned null. For example, if
    // loadingLayout is found but rvSubdistricts is not, the thrown message names rvSubdistricts.
    missingId: {
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rvSubdistricts;
      RecyclerView rvSubdistricts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubdistricts == null) {
        break missingId;
      }

      id = R.id.swiperRefreshLayout;
      SwipeRefreshLayout swiperRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new CollectedSubdistrictListBinding((LinearLayout) rootView, loadingLayout,
          rvSubdistricts, swiperRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
