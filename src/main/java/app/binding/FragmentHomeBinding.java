/*
 * Binds the home fragment layout and exposes ten of its views plus a nested GoldAgentPanelBinding
 * for the header. Only the three-argument inflate exists; it inflates the layout and hands the
 * root to bind. bind checks fourteen IDs in order and binds the header subtree as soon as it is
 * found. It throws naming the first absent ID, so the constructor runs only when all fourteen are
 * present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.LoadingLayout;
import com.lanmetor.widget.ZfjFilterView;
import com.lanmetor.widget.ZfjTextView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * A nested binding built from the view with ID header_home_fragment, not the raw view itself.
   */
  @NonNull
  public final GoldAgentPanelBinding header;

  @NonNull
  public final ImageView ivNearby;

  @NonNull
  public final ImageView ivPublishDemand;

  @NonNull
  public final IconView ivToTop;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rvHouses;

  @NonNull
  public final SwipeRefreshLayout swiperRefreshLayout;

  @NonNull
  public final ZfjTextView tvCity;

  @NonNull
  public final ZfjTextView tvSearchBox;

  @NonNull
  public final ZfjFilterView zfjFilterView;

  /**
   * Takes every view bind found, in lookup order; appbarLayout, llSearchBox and llSearchBoxWrapper
   * must exist for bind to succeed but get no field.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull GoldAgentPanelBinding header, @NonNull ImageView ivNearby,
      @NonNull ImageView ivPublishDemand, @NonNull IconView ivToTop,
      @NonNull BLLinearLayout llSearchBox, @NonNull LinearLayout llSearchBoxWrapper,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView rvHouses,
      @NonNull SwipeRefreshLayout swiperRefreshLayout, @NonNull ZfjTextView tvCity,
      @NonNull ZfjTextView tvSearchBox, @NonNull ZfjFilterView zfjFilterView) {
    this.rootView = rootView;
    this.collapseToolbar = collapseToolbar;
    this.header = header;
    this.ivNearby = ivNearby;
    this.ivPublishDemand = ivPublishDemand;
    this.ivToTop = ivToTop;
    this.loadingLayout = loadingLayout;
    this.rvHouses = rvHouses;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.tvCity = tvCity;
    this.tvSearchBox = tvSearchBox;
    this.zfjFilterView = zfjFilterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it; the inflater
    // call itself never attaches and only takes layout params from parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the fourteen lookups, so after a break it names the first
    // missing view; e.g. a layout lacking ivToTop but holding every earlier ID yields
    // R.id.ivToTop.
    missingId: {
      id = R.id.appbar_layout;
      // Each result is cast to its declared type on assignment, so a view of an unrelated class
      // under one of these IDs throws ClassCastException instead of breaking.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.header_home_fragment;
      // Looked up as a plain View because its typed wrapper comes from GoldAgentPanelBinding.bind
      // in the next step.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the later lookups, so the header is bound even if a later ID then turns out to
      // be missing and bind throws; anything this call throws leaves the labeled block unchanged,
      // without the message below.
      GoldAgentPanelBinding bindingHeader = GoldAgentPanelBinding.bind(header);

      id = R.id.ivNearby;
      ImageView ivNearby = ViewBindings.findChildViewById(rootView, id);
      if (ivNearby == null) {
        break missingId;
      }

      id = R.id.ivPublishDemand;
      ImageView ivPublishDemand = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishDemand == null) {
        break missingId;
      }

      id = R.id.ivToTop;
      IconView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.llSearchBox;
      BLLinearLayout llSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBox == null) {
        break missingId;
      }

      id = R.id.llSearchBoxWrapper;
      LinearLayout llSearchBoxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBoxWrapper == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rvHouses;
      RecyclerView rvHouses = ViewBindings.findChildViewById(rootView, id);
      if (rvHouses == null) {
        break missingId;
      }

      id = R.id.swiperRefreshLayout;
      SwipeRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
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

      id = R.id.zfjFilterView;
      ZfjFilterView zfjFilterView = ViewBindings.findChildViewById(rootView, id);
      if (zfjFilterView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appbarLayout, collapseToolbar,
          bindingHeader, ivNearby, ivPublishDemand, ivToTop, llSearchBox, llSearchBoxWrapper,
          loadingLayout, rvHouses, swiperRefreshLayout, tvCity, tvSearchBox, zfjFilterView);
    }
    // Reached only through a break; the resource name in the message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
