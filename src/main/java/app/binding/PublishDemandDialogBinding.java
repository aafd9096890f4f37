/*
 * Binds a dialog layout under a FrameLayout root with six radio buttons, two radio groups, six
 * text views and a line view. inflate creates the content, optionally attaches it, and passes it
 * to bind. bind looks up all fifteen children in a fixed order and stops with a
 * NullPointerException naming the first missing ID. The constructor keeps only the root, the two
 * groups and four ZfjTextViews as fields, so the buttons, the two plain TextViews and the line
 * view are required to exist but are not exposed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLRadioButton;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class PublishDemandDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RadioGroup hireWayGroup;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final ZfjTextView tvAddress;

  @NonNull
  public final ZfjTextView tvCity;

  @NonNull
  public final ZfjTextView tvPrice;

  @NonNull
  public final ZfjTextView tvSubmit;

  /**
   * Of the sixteen arguments only seven are stored: rootView, the two RadioGroups and tvAddress,
   * tvCity, tvPrice and tvSubmit; the rest are accepted in the order bind passes them.
   */
  public PublishDemandDialogBinding(@NonNull FrameLayout rootView, @NonNull BLRadioButton rbAll,
      @NonNull BLRadioButton rbMoreRoom, @NonNull BLRadioButton rbOneRoom,
      @NonNull BLRadioButton rbSingle, @NonNull BLRadioButton rbTwoRoom,
      @NonNull BLRadioButton rbWhole, @NonNull RadioGroup hireWayGroup,
      @NonNull RadioGroup typeGroup, @NonNull ZfjTextView tvAddress, @NonNull ZfjTextView tvCity,
      @NonNull TextView tvHireWay, @NonNull ZfjTextView tvPrice, @NonNull ZfjTextView tvSubmit,
      @NonNull TextView tvType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.hireWayGroup = hireWayGroup;
    this.typeGroup = typeGroup;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishDemandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; addView attaches the root
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_publish_demand2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishDemandDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      // The six radio buttons are checked before the groups, so a layout missing both a button and
      // a group reports the button.
      id = R.id.rbAll;
      BLRadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbMoreRoom;
      BLRadioButton rbMoreRoom = ViewBindings.findChildViewById(rootView, id);
      if (rbMoreRoom == null) {
        break missingId;
      }

      id = R.id.rbOneRoom;
      BLRadioButton rbOneRoom = ViewBindings.findChildViewById(rootView, id);
      if (rbOneRoom == null) {
        break missingId;
      }

      id = R.id.rbSingle;
      BLRadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rbTwoRoom;
      BLRadioButton rbTwoRoom = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoRoom == null) {
        break missingId;
      }

      id = R.id.rbWhole;
      BLRadioButton rbWhole = ViewBindings.findChildViewById(rootView, id);
      if (rbWhole == null) {
        break missingId;
      }

      // The field is hireWayGroup but the resource ID is rgHireWay; the layout must keep this ID
      // for the lookup to succeed.
      id = R.id.rgHireWay;
      RadioGroup hireWayGroup = ViewBindings.findChildViewById(rootView, id);
      if (hireWayGroup == null) {
        break missingId;
      }

      // Likewise the field typeGroup is bound from the ID rgType.
      id = R.id.rgType;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      ZfjTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCity;
      ZfjTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // tvHireWay and tvType are typed as plain TextView, so any TextView subclass with these IDs
      // passes; the other text views must be ZfjTextView.
      id = R.id.tvHireWay;
      TextView tvHireWay = ViewBindings.findChildViewById(rootView, id);
      if (tvHireWay == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ZfjTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ZfjTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // viewLine may be any View type, since it is assigned to View.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument order must match the constructor; the six buttons share a type, as do the two
      // groups and several text views, so a swap here would still compile and store the wrong
      // views.
      return new PublishDemandDialogBinding((FrameLayout) rootView, rbAll, rbMoreRoom, rbOneRoom,
          rbSingle, rbTwoRoom, rbWhole, hireWayGroup, typeGroup, tvAddress, tvCity, tvHireWay,
          tvPrice, tvSubmit, tvType, viewLine);
    }
    // id holds the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
