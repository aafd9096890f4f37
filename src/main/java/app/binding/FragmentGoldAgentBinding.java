/*
 * Wraps the fragment_gold_agent layout, a LinearLayout root, with typed fields for its lists,
 * filters, search box, loading and refresh views. One of these fields is itself a
 * NestedAreaBinding for an included sub-layout. inflate creates the tree and passes the root to
 * bind. bind finds each child by id in order, binds the included part through
 * NestedAreaBinding.bind, and either returns the finished binding or throws with the name of the
 * first missing id.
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

import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.FixScrollRecyclerView;
import com.lanmetor.widget.LoadingLayout;
import com.lanmetor.widget.ZfjTextView;

public final class FragmentGoldAgentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAreasFilters;

  @NonNull
  public final BLLinearLayout llSearchBox;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Holds the binding of the included layout rather than a plain View, so the views inside the
   * include are reached through this nested object.
   */
  @NonNull
  public final NestedAreaBinding partFilterQaListAreaGroup;

  @NonNull
  public final RecyclerView rvAgents;

  /**
   * Declared as FixScrollRecyclerView rather than RecyclerView, so bind's lookup must find that
   * exact widget type under this id.
   */
  @NonNull
  public final FixScrollRecyclerView rvAreaGroups;

  @NonNull
  public final FixScrollRecyclerView rvAreas;

  @NonNull
  public final RecyclerView rvQuickFilter;

  @NonNull
  public final SwipeRefreshLayout swiperRefreshLayout;

  @NonNull
  public final ZfjTextView tvAreaGroup;

  @NonNull
  public final ZfjTextView tvCity;

  @NonNull
  public final ZfjTextView tvSearchBox;

  public FragmentGoldAgentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAreasFilters, @NonNull BLLinearLayout llSearchBox,
      @NonNull LoadingLayout loadingLayout,
      @NonNull NestedAreaBinding partFilterQaListAreaGroup,
      @NonNull RecyclerView rvAgents, @NonNull FixScrollRecyclerView rvAreaGroups,
      @NonNull FixScrollRecyclerView rvAreas, @NonNull RecyclerView rvQuickFilter,
      @NonNull SwipeRefreshLayout swiperRefreshLayout, @NonNull ZfjTextView tvAreaGroup,
      @NonNull ZfjTextView tvCity, @NonNull ZfjTextView tvSearchBox) {
    this.rootView = rootView;
    this.llAreasFilters = llAreasFilters;
    this.llSearchBox = llSearchBox;
    this.loadingLayout = loadingLayout;
    this.partFilterQaListAreaGroup = partFilterQaListAreaGroup;
    this.rvAgents = rvAgents;
    this.rvAreaGroups = rvAreaGroups;
    this.rvAreas = rvAreas;
    this.rvQuickFilter = rvQuickFilter;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.tvAreaGroup = tvAreaGroup;
    this.tvCity = tvCity;
    this.tvSearchBox = tvSearchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class has only the three-argument overload. Callers wanting no parent pass null with
   * attachToParent false; passing null with true fails at addView.
   */
  @NonNull
  public static FragmentGoldAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so that bind receives the layout root itself. Attaching, if
    // requested, is done separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_gold_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldAgentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Any break out of this labelled block goes to the error report, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.llAreasFilters;
      LinearLayout llAreasFilters = ViewBindings.findChildViewById(rootView, id);
      if (llAreasFilters == null) {
        break missingId;
      }

      id = R.id.llSearchBox;
      BLLinearLayout llSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBox == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The included sub-layout is found by the id given on its include tag. That id becomes the
      // id of the sub-layout's root view.
      id = R.id.part_filter_qa_list_area_group;
      View partFilterQaListAreaGroup = ViewBindings.findChildViewById(rootView, id);
      if (partFilterQaListAreaGroup == null) {
        break missingId;
      }
      // The found view is passed to NestedAreaBinding.bind, and the resulting binding is what the
      // constructor stores. id is not changed at this point, so a failure inside the nested bind
      // is not reported through this method's missing-id message.
      NestedAreaBinding binding_partFilterQaListAreaGroup = NestedAreaBinding.bind(partFilterQaListAreaGroup);

      // The remaining lookups continue in declaration order. The first null among them decides the
      // reported id.
      id = R.id.rvAgents;
      RecyclerView rvAgents = ViewBindings.findChildViewById(rootView, id);
      if (rvAgents == null) {
        break missingId;
      }

      id = R.id.rvAreaGroups;
      FixScrollRecyclerView rvAreaGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvAreaGroups == null) {
        break missingId;
      }

      id = R.id.rvAreas;
      FixScrollRecyclerView rvAreas = ViewBindings.findChildViewById(rootView, id);
      if (rvAreas == null) {
        break missingId;
      }

      id = R.id.rvQuickFilter;
      RecyclerView rvQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickFilter == null) {
        break missingId;
      }

      id = R.id.swiperRefreshLayout;
      SwipeRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAreaGroup;
      ZfjTextView tvAreaGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaGroup == null) {
        break missingId;
      }

      id = R.id.tvCity;
      ZfjTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvSearchBox;
      ZfjTextView tvSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Otherwise a ClassCastException
      // is thrown even when every child was found.
      return new FragmentGoldAgentBinding((LinearLayout) rootView, llAreasFilters, llSearchBox,
          loadingLayout, binding_partFilterQaListAreaGroup, rvAgents, rvAreaGroups, rvAreas,
          rvQuickFilter, swiperRefreshLayout, tvAreaGroup, tvCity, tvSearchBox);
    }
    // The message names the failed id in package:id/name form, for example ending in id/rvAreas
    // when only that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
