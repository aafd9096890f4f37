/*
 * Binds the fragment_commute_filter layout, whose root is a FrameLayout. inflate builds the tree
 * and passes its root to bind, which looks up nine children by id in a fixed order and only then
 * constructs the binding. The first id not found stops the lookups and is reported by resource
 * name in a NullPointerException. The fields expose the found views, and getRoot returns the root
 * frame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjRadioGroup;
import com.lanmetor.widget.ZfjTextView;

public final class FragmentCommuteFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCompanyAddress;

  @NonNull
  public final BLLinearLayout llCompanyAddressArea;

  @NonNull
  public final ZfjRadioGroup rgGroup;

  @NonNull
  public final RecyclerView rvDistance;

  @NonNull
  public final ZfjTextView tvAddress;

  @NonNull
  public final BLTextView tvChangeCompanyAddress;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes views that bind has already found non-null. The constructor adds no checks, so direct
   * callers carry that duty.
   */
  public FragmentCommuteFilterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCompanyAddress, @NonNull BLLinearLayout llCompanyAddressArea,
      @NonNull ZfjRadioGroup rgGroup, @NonNull RecyclerView rvDistance,
      @NonNull ZfjTextView tvAddress, @NonNull BLTextView tvChangeCompanyAddress,
      @NonNull ZfjTextView tvFilterGroup, @NonNull ZfjTextView tvFilterNearby,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llCompanyAddress = llCompanyAddress;
    this.llCompanyAddressArea = llCompanyAddressArea;
    this.rgGroup = rgGroup;
    this.rvDistance = rvDistance;
    this.tvAddress = tvAddress;
    this.tvChangeCompanyAddress = tvChangeCompanyAddress;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers only the three-argument inflate, so callers always choose the parent and the
   * attach flag themselves.
   */
  @NonNull
  public static FragmentCommuteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. Attaching, when asked, happens
    // through addView before bind runs on the same root.
    View root = inflater.inflate(R.layout.fragment_commute_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommuteFilterBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id left at the id that failed. For example,
    // if only tvTips is missing, eight lookups succeed, the ninth breaks with id equal to
    // R.id.tvTips, and the throw below names it.
    missingId: {
      id = R.id.llCompanyAddress;
      LinearLayout llCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyAddress == null) {
        break missingId;
      }

      id = R.id.llCompanyAddressArea;
      // The generic lookup result is cast to BLLinearLayout on assignment, so a view with this id
      // of another class throws ClassCastException here rather than the missing-view error.
      BLLinearLayout llCompanyAddressArea = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyAddressArea == null) {
        break missingId;
      }

      id = R.id.rgGroup;
      ZfjRadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rvDistance;
      RecyclerView rvDistance = ViewBindings.findChildViewById(rootView, id);
      if (rvDistance == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      ZfjTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvChangeCompanyAddress;
      BLTextView tvChangeCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tvFilterGroup;
      ZfjTextView tvFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterGroup == null) {
        break missingId;
      }

      id = R.id.tvFilterNearby;
      ZfjTextView tvFilterNearby = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterNearby == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new FragmentCommuteFilterBinding((FrameLayout) rootView, llCompanyAddress,
          llCompanyAddressArea, rgGroup, rvDistance, tvAddress, tvChangeCompanyAddress, tvFilterGroup,
          tvFilterNearby, tvTips);
    }
    // Converts the id of the failed lookup into its resource name, so the exception message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
