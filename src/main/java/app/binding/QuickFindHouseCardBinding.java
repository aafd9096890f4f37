/*
 * Gives typed access to a card layout with a CardView root holding containers, images, a
 * RecyclerView and text views. bind is the single entry point: it looks up each child id in a
 * fixed order and stops at the first one absent, throwing with its resource name; otherwise it
 * passes all found views to the constructor. Fields carry shorter names than their ids, such as
 * demandList for rvDemand, so searching the code by id name will not reach the field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class QuickFindHouseCardBinding implements ViewBinding{
  @NonNull
  public final CardView rootView;

  /**
   * Found under id clQuickFindHouse; the next field comes from clQuickFindHouseCard.
   */
  @NonNull
  public final BLConstraintLayout quickFindHouse;

  @NonNull
  public final ConstraintLayout quickFindHouseCard;

  /**
   * Found under id llAreaAndMonthRent.
   */
  @NonNull
  public final LinearLayout areaAndMonthRent;

  /**
   * Found under id llHelpTakePhoto, yet typed and looked up as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout helpTakePhoto;

  /**
   * Found under id rvDemand.
   */
  @NonNull
  public final RecyclerView demandList;

  /**
   * This field and the next four come from tvAddDemand, tvAddress, tvArea, tvMonthRent and
   * tvOneKeyPublish, in that order.
   */
  @NonNull
  public final ZfjTextView addDemand;

  /**
   * A plain TextView, unlike its ZfjTextView neighbours; bind looks it up with that type.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final ZfjTextView area;

  @NonNull
  public final ZfjTextView monthRent;

  @NonNull
  public final ZfjTextView oneKeyPublish;

  /**
   * Arguments must follow bind's lookup order. Runs of TextView and ZfjTextView parameters sit
   * side by side, so a swapped pair would compile yet wire the wrong views.
   */
  public QuickFindHouseCardBinding(@NonNull CardView rootView,
      @NonNull BLConstraintLayout quickFindHouse,
      @NonNull ConstraintLayout quickFindHouseCard, @NonNull ImageView ivDemandFind,
      @NonNull ImageView ivHome, @NonNull ImageView ivProfessionService,
      @NonNull LinearLayout areaAndMonthRent, @NonNull BLLinearLayout llHelpFindHouse,
      @NonNull ConstraintLayout helpTakePhoto, @NonNull BLLinearLayout llTabs,
      @NonNull RecyclerView demandList, @NonNull ZfjTextView addDemand, @NonNull TextView address,
      @NonNull ZfjTextView area, @NonNull TextView tvDemandFind, @NonNull ZfjTextView monthRent,
      @NonNull ZfjTextView oneKeyPublish, @NonNull TextView tvProfessionService,
      @NonNull ZfjTextView tvTakePhotoTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDemandFind, @NonNull TextView tvTitleProfessionService,
      @NonNull ZfjTextView tvTitleQuickPublishDemand, @NonNull View viewLine) {
    this.rootView = rootView;
    this.quickFindHouse = quickFindHouse;
    this.quickFindHouseCard = quickFindHouseCard;
    this.areaAndMonthRent = areaAndMonthRent;
    this.helpTakePhoto = helpTakePhoto;
    this.demandList = demandList;
    this.addDemand = addDemand;
    this.address = address;
    this.area = area;
    this.monthRent = monthRent;
    this.oneKeyPublish = oneKeyPublish;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The root must be a CardView. Its cast runs only after every lookup, so absent ids are reported
   * before a wrong root type is.
   */
  public static QuickFindHouseCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view for
    // the code after the block.
    missingId: {
      id = R.id.clQuickFindHouse;
      BLConstraintLayout clQuickFindHouse = ViewBindings.findChildViewById(rootView, id);
      if (clQuickFindHouse == null) {
        break missingId;
      }

      id = R.id.clQuickFindHouseCard;
      ConstraintLayout clQuickFindHouseCard = ViewBindings.findChildViewById(rootView, id);
      if (clQuickFindHouseCard == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order. If ivHome and tvTitle are both absent,
      // only ivHome is reported because its break runs first.
      id = R.id.ivDemandFind;
      ImageView ivDemandFind = ViewBindings.findChildViewById(rootView, id);
      if (ivDemandFind == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivProfessionService;
      ImageView ivProfessionService = ViewBindings.findChildViewById(rootView, id);
      if (ivProfessionService == null) {
        break missingId;
      }

      id = R.id.llAreaAndMonthRent;
      LinearLayout llAreaAndMonthRent = ViewBindings.findChildViewById(rootView, id);
      if (llAreaAndMonthRent == null) {
        break missingId;
      }

      id = R.id.llHelpFindHouse;
      BLLinearLayout llHelpFindHouse = ViewBindings.findChildViewById(rootView, id);
      if (llHelpFindHouse == null) {
        break missingId;
      }

      id = R.id.llHelpTakePhoto;
      // findChildViewById is generic, so the assigned type is checked only here: a view under
      // llHelpTakePhoto that is not a ConstraintLayout throws ClassCastException instead of the
      // missing-id message.
      ConstraintLayout llHelpTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llHelpTakePhoto == null) {
        break missingId;
      }

      // llTabs must be present like every other id; its absence fails the whole bind with its id
      // named.
      id = R.id.llTabs;
      BLLinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.rvDemand;
      RecyclerView rvDemand = ViewBindings.findChildViewById(rootView, id);
      if (rvDemand == null) {
        break missingId;
      }

      id = R.id.tvAddDemand;
      ZfjTextView tvAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDemand == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvArea;
      ZfjTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvDemandFind;
      TextView tvDemandFind = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandFind == null) {
        break missingId;
      }

      id = R.id.tvMonthRent;
      ZfjTextView tvMonthRent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent == null) {
        break missingId;
      }

      id = R.id.tvOneKeyPublish;
      ZfjTextView tvOneKeyPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyPublish == null) {
        break missingId;
      }

      id = R.id.tvProfessionService;
      TextView tvProfessionService = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionService == null) {
        break missingId;
      }

      id = R.id.tvTakePhotoTitle;
      ZfjTextView tvTakePhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhotoTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDemandFind;
      TextView tvTitleDemandFind = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDemandFind == null) {
        break missingId;
      }

      id = R.id.tvTitleProfessionService;
      TextView tvTitleProfessionService = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProfessionService == null) {
        break missingId;
      }

      id = R.id.tvTitleQuickPublishDemand;
      ZfjTextView tvTitleQuickPublishDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuickPublishDemand == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as plain View, so any view type under id viewLine passes this lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new QuickFindHouseCardBinding((CardView) rootView, clQuickFindHouse,
          clQuickFindHouseCard, ivDemandFind, ivHome, ivProfessionService, llAreaAndMonthRent,
          llHelpFindHouse, llHelpTakePhoto, llTabs, rvDemand, tvAddDemand, tvAddress, tvArea,
          tvDemandFind, tvMonthRent, tvOneKeyPublish, tvProfessionService, tvTakePhotoTitle,
          tvTitle, tvTitleDemandFind, tvTitleProfessionService, tvTitleQuickPublishDemand,
          viewLine);
    }
    // For an absent tvMonthRent the message ends in id/tvMonthRent, since getResourceName returns
    // the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
