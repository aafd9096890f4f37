/*
 * Binds an already inflated gold agent panel, rooted at a LinearLayout, to typed references for
 * its robot card, filter tabs, avatar, image buttons, label list and text views. bind checks
 * fourteen child ids in a fixed order and builds the holder only when every one is present. The
 * fields expose eleven of those views, but clContent, tvText1 and tvText3 must still exist for
 * binding to succeed. Callers pass the inflated root to bind and then use the public final fields
 * or getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.FilterTabView;
import com.lanmetor.widget.NoScrollRecyclerView;
import com.lanmetor.widget.ZfjTextView;

public final class GoldAgentPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final BLConstraintLayout clRobotCard;

  public final FilterTabView filterTabView;

  public final CircleImageView ivAvatar;

  public final ImageView ivCustomReq;

  public final ImageView ivGoldButler;

  public final NoScrollRecyclerView rvLabels;

  public final ZfjTextView tvAreaDesc;

  public final ZfjTextView tvOneKeyGenerate;

  public final ZfjTextView tvText2;

  public final ZfjTextView tvText4;

  public final ZfjTextView tvTokerName;

  public GoldAgentPanelBinding(LinearLayout rootView, BLConstraintLayout clContent,
      BLConstraintLayout clRobotCard, FilterTabView filterTabView, CircleImageView ivAvatar,
      ImageView ivCustomReq, ImageView ivGoldButler, NoScrollRecyclerView rvLabels,
      ZfjTextView tvAreaDesc, ZfjTextView tvOneKeyGenerate, ZfjTextView tvText1, ZfjTextView tvText2,
      ZfjTextView tvText3, ZfjTextView tvText4, ZfjTextView tvTokerName) {
    this.rootView = rootView;
    this.clRobotCard = clRobotCard;
    this.filterTabView = filterTabView;
    this.ivAvatar = ivAvatar;
    this.ivCustomReq = ivCustomReq;
    this.ivGoldButler = ivGoldButler;
    this.rvLabels = rvLabels;
    this.tvAreaDesc = tvAreaDesc;
    this.tvOneKeyGenerate = tvOneKeyGenerate;
    this.tvText2 = tvText2;
    this.tvText4 = tvText4;
    this.tvTokerName = tvTokerName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Order decides what is reported: if both clContent and tvTokerName are absent, the exception
   * names clContent because it is checked first and later lookups never run.
   */
  public static GoldAgentPanelBinding bind(View rootView) {
    int id;
    // Breaking out leaves id set to the first view that is missing.
    missingId: {
      id = R.id.clContent;
      BLConstraintLayout clContent = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clRobotCard;
      BLConstraintLayout clRobotCard = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRobotCard == null) {
        break missingId;
      }

      id = R.id.filterTabView;
      FilterTabView filterTabView = (FilterTabView) ViewBindings.findChildViewById(rootView, id);
      if (filterTabView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCustomReq;
      ImageView ivCustomReq = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomReq == null) {
        break missingId;
      }

      id = R.id.ivGoldButler;
      ImageView ivGoldButler = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoldButler == null) {
        break missingId;
      }

      id = R.id.rvLabels;
      NoScrollRecyclerView rvLabels = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.tvAreaDesc;
      ZfjTextView tvAreaDesc = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaDesc == null) {
        break missingId;
      }

      id = R.id.tvOneKeyGenerate;
      ZfjTextView tvOneKeyGenerate = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyGenerate == null) {
        break missingId;
      }

      // tvText1 gets no field in the holder, yet its absence still aborts binding.
      id = R.id.tvText1;
      ZfjTextView tvText1 = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      ZfjTextView tvText2 = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      ZfjTextView tvText3 = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tvText4;
      ZfjTextView tvText4 = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tvTokerName;
      ZfjTextView tvTokerName = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTokerName == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, so a wrong root type shows up as
      // ClassCastException only when all fourteen children were found.
      return new GoldAgentPanelBinding((LinearLayout) rootView, clContent, clRobotCard,
          filterTabView, ivAvatar, ivCustomReq, ivGoldButler, rvLabels, tvAreaDesc,
          tvOneKeyGenerate, tvText1, tvText2, tvText3, tvText4, tvTokerName);
    }
    // id still holds the value set just before the failed lookup, giving the name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
