/*
 * Binds a list row holding an ImageView and two ZfjTextView views under a LinearLayout root.
 * inflate builds it from its layout and calls bind, which requires all three views and throws a
 * NullPointerException naming the first one missing; getRoot hands back the LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class HomeAreaSubdistrictItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivPhoto;

  public final ZfjTextView tvMonthRent;

  public final ZfjTextView tvSubdistrictName;

  public HomeAreaSubdistrictItemBinding(LinearLayout rootView, ImageView ivPhoto,
      ZfjTextView tvMonthRent, ZfjTextView tvSubdistrictName) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvMonthRent = tvMonthRent;
    this.tvSubdistrictName = tvSubdistrictName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeAreaSubdistrictItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_area_subdistrict_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeAreaSubdistrictItemBinding bind(View rootView) {
    int id;
    // A failed check breaks out past the return with id still set; if ivPhoto is found but
    // tvMonthRent is not, the exception names tvMonthRent and tvSubdistrictName is never looked
    // up.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvMonthRent;
      ZfjTextView tvMonthRent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictName;
      ZfjTextView tvSubdistrictName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrictName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new HomeAreaSubdistrictItemBinding((LinearLayout) rootView, ivPhoto, tvMonthRent,
          tvSubdistrictName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
