/*
 * Binds the layout shown when smart house finding is not offered for a city and hands typed views
 * to its screen. inflate produces the root view and always routes through bind. bind walks the
 * eight IDs in a fixed order, storing each in id before looking it up, and at the first miss
 * leaves its labeled block to throw. The constructor runs only after every lookup has succeeded,
 * so the stored view fields are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;
import com.lanmetor.widget.ZfjToolbar;

/**
 * Binding for activity_un_support_city_smart_find_house. Only tvChangeDemand, tvCheckLocalQA and tvMyExpect
 * are exposed, but bind requires all eight child IDs to be present.
 */
public final class ActivityUnSupportCitySmartFindHouseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChangeDemand;

  @NonNull
  public final ZfjTextView tvCheckLocalQA;

  @NonNull
  public final ZfjTextView tvMyExpect;

  /**
   * Accepts all eight found views in bind's lookup order; tvChangeDemand and tvTitleExpect arrive
   * as plain TextView, the others as ZfjTextView or ZfjToolbar, matching the types bind asked for.
   */
  public ActivityUnSupportCitySmartFindHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZfjToolbar toolbar, @NonNull ZfjTextView tvArea, @NonNull TextView tvChangeDemand,
      @NonNull ZfjTextView tvCheckLocalQA, @NonNull ZfjTextView tvCity,
      @NonNull ZfjTextView tvExpectPrice, @NonNull ZfjTextView tvMyExpect,
      @NonNull TextView tvTitleExpect) {
    this.rootView = rootView;
    this.tvChangeDemand = tvChangeDemand;
    this.tvCheckLocalQA = tvCheckLocalQA;
    this.tvMyExpect = tvMyExpect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnSupportCitySmartFindHouseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnSupportCitySmartFindHouseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but never attaching lets the parent supply layout params;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_un_support_city_smart_find_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnSupportCitySmartFindHouseBinding bind(@NonNull View rootView) {
    int id;
    // With toolbar and tvArea found but tvChangeDemand absent, the third break leaves id equal to
    // R.id.tvChangeDemand, and the remaining five lookups are skipped.
    missingId: {
      id = R.id.toolbar;
      ZfjToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvArea;
      ZfjTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvChangeDemand;
      // The found view is cast to the declared type on assignment, so a view of an incompatible
      // class under this ID throws ClassCastException rather than counting as missing.
      TextView tvChangeDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDemand == null) {
        break missingId;
      }

      id = R.id.tvCheckLocalQA;
      ZfjTextView tvCheckLocalQA = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLocalQA == null) {
        break missingId;
      }

      id = R.id.tvCity;
      ZfjTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvExpectPrice;
      ZfjTextView tvExpectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectPrice == null) {
        break missingId;
      }

      id = R.id.tvMyExpect;
      ZfjTextView tvMyExpect = ViewBindings.findChildViewById(rootView, id);
      if (tvMyExpect == null) {
        break missingId;
      }

      id = R.id.tvTitleExpect;
      TextView tvTitleExpect = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExpect == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityUnSupportCitySmartFindHouseBinding((ConstraintLayout) rootView, toolbar,
          tvArea, tvChangeDemand, tvCheckLocalQA, tvCity, tvExpectPrice, tvMyExpect, tvTitleExpect);
    }
    // Reached only through a break; getResourceName converts the stored ID into its
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
