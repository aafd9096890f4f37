/*
 * Binds the item_rec_subsistrict layout. inflate builds the tree under its ConstraintLayout root,
 * and bind looks up six children by id, in field order, before constructing the binding. The first
 * id not found ends the lookups, and its resource name goes into a NullPointerException, so a
 * partial binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class ItemRecSubsistrictBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHousePhoto;

  @NonNull
  public final ZfjTextView tvConsult;

  @NonNull
  public final ZfjTextView tvMatchDegree;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRentingInfo;

  @NonNull
  public final ZfjTextView tvTitle;

  /**
   * Every argument is stored in the field of the same name. bind is the path that ensures none of
   * them is null.
   */
  public ItemRecSubsistrictBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHousePhoto, @NonNull ZfjTextView tvConsult,
      @NonNull ZfjTextView tvMatchDegree, @NonNull TextView tvPrice, @NonNull TextView tvRentingInfo,
      @NonNull ZfjTextView tvTitle) {
    this.rootView = rootView;
    this.ivHousePhoto = ivHousePhoto;
    this.tvConsult = tvConsult;
    this.tvMatchDegree = tvMatchDegree;
    this.tvPrice = tvPrice;
    this.tvRentingInfo = tvRentingInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecSubsistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The attach, when requested, is done by addView, and
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_rec_subsistrict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecSubsistrictBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks here with id still set. For example, if only tvTitle is absent,
    // five lookups succeed, the sixth breaks with id equal to R.id.tvTitle, and the throw below
    // names tvTitle.
    missingId: {
      id = R.id.ivHousePhoto;
      ImageView ivHousePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHousePhoto == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      ZfjTextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tvMatchDegree;
      ZfjTextView tvMatchDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDegree == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      // tvPrice is read as a plain TextView while tvConsult, tvMatchDegree and tvTitle are
      // ZfjTextView. Each assignment casts to its declared type and throws ClassCastException if
      // the layout uses another class.
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRentingInfo;
      TextView tvRentingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRentingInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ZfjTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six views are found. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemRecSubsistrictBinding((ConstraintLayout) rootView, ivHousePhoto, tvConsult,
          tvMatchDegree, tvPrice, tvRentingInfo, tvTitle);
    }
    // Converts the id left by the failed lookup into its package:type/entry name, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
