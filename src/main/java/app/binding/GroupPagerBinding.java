/*
 * Binds an already inflated group pager screen: a back icon, three text views and a ViewPager
 * under a ConstraintLayout root. bind resolves the five children in declaration order and stops at
 * the first absent one, throwing a NullPointerException that carries its resource name. Only when
 * all five are found does it cast the root and build the holder. The holder's public final fields
 * and getRoot then give callers direct access.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solrolia.app.R;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.ZfjTextView;

public final class GroupPagerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final IconView ivBack;

  public final ZfjTextView tvCheckAll;

  public final ZfjTextView tvJoinGroup;

  public final ZfjTextView tvSubdistrictName;

  public final ViewPager viewPager;

  public GroupPagerBinding(ConstraintLayout rootView, IconView ivBack, ZfjTextView tvCheckAll,
      ZfjTextView tvJoinGroup, ZfjTextView tvSubdistrictName, ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvCheckAll = tvCheckAll;
    this.tvJoinGroup = tvJoinGroup;
    this.tvSubdistrictName = tvSubdistrictName;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: a layout with ivBack and tvCheckAll but no tvJoinGroup leaves id at R.id.tvJoinGroup,
   * and that name is reported; tvSubdistrictName and viewPager are never queried.
   */
  public static GroupPagerBinding bind(View rootView) {
    int id;
    // Breaking out leaves id set to the first view that is missing.
    missingId: {
      id = R.id.ivBack;
      IconView ivBack = (IconView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCheckAll;
      ZfjTextView tvCheckAll = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvJoinGroup;
      ZfjTextView tvJoinGroup = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictName;
      ZfjTextView tvSubdistrictName = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrictName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a wrong root type is reported only
      // when no child is missing.
      return new GroupPagerBinding((ConstraintLayout) rootView, ivBack, tvCheckAll, tvJoinGroup,
          tvSubdistrictName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
