/*
 * Gives typed access to the views of the help-find-house dialog layout so callers skip repeated id
 * lookups. inflate builds the view tree and hands it to bind. bind looks up each child id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name;
 * otherwise it passes every found view to the constructor. The root must be a BLLinearLayout, and
 * it serves both as rootView and as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.ZfjRadioGroup;
import com.lanmetor.widget.ZfjTextView;

public final class HelpFindHouseDialogBinding implements ViewBinding{
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final IconView iconClose;

  /**
   * Same object as rootView: bind fills it by casting the root, not through a child id lookup.
   */
  @NonNull
  public final BLLinearLayout contentLayout;

  @NonNull
  public final ZfjRadioGroup radioGroup;

  /**
   * Looked up under id seekbar, all lower case, unlike this field's name.
   */
  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final ZfjTextView tvArea;

  @NonNull
  public final ZfjTextView tvCity;

  @NonNull
  public final ZfjTextView tvPriceRange;

  @NonNull
  public final ZfjTextView tvRentStartDate;

  @NonNull
  public final TextView tvRentStartDateTitle;

  @NonNull
  public final ZfjTextView tvSubmit;

  /**
   * Arguments must follow the order bind passes them in. Most neighbours share the type
   * ZfjTextView, so a swapped pair would still compile and wire the wrong views.
   */
  public HelpFindHouseDialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull IconView iconClose, @NonNull BLLinearLayout contentLayout,
      @NonNull ZfjRadioGroup radioGroup, @NonNull RangeSeekBar seekBar,
      @NonNull ZfjTextView tvArea, @NonNull ZfjTextView tvCity,
      @NonNull ZfjTextView tvNoLimit, @NonNull ZfjTextView tvPriceRange,
      @NonNull ZfjTextView tvRentStartDate, @NonNull TextView tvRentStartDateTitle,
      @NonNull ZfjTextView tvShareRent, @NonNull ZfjTextView tvSubmit,
      @NonNull ZfjTextView tvWholeRent) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.contentLayout = contentLayout;
    this.radioGroup = radioGroup;
    this.seekBar = seekBar;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvPriceRange = tvPriceRange;
    this.tvRentStartDate = tvRentStartDate;
    this.tvRentStartDateTitle = tvRentStartDateTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFindHouseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_im_help_find_hosue, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFindHouseDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each lookup writes its id to id before searching, so a break leaves id naming the absent
    // view for the code after the block. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.iconClose;
      IconView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // If the root is not a BLLinearLayout, this cast throws ClassCastException after the
      // iconClose lookup and before any later one.
      BLLinearLayout contentLayout = (BLLinearLayout) rootView;

      id = R.id.radioGroup;
      ZfjRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.seekbar;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvArea;
      ZfjTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCity;
      ZfjTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvNoLimit;
      ZfjTextView tvNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLimit == null) {
        break missingId;
      }

      id = R.id.tvPriceRange;
      ZfjTextView tvPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRange == null) {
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

      id = R.id.tvShareRent;
      ZfjTextView tvShareRent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRent == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ZfjTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if both tvArea and tvWholeRent are absent, the
      // break at tvArea runs first and only tvArea is named.
      id = R.id.tvWholeRent;
      ZfjTextView tvWholeRent = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeRent == null) {
        break missingId;
      }

      return new HelpFindHouseDialogBinding((BLLinearLayout) rootView, iconClose, contentLayout,
          radioGroup, seekBar, tvArea, tvCity, tvNoLimit, tvPriceRange, tvRentStartDate,
          tvRentStartDateTitle, tvShareRent, tvSubmit, tvWholeRent);
    }
    // getResourceName returns the package:type/entry form, so an absent tvSubmit yields a message
    // ending in id/tvSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
