/*
 * Gives typed access to the layout of one demand list item, whose root is a ConstraintLayout.
 * inflate builds the item view and passes it to bind. bind looks up the clContent container and
 * then the text views in order, throwing with the resource name of the first one absent; otherwise
 * it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class MyDemandItemBinding implements ViewBinding{
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names drop the id prefix: address comes from tvAddress, del from tvDel, hireWay from
   * tvHireWay, and price, special and title likewise.
   */
  @NonNull
  public final ZfjTextView address;

  @NonNull
  public final ZfjTextView del;

  @NonNull
  public final ZfjTextView hireWay;

  @NonNull
  public final ZfjTextView price;

  @NonNull
  public final ZfjTextView special;

  @NonNull
  public final ZfjTextView title;

  /**
   * Every text parameter is a ZfjTextView, so arguments swapped against bind's call would compile
   * and wire the wrong views.
   */
  public MyDemandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ZfjTextView address, @NonNull ZfjTextView del,
      @NonNull ZfjTextView hireWay, @NonNull ZfjTextView price, @NonNull ZfjTextView special,
      @NonNull ZfjTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.del = del;
    this.hireWay = hireWay;
    this.price = price;
    this.special = special;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDemandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate from attaching. Attaching happens only below, and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDemandItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view for
    // the report after the block.
    missingId: {
      id = R.id.clContent;
      // clContent is required like the rest: if it is absent, bind fails on its id before any text
      // view is checked.
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      ZfjTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDel;
      ZfjTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvHireWay;
      ZfjTextView tvHireWay = ViewBindings.findChildViewById(rootView, id);
      if (tvHireWay == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ZfjTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSpecial;
      ZfjTextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ZfjTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MyDemandItemBinding((ConstraintLayout) rootView, clContent, tvAddress, tvDel,
          tvHireWay, tvPrice, tvSpecial, tvTitle);
    }
    // For an absent tvPrice the message ends in id/tvPrice, as getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
