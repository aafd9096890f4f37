/*
 * Binds item_im_message_house_card, a card whose FixedWidthLinearLayout root shows a house image,
 * a title, a content text and a price text. inflate always creates the root detached, attaches it
 * only on request, and passes it to bind. bind fetches the four children in order and throws a
 * NullPointerException naming the first id it cannot find.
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


public final class HouseCardBinding implements ViewBinding {
  @NonNull
  public final FixedWidthLinearLayout root;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  public HouseCardBinding(@NonNull FixedWidthLinearLayout root, @NonNull ImageView ivHouse,
      @NonNull TextView tvContent, @NonNull TextView tvMoney, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivHouse = ivHouse;
    this.tvContent = tvContent;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FixedWidthLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HouseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; attaching is done by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_im_message_house_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the failed lookup's id. For example, if iv_house and tv_content are
    // found but tv_money is not, the message names tv_money.
    missingId: {
      id = R.id.iv_house;
      ImageView ivHouse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // This id is read from the io.rong.imkit R class rather than the app's R, so the card's
      // title view must carry that library's tv_title id for the lookup to succeed.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FixedWidthLinearLayout.
      return new HouseCardBinding((FixedWidthLinearLayout) rootView, ivHouse, tvContent, tvMoney,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
