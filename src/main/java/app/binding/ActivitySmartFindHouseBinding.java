/*
 * Holds typed references to the seven child views of activity_smart_find_house: a back icon, a
 * hire-way radio group, city and price lists, and three text views. inflate passes the new tree to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all are
 * found. Otherwise it throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;

/**
 * Binding for activity_smart_find_house: the smart find-house screen: city, area, hire way and
 * price choices.
 */
public final class ActivitySmartFindHouseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioGroup rgHireWay;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvFinishDegree;

  @NonNull
  public final TextView tvNext;

  /**
   * Private and fed only by bind, so every field is non-null once a binding exists.
   */
  private ActivitySmartFindHouseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
      ivBack, @NonNull RadioGroup rgHireWay, @NonNull RecyclerView rvCity, @NonNull RecyclerView
      rvPrice, @NonNull TextView tvArea, @NonNull TextView tvFinishDegree, @NonNull TextView tvNext)
      {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rgHireWay = rgHireWay;
    this.rvCity = rvCity;
    this.rvPrice = rvPrice;
    this.tvArea = tvArea;
    this.tvFinishDegree = tvFinishDegree;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartFindHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartFindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so root is the layout itself and not the parent;
    // bind then works on that root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_find_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartFindHouseBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    // Lookup order is ivBack, rgHireWay, rvCity, rvPrice, tvArea, tvFinishDegree, tvNext. For
    // example, if rvPrice and tvNext are both missing, the error names rvPrice.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rgHireWay;
      RadioGroup rgHireWay = ViewBindings.findChildViewById(rootView, id);
      if (rgHireWay == null) {
        break missingId;
      }

      id = R.id.rvCity;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvFinishDegree;
      TextView tvFinishDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDegree == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // rootView has to be a ConstraintLayout, as the layout's root is, or the cast throws.
      return new ActivitySmartFindHouseBinding((ConstraintLayout) rootView, ivBack, rgHireWay,
          rvCity, rvPrice, tvArea, tvFinishDegree, tvNext);
    }
    // Turns the failing id into its full package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
