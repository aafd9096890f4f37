/*
 * Gives typed access to the views of the activity_gold_agent layout: a LinearLayout root holding
 * filter views, a loading layout, a swipe-refresh container, two RecyclerViews and several text
 * views. Either inflate creates the view tree and passes it to bind. bind looks up each required
 * child by ID in a fixed order and only then builds the binding through the constructor. All
 * fields are final and point into that one view tree, whose lifetime the caller controls.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.FilterTabView;
import com.lanmetor.widget.LoadingLayout;
import com.lanmetor.widget.ZfjFilterView;
import com.lanmetor.widget.ZfjTextView;

@SuppressWarnings("ALL")
public final class ActivityGoldAgentBinding implements ViewBinding {
  /**
   * Root of the tree; bind obtains it by casting the view it was given, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FilterTabView filterTabView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rvAgents;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final SwipeRefreshLayout swiperRefreshLayout;

  @NonNull
  public final TextView tvFilterDoneYears;

  @NonNull
  public final ZfjTextView tvRankingName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreDesc;

  @NonNull
  public final TextView tvServiceCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ZfjFilterView zfjFilterView;

  /**
   * Stores the views exactly as passed, without checks; bind is the path that has confirmed each
   * one is present before calling it.
   */
  public ActivityGoldAgentBinding(@NonNull LinearLayout rootView,
      @NonNull FilterTabView filterTabView, @NonNull LoadingLayout loadingLayout,
      @NonNull RecyclerView rvAgents, @NonNull RecyclerView rvLabels,
      @NonNull SwipeRefreshLayout swiperRefreshLayout, @NonNull TextView tvFilterDoneYears,
      @NonNull ZfjTextView tvRankingName, @NonNull TextView tvScore,
      @NonNull TextView tvScoreDesc, @NonNull TextView tvServiceCount, @NonNull TextView tvTitle,
      @NonNull ZfjFilterView zfjFilterView) {
    this.rootView = rootView;
    this.filterTabView = filterTabView;
    this.loadingLayout = loadingLayout;
    this.rvAgents = rvAgents;
    this.rvLabels = rvLabels;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.tvFilterDoneYears = tvFilterDoneYears;
    this.tvRankingName = tvRankingName;
    this.tvScore = tvScore;
    this.tvScoreDesc = tvScoreDesc;
    this.tvServiceCount = tvServiceCount;
    this.tvTitle = tvTitle;
    this.zfjFilterView = zfjFilterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the step below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_gold_agent, parent, false);
    // When attachToParent is true a non-null parent is required, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldAgentBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each lookup breaks out of this block on its first null, so later views are not searched and
    // the code after the block runs only for a missing view.
    missingId: {
      id = R.id.filterTabView;
      FilterTabView filterTabView = ViewBindings.findChildViewById(rootView, id);
      if (filterTabView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rvAgents;
      RecyclerView rvAgents = ViewBindings.findChildViewById(rootView, id);
      if (rvAgents == null) {
        break missingId;
      }

      id = R.id.rvLabels;
      RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.swiperRefreshLayout;
      SwipeRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFilterDoneYears;
      TextView tvFilterDoneYears = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDoneYears == null) {
        break missingId;
      }

      id = R.id.tvRankingName;
      ZfjTextView tvRankingName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreDesc;
      TextView tvScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDesc == null) {
        break missingId;
      }

      id = R.id.tvServiceCount;
      TextView tvServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zfjFilterView;
      ZfjFilterView zfjFilterView = ViewBindings.findChildViewById(rootView, id);
      if (zfjFilterView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast requires the layout's top
      // view to be a LinearLayout.
      return new ActivityGoldAgentBinding((LinearLayout) rootView, filterTabView, loadingLayout,
          rvAgents, rvLabels, swiperRefreshLayout, tvFilterDoneYears, tvRankingName, tvScore,
          tvScoreDesc, tvServiceCount, tvTitle, zfjFilterView);
    }
    // For example, if tvScore is absent, id still holds R.id.tvScore and getResourceName yields a
    // name of the form package:id/tvScore for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
