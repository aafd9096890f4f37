/*
 * Binds the item_demand_square_video_demand layout, a FrameLayout root, exposing its address,
 * content, delete and monthly-rent text views. inflate builds the item and passes the root to
 * bind. bind must find six child views by id, including clContent and tvTitle, before it
 * constructs the binding, and it throws with the first missing id otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class ItemFennoToVideoDemandBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ZfjTextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ZfjTextView tvDel;

  @NonNull
  public final ZfjTextView tvMonthRent;

  /**
   * The constructor receives all six views that bind found.
   */
  public ItemFennoToVideoDemandBinding(@NonNull FrameLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ZfjTextView tvAddress,
      @NonNull TextView tvContent, @NonNull ZfjTextView tvDel, @NonNull ZfjTextView tvMonthRent,
      @NonNull ZfjTextView tvTitle) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
    this.tvMonthRent = tvMonthRent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFennoToVideoDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item's FrameLayout root. The parent
    // is still used to resolve the root's layout params.
    View root = inflater.inflate(R.layout.item_demand_square_video_demand, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFennoToVideoDemandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A break from any null check skips construction and reports the id that was last assigned.
    missingId: {
      // clContent is checked first, so if it and any later view are both absent, the message names
      // clContent.
      id = R.id.clContent;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      ZfjTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDel;
      ZfjTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvMonthRent;
      ZfjTextView tvMonthRent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent == null) {
        break missingId;
      }

      // tvTitle is the last required lookup. Only when it is found as well does control reach the
      // constructor.
      id = R.id.tvTitle;
      ZfjTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout's root is a different
      // type.
      return new ItemFennoToVideoDemandBinding((FrameLayout) rootView, clContent, tvAddress,
          tvContent, tvDel, tvMonthRent, tvTitle);
    }
    // id holds the failed lookup, so the message names that view in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
