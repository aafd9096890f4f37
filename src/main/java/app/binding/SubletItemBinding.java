/*
 * Binds the sublet list item: cover image, share icon, edit and delete actions, rent, hire way,
 * labels, tips and a divider under a ConstraintLayout root. inflate creates item_my_sublet_list
 * and passes it to bind. bind first treats the root itself as clContainer, then resolves fourteen
 * children in a fixed order and throws a NullPointerException with the name of the first absent
 * one. The constructor receives sixteen views, and the holder keeps fields for thirteen of them
 * plus the root, leaving clContainer and llTitle reachable only through the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.ZfjTextView;

public final class SubletItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final IconView iconViewShare;

  public final ImageView ivCover;

  public final ZfjTextView tvDelete;

  public final TextView tvDesc;

  public final ZfjTextView tvEdit;

  public final ZfjTextView tvHireWay;

  public final BLTextView tvLabel;

  public final ZfjTextView tvMonthRent;

  public final BLTextView tvShare;

  public final ZfjTextView tvShareTips;

  public final ZfjTextView tvSubdistrictName;

  public final TextView tvTips;

  /**
   * Typed as plain View, so any view class in the layout with this id satisfies it.
   */
  public final View viewDivider;

  public SubletItemBinding(ConstraintLayout rootView, ConstraintLayout clContainer,
      IconView iconViewShare, ImageView ivCover, LinearLayout llTitle, ZfjTextView tvDelete,
      TextView tvDesc, ZfjTextView tvEdit, ZfjTextView tvHireWay, BLTextView tvLabel,
      ZfjTextView tvMonthRent, BLTextView tvShare, ZfjTextView tvShareTips,
      ZfjTextView tvSubdistrictName, TextView tvTips, View viewDivider) {
    this.rootView = rootView;
    this.iconViewShare = iconViewShare;
    this.ivCover = ivCover;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
    this.tvHireWay = tvHireWay;
    this.tvLabel = tvLabel;
    this.tvMonthRent = tvMonthRent;
    this.tvShare = tvShare;
    this.tvShareTips = tvShareTips;
    this.tvSubdistrictName = tvSubdistrictName;
    this.tvTips = tvTips;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SubletItemBinding bind(View rootView) {
    int id;
    // Breaking out leaves id set to the first view that is missing.
    missingId: {
      // clContainer is the root itself, not a child lookup. The cast runs before any search, so a
      // root that is not a ConstraintLayout fails with ClassCastException at once, and clContainer
      // and rootView are always the same object.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iconViewShare;
      IconView iconViewShare = (IconView) ViewBindings.findChildViewById(rootView, id);
      if (iconViewShare == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // llTitle gets no field in the holder, yet binding still fails if it is absent.
      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      ZfjTextView tvDelete = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      ZfjTextView tvEdit = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvHireWay;
      ZfjTextView tvHireWay = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHireWay == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      BLTextView tvLabel = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMonthRent;
      ZfjTextView tvMonthRent = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent == null) {
        break missingId;
      }

      id = R.id.tvShare;
      BLTextView tvShare = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShareTips;
      ZfjTextView tvShareTips = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTips == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictName;
      ZfjTextView tvSubdistrictName = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrictName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // No cast is needed because findChildViewById already returns a View.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new SubletItemBinding((ConstraintLayout) rootView, clContainer, iconViewShare, ivCover,
          llTitle, tvDelete, tvDesc, tvEdit, tvHireWay, tvLabel, tvMonthRent, tvShare, tvShareTips,
          tvSubdistrictName, tvTips, viewDivider);
    }
    // id holds the value set just before the failed lookup, for example R.id.tvTips when every
    // earlier child was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SubletItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_my_sublet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
