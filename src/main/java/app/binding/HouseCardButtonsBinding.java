/*
 * Binds item_im_message_house_card_btn, a house card with an image, title and price, two text
 * buttons, and a horizontal and a vertical divider inside a FixedWidthLinearLayout root. inflate
 * creates the root detached, optionally adds it to the parent, and then calls bind. bind looks up
 * seven children in a fixed order and throws a NullPointerException naming the first missing id.
 * Callers then use the public final fields to fill the card and attach click handling to the
 * buttons.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.FixedWidthLinearLayout;


public final class HouseCardButtonsBinding implements ViewBinding {
  @NonNull
  public final FixedWidthLinearLayout root;

  @NonNull
  public final TextView btnFirst;

  @NonNull
  public final TextView btnSecond;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two divider fields are typed as plain View, so the layout may use any view class for them.
   */
  @NonNull
  public final View viewDividerHorizontal;

  @NonNull
  public final View viewDividerVertical;

  public HouseCardButtonsBinding(@NonNull FixedWidthLinearLayout root,
      @NonNull TextView btnFirst, @NonNull TextView btnSecond, @NonNull ImageView ivHouse,
      @NonNull TextView tvMoney, @NonNull TextView tvTitle,
      @NonNull View viewDividerHorizontal, @NonNull View viewDividerVertical) {
    this.root = root;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.ivHouse = ivHouse;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.viewDividerHorizontal = viewDividerHorizontal;
    this.viewDividerVertical = viewDividerVertical;
  }

  @Override
  @NonNull
  public FixedWidthLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HouseCardButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView call
    // that follows.
    View root = inflater.inflate(R.layout.item_im_message_house_card_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseCardButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup assigns id before searching, so a break always carries the id that failed. For
    // example, a missing btnSecond after btnFirst is found yields a message naming btnSecond.
    missingId: {
      id = R.id.btnFirst;
      TextView btnFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btnSecond;
      TextView btnSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.iv_house;
      ImageView ivHouse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The title id comes from the io.rong.imkit R class, not the app's R, so the layout's title
      // view must use that library's tv_title id.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDividerHorizontal;
      // No cast is applied to the divider lookups, so only absence fails here; the view's class is
      // never checked.
      View viewDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.viewDividerVertical;
      View viewDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerVertical == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FixedWidthLinearLayout, otherwise
      // ClassCastException is thrown.
      return new HouseCardButtonsBinding((FixedWidthLinearLayout) rootView, btnFirst, btnSecond,
          ivHouse, tvMoney, tvTitle, viewDividerHorizontal, viewDividerVertical);
    }
    // getResourceName converts the stored int id into package:id/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
