/*
 * Gives typed access to a dialog's views: a RadioGroup and five ZfjTextView views, held under a
 * FrameLayout root. inflate builds the layout and passes it to bind, which looks up fourteen child
 * views in a fixed order and fails on the first one absent. Only the radio group and the five text
 * views become fields; the other eight must be present for bind to succeed but are not kept.
 * getRoot returns the FrameLayout that contains them all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRadioButton;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class DialogPublishDemandBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RadioGroup rgHireWay;

  public final ZfjTextView tvAddress;

  public final ZfjTextView tvCity;

  public final ZfjTextView tvPrice;

  public final ZfjTextView tvRentStartDate;

  public final ZfjTextView tvSubmit;

  /**
   * The parameters follow bind's lookup order; only rootView and the six exposed views are
   * assigned, so a new field needs both a parameter here and an assignment below.
   */
  public DialogPublishDemandBinding(FrameLayout rootView, BLLinearLayout blChoiceCity,
      BLRadioButton rbAll, BLRadioButton rbSingle, BLRadioButton rbWhole, RadioGroup rgHireWay,
      ZfjTextView tvAddress, ZfjTextView tvCity, TextView tvHireWay, ZfjTextView tvPrice,
      ZfjTextView tvRentStartDate, TextView tvRentStartDateTitle, ZfjTextView tvSubmit,
      TextView tvTitle, View viewLine) {
    this.rootView = rootView;
    this.rgHireWay = rgHireWay;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvPrice = tvPrice;
    this.tvRentStartDate = tvRentStartDate;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPublishDemandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without attaching; the addView below then attaches exactly once, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_publish_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPublishDemandBinding bind(View rootView) {
    int id;
    // Each check that fails breaks out of this block, skipping the return and leaving id at the
    // failing entry; if rbAll is found but rbSingle is not, id is R.id.rbSingle, the exception
    // names it, and the later views are never looked up.
    missingId: {
      id = R.id.blChoiceCity;
      BLLinearLayout blChoiceCity = ViewBindings.findChildViewById(rootView, id);
      if (blChoiceCity == null) {
        break missingId;
      }

      id = R.id.rbAll;
      BLRadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbSingle;
      BLRadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rbWhole;
      BLRadioButton rbWhole = ViewBindings.findChildViewById(rootView, id);
      if (rbWhole == null) {
        break missingId;
      }

      id = R.id.rgHireWay;
      RadioGroup rgHireWay = ViewBindings.findChildViewById(rootView, id);
      if (rgHireWay == null) {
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

      id = R.id.tvRentStartDate;
      ZfjTextView tvRentStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRentStartDate == null) {
        break missingId;
      }

      id = R.id.tvRentStartDateTitle;
      TextView tvRentStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRentStartDateTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ZfjTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is taken as a plain View, so any view type carrying this id passes, unlike the
      // typed lookups above, where a mismatched type throws ClassCastException on assignment.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Several arguments share a type, so a swapped pair would still compile; the order must
      // match the constructor exactly. The root cast throws ClassCastException if the layout's top
      // view is not a FrameLayout.
      return new DialogPublishDemandBinding((FrameLayout) rootView, blChoiceCity, rbAll, rbSingle,
          rbWhole, rgHireWay, tvAddress, tvCity, tvHireWay, tvPrice, tvRentStartDate,
          tvRentStartDateTitle, tvSubmit, tvTitle, viewLine);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact view id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
