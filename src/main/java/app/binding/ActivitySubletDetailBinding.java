/*
 * Wraps the activity_sublet_detail layout, whose root is a LinearLayout, and exposes eighteen of
 * its child views as typed final fields. The inflate overloads create the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * every lookup succeeds. The first failed lookup ends the search and is reported by name, so views
 * after it are never checked. Once built, the binding holds only the references found at bind time
 * and looks nothing up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.LoadingLayout;
import com.lanmetor.widget.ZfjTextView;
import com.lanmetor.widget.ZfjToolbar;

public final class ActivitySubletDetailBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout. getRoot returns it, and
   * callers typically hand it to setContentView or to a parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconView iconViewShare;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final SwipeRefreshLayout swiperRefreshLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ZfjTextView tvHireWay;

  @NonNull
  public final ZfjTextView tvHireWay2;

  @NonNull
  public final ZfjTextView tvMonthRent;

  @NonNull
  public final ZfjTextView tvMonthRent2;

  @NonNull
  public final ZfjTextView tvName;

  @NonNull
  public final BLTextView tvPublish;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvRentDesc;

  @NonNull
  public final ZfjTextView tvSubdistrictName;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ZfjToolbar zfjToolbar;

  /**
   * The constructor stores the references without checking them. Only construction through bind
   * ensures that each argument was actually found in the layout.
   */
  public ActivitySubletDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IconView iconViewShare, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llContainer, @NonNull LoadingLayout loadingLayout,
      @NonNull NestedScrollView nsvContainer, @NonNull SwipeRefreshLayout swiperRefreshLayout,
      @NonNull TextView tvBack, @NonNull ZfjTextView tvHireWay, @NonNull ZfjTextView tvHireWay2,
      @NonNull ZfjTextView tvMonthRent, @NonNull ZfjTextView tvMonthRent2,
      @NonNull ZfjTextView tvName, @NonNull BLTextView tvPublish, @NonNull TextView tvPublishTime,
      @NonNull TextView tvRentDesc, @NonNull ZfjTextView tvSubdistrictName,
      @NonNull ViewPager2 viewPager2, @NonNull ZfjToolbar zfjToolbar) {
    this.rootView = rootView;
    this.iconViewShare = iconViewShare;
    this.ivAvatar = ivAvatar;
    this.llContainer = llContainer;
    this.loadingLayout = loadingLayout;
    this.nsvContainer = nsvContainer;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.tvBack = tvBack;
    this.tvHireWay = tvHireWay;
    this.tvHireWay2 = tvHireWay2;
    this.tvMonthRent = tvMonthRent;
    this.tvMonthRent2 = tvMonthRent2;
    this.tvName = tvName;
    this.tvPublish = tvPublish;
    this.tvPublishTime = tvPublishTime;
    this.tvRentDesc = tvRentDesc;
    this.tvSubdistrictName = tvSubdistrictName;
    this.viewPager2 = viewPager2;
    this.zfjToolbar = zfjToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML cannot be resolved against a
    // container, and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than the parent.
    // bind needs that root for its lookups and for the cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_sublet_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubletDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Labelled block: any break skips the constructor call and jumps straight to the error report.
    // This removes the need for a separate found or missing flag.
    missingId: {
      // The check order sets which id is reported. For example, if both tvHireWay and tvMonthRent
      // are missing, the message names tvHireWay, because it is looked up first.
      id = R.id.iconViewShare;
      IconView iconViewShare = ViewBindings.findChildViewById(rootView, id);
      if (iconViewShare == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.swiperRefreshLayout;
      // The lookup types must match the views declared in the layout. A view that exists under
      // this id with a different class fails at this assignment instead of producing a null.
      SwipeRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvHireWay;
      ZfjTextView tvHireWay = ViewBindings.findChildViewById(rootView, id);
      if (tvHireWay == null) {
        break missingId;
      }

      id = R.id.tvHireWay2;
      ZfjTextView tvHireWay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHireWay2 == null) {
        break missingId;
      }

      id = R.id.tvMonthRent;
      ZfjTextView tvMonthRent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent == null) {
        break missingId;
      }

      id = R.id.tvMonthRent2;
      ZfjTextView tvMonthRent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      ZfjTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      BLTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tvRentDesc;
      TextView tvRentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRentDesc == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictName;
      ZfjTextView tvSubdistrictName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrictName == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.zfjToolbar;
      ZfjToolbar zfjToolbar = ViewBindings.findChildViewById(rootView, id);
      if (zfjToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child view was found.
      return new ActivitySubletDetailBinding((LinearLayout) rootView, iconViewShare, ivAvatar,
          llContainer, loadingLayout, nsvContainer, swiperRefreshLayout, tvBack, tvHireWay,
          tvHireWay2, tvMonthRent, tvMonthRent2, tvName, tvPublish, tvPublishTime, tvRentDesc,
          tvSubdistrictName, viewPager2, zfjToolbar);
    }
    // id still holds the lookup that failed. getResourceName turns it into the package:id/name
    // form so the message points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
