/*
 * Binds the item_message_high_quality_houses layout, whose ConstraintLayout root holds a house
 * image, several text views and a divider. inflate builds the tree and hands it to bind, which
 * looks up eight children by ID in a fixed order. bind stops at the first missing one with an
 * exception naming it, and otherwise passes them with the cast root to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

@SuppressWarnings("ALL")
public final class ItemMessageHighQualityHousesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final ZfjTextView tvArea;

  @NonNull
  public final ZfjTextView tvAskPrice;

  @NonNull
  public final BLTextView tvDecorateLevel;

  @NonNull
  public final BLTextView tvHireWay;

  @NonNull
  public final BLTextView tvHouseCnt;

  @NonNull
  public final ZfjTextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Assigns each view unchecked; bind is the caller that has verified them.
   */
  public ItemMessageHighQualityHousesBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivHouse, @NonNull ZfjTextView tvArea, @NonNull ZfjTextView tvAskPrice,
      @NonNull BLTextView tvDecorateLevel, @NonNull BLTextView tvHireWay,
      @NonNull BLTextView tvHouseCnt, @NonNull ZfjTextView tvTitle, @NonNull View viewDivider) {
    this.root = root;
    this.ivHouse = ivHouse;
    this.tvArea = tvArea;
    this.tvAskPrice = tvAskPrice;
    this.tvDecorateLevel = tvDecorateLevel;
    this.tvHireWay = tvHireWay;
    this.tvHouseCnt = tvHouseCnt;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMessageHighQualityHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout's root;
    // with attachToParent true it is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message_high_quality_houses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHighQualityHousesBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, leaving id at that view's ID for the
    // message after it.
    missingId: {
      id = R.id.ivHouse;
      ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.tvArea;
      ZfjTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvAskPrice;
      ZfjTextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.tvDecorateLevel;
      // tvDecorateLevel, tvHireWay and tvHouseCnt must be BLTextView instances; a plain TextView
      // with one of these IDs fails with ClassCastException at the assignment.
      BLTextView tvDecorateLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorateLevel == null) {
        break missingId;
      }

      id = R.id.tvHireWay;
      BLTextView tvHireWay = ViewBindings.findChildViewById(rootView, id);
      if (tvHireWay == null) {
        break missingId;
      }

      id = R.id.tvHouseCnt;
      BLTextView tvHouseCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseCnt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ZfjTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Typed as plain View, so any view class under viewDivider passes; only its absence stops
      // binding.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed and requires the top view to be a
      // ConstraintLayout.
      return new ItemMessageHighQualityHousesBinding((ConstraintLayout) rootView, ivHouse, tvArea,
          tvAskPrice, tvDecorateLevel, tvHireWay, tvHouseCnt, tvTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
