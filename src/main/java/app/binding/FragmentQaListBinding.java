/*
 * Binds the fragment_qa_list layout: a ConstraintLayout root with a Compose view, selector and tab
 * containers, a loading layout, a swipe-refresh container, the question list and tab
 * RecyclerViews, several text views and a divider. inflate builds the tree and passes it to bind,
 * which looks up seventeen children by ID in a fixed order and stops with an exception at the
 * first missing one. One child is an included group, which bind wraps in its own
 * NestedAreaBinding, so that part's views are reached through partFilterQaListAreaGroup rather
 * than as direct fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.BLRecyclerView;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.LoadingLayout;
import com.lanmetor.widget.ZfjTextView;

@SuppressWarnings("ALL")
public final class FragmentQaListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final IconView ivToTop;

  @NonNull
  public final BLLinearLayout llAreaSelector;

  @NonNull
  public final BLLinearLayout llClassify;

  @NonNull
  public final BLLinearLayout llSearchBox;

  @NonNull
  public final BLLinearLayout llTabs;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * A nested binding for the included area group rather than a view; its root is the view bind
   * found under part_filter_qa_list_area_group.
   */
  @NonNull
  public final NestedAreaBinding partFilterQaListAreaGroup;

  @NonNull
  public final RecyclerView rvQaList;

  @NonNull
  public final BLRecyclerView rvTabs;

  @NonNull
  public final SwipeRefreshLayout swiperRefreshLayout;

  @NonNull
  public final ZfjTextView tvArea;

  @NonNull
  public final ZfjTextView tvCity;

  @NonNull
  public final ZfjTextView tvClassify;

  @NonNull
  public final ZfjTextView tvPublishQuestion;

  @NonNull
  public final ZfjTextView tvSearchBox;

  @NonNull
  public final View viewDivider;

  /**
   * Assigns each argument to its field unchecked; bind supplies values it has already found.
   */
  public FragmentQaListBinding(@NonNull ConstraintLayout root, @NonNull ComposeView composeView,
      @NonNull IconView ivToTop, @NonNull BLLinearLayout llAreaSelector,
      @NonNull BLLinearLayout llClassify, @NonNull BLLinearLayout llSearchBox,
      @NonNull BLLinearLayout llTabs, @NonNull LoadingLayout loadingLayout,
      @NonNull NestedAreaBinding partFilterQaListAreaGroup, @NonNull RecyclerView rvQaList,
      @NonNull BLRecyclerView rvTabs, @NonNull SwipeRefreshLayout swiperRefreshLayout,
      @NonNull ZfjTextView tvArea, @NonNull ZfjTextView tvCity, @NonNull ZfjTextView tvClassify,
      @NonNull ZfjTextView tvPublishQuestion, @NonNull ZfjTextView tvSearchBox,
      @NonNull View viewDivider) {
    this.root = root;
    this.composeView = composeView;
    this.ivToTop = ivToTop;
    this.llAreaSelector = llAreaSelector;
    this.llClassify = llClassify;
    this.llSearchBox = llSearchBox;
    this.llTabs = llTabs;
    this.loadingLayout = loadingLayout;
    this.partFilterQaListAreaGroup = partFilterQaListAreaGroup;
    this.rvQaList = rvQaList;
    this.rvTabs = rvTabs;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvClassify = tvClassify;
    this.tvPublishQuestion = tvPublishQuestion;
    this.tvSearchBox = tvSearchBox;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentQaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout params to the root while attaching is deferred to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below either binds a local or breaks to the throw at the end; id is updated
    // before each lookup so the error names the right view.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ivToTop;
      IconView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.llAreaSelector;
      BLLinearLayout llAreaSelector = ViewBindings.findChildViewById(rootView, id);
      if (llAreaSelector == null) {
        break missingId;
      }

      id = R.id.llClassify;
      BLLinearLayout llClassify = ViewBindings.findChildViewById(rootView, id);
      if (llClassify == null) {
        break missingId;
      }

      id = R.id.llSearchBox;
      BLLinearLayout llSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBox == null) {
        break missingId;
      }

      id = R.id.llTabs;
      BLLinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The included group is located by its ID like any other child; a null result ends binding
      // here with this ID in the message.
      id = R.id.part_filter_qa_list_area_group;
      View partFilterQaListAreaGroup = ViewBindings.findChildViewById(rootView, id);
      if (partFilterQaListAreaGroup == null) {
        break missingId;
      }
      // Binding the included group is delegated to NestedAreaBinding.bind, which receives only
      // that subtree; its result, not the raw view, is what the constructor stores.
      NestedAreaBinding binding_partFilterQaListAreaGroup = NestedAreaBinding.bind(partFilterQaListAreaGroup);

      id = R.id.rvQaList;
      RecyclerView rvQaList = ViewBindings.findChildViewById(rootView, id);
      if (rvQaList == null) {
        break missingId;
      }

      id = R.id.rvTabs;
      BLRecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.swiperRefreshLayout;
      SwipeRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvArea;
      ZfjTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCity;
      ZfjTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvClassify;
      ZfjTextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tvPublishQuestion;
      ZfjTextView tvPublishQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishQuestion == null) {
        break missingId;
      }

      id = R.id.tvSearchBox;
      ZfjTextView tvSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBox == null) {
        break missingId;
      }

      // viewDivider is typed as plain View, so any view class with that ID satisfies the lookup.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the root cast requires the layout's
      // top view to be a ConstraintLayout.
      return new FragmentQaListBinding((ConstraintLayout) rootView, composeView, ivToTop,
          llAreaSelector, llClassify, llSearchBox, llTabs, loadingLayout,
          binding_partFilterQaListAreaGroup, rvQaList, rvTabs, swiperRefreshLayout, tvArea, tvCity,
          tvClassify, tvPublishQuestion, tvSearchBox, viewDivider);
    }
    // For example, if rvTabs is missing, the earlier lookups have passed, id holds R.id.rvTabs,
    // and the message ends with a name of the form package:id/rvTabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
