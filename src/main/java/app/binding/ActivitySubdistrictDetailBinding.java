/*
 * Binds the activity_subdistrict_detail layout. inflate builds the view tree and hands its root to
 * bind, which looks up each required child by id in a fixed order and builds the binding only from
 * the results. Seven children are included layouts, so bind wraps each in its own binding class,
 * and the fields expose those bindings rather than raw views. All lookups share one id variable,
 * and the first lookup that returns null ends the labeled block, so the thrown message names that
 * id. getRoot returns the LinearLayout at the top.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.LoadingLayout;
import com.lanmetor.widget.SwipeToDismissLayout;
import com.lanmetor.widget.ZfjNestedScrollView;
import com.lanmetor.widget.ZfjTextView;

public final class ActivitySubdistrictDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind fills it by casting the view it is given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeToDismissLayout blMessageContent;

  @NonNull
  public final ConstraintLayout clBottomQuestions;

  @NonNull
  public final FrameLayout flShareSubdistrict;

  /**
   * Holds the binding of an included layout rather than a view. The views inside that include are
   * reached through that binding's own fields.
   */
  @NonNull
  public final GroupPagerBinding headerSubdistrictDetail;

  @NonNull
  public final SubdistrictBinding itemSubdistrictDetailAround;

  @NonNull
  public final AgentsSectionBinding itemSubdistrictDetailDaily;

  @NonNull
  public final AgentFilterBinding itemSubdistrictDetailFilterLabel;

  @NonNull
  public final LabelGroupBinding itemSubdistrictDetailRenters;

  @NonNull
  public final ScoreCardBinding itemSubdistrictDetailStrategy;

  @NonNull
  public final CircleImageView ivImAvatar;

  /**
   * Like the other nested bindings, this wraps the included layout found under the id
   * layout_around_subdistrit, spelled as in the layout.
   */
  @NonNull
  public final AroundSubdistrictBinding layoutAroundSubdistrit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ZfjNestedScrollView nsvContainer;

  @NonNull
  public final SwipeRefreshLayout swiperRefreshLayout;

  @NonNull
  public final ZfjTextView tvCollect;

  @NonNull
  public final ZfjTextView tvConsult;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessageReceiveTime;

  @NonNull
  public final ZfjTextView tvPublishSublet;

  @NonNull
  public final ZfjTextView tvReply;

  @NonNull
  public final ZfjTextView tvShareSubdistrict;

  /**
   * Receives views and nested bindings that bind has already checked for null. The constructor
   * does no checks of its own, so a direct caller must pass real views.
   */
  public ActivitySubdistrictDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeToDismissLayout blMessageContent,
      @NonNull ConstraintLayout clBottomQuestions, @NonNull FrameLayout flShareSubdistrict,
      @NonNull GroupPagerBinding headerSubdistrictDetail, @NonNull RecyclerView hsvButtons,
      @NonNull SubdistrictBinding itemSubdistrictDetailAround,
      @NonNull AgentsSectionBinding itemSubdistrictDetailDaily,
      @NonNull AgentFilterBinding itemSubdistrictDetailFilterLabel,
      @NonNull LabelGroupBinding itemSubdistrictDetailRenters,
      @NonNull ScoreCardBinding itemSubdistrictDetailStrategy, @NonNull CircleImageView ivImAvatar,
      @NonNull AroundSubdistrictBinding layoutAroundSubdistrit, @NonNull LinearLayout llBottom,
      @NonNull LoadingLayout loadingLayout, @NonNull ZfjNestedScrollView nsvContainer,
      @NonNull SwipeRefreshLayout swiperRefreshLayout, @NonNull ZfjTextView tvCollect,
      @NonNull ZfjTextView tvConsult, @NonNull TextView tvContent,
      @NonNull TextView tvMessageReceiveTime, @NonNull ZfjTextView tvPublishSublet,
      @NonNull ZfjTextView tvReply, @NonNull ZfjTextView tvShareSubdistrict) {
    this.rootView = rootView;
    this.blMessageContent = blMessageContent;
    this.clBottomQuestions = clBottomQuestions;
    this.flShareSubdistrict = flShareSubdistrict;
    this.headerSubdistrictDetail = headerSubdistrictDetail;
    this.itemSubdistrictDetailAround = itemSubdistrictDetailAround;
    this.itemSubdistrictDetailDaily = itemSubdistrictDetailDaily;
    this.itemSubdistrictDetailFilterLabel = itemSubdistrictDetailFilterLabel;
    this.itemSubdistrictDetailRenters = itemSubdistrictDetailRenters;
    this.itemSubdistrictDetailStrategy = itemSubdistrictDetailStrategy;
    this.ivImAvatar = ivImAvatar;
    this.layoutAroundSubdistrit = layoutAroundSubdistrit;
    this.llBottom = llBottom;
    this.loadingLayout = loadingLayout;
    this.nsvContainer = nsvContainer;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.tvCollect = tvCollect;
    this.tvConsult = tvConsult;
    this.tvContent = tvContent;
    this.tvMessageReceiveTime = tvMessageReceiveTime;
    this.tvPublishSublet = tvPublishSublet;
    this.tvReply = tvReply;
    this.tvShareSubdistrict = tvShareSubdistrict;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubdistrictDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubdistrictDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only lends layout params, and the
    // addView below performs the attach. bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_subdistrict_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubdistrictDetailBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    // Labeled block: each break jumps past the return straight to the throw at the end, while id
    // still holds the id that was not found. For example, if blMessageContent is found and
    // clBottomQuestions returns null, id is R.id.clBottomQuestions when the message is built, and
    // no later id is tried.
    missingId: {
      id = R.id.blMessageContent;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing carries the id. Its generic result is cast to the declared type
      // on assignment, so a view with this id but another class throws ClassCastException here.
      SwipeToDismissLayout blMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (blMessageContent == null) {
        break missingId;
      }

      id = R.id.clBottomQuestions;
      ConstraintLayout clBottomQuestions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomQuestions == null) {
        break missingId;
      }

      id = R.id.flShareSubdistrict;
      FrameLayout flShareSubdistrict = ViewBindings.findChildViewById(rootView, id);
      if (flShareSubdistrict == null) {
        break missingId;
      }

      // Included layouts are found as a plain View first and wrapped afterwards. The null check
      // has to come before the wrapping call, or that call would receive null.
      id = R.id.header_subdistrict_detail;
      View headerSubdistrictDetail = ViewBindings.findChildViewById(rootView, id);
      if (headerSubdistrictDetail == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so anything the nested bind throws surfaces
      // before any later id is checked.
      GroupPagerBinding binding_headerSubdistrictDetail = GroupPagerBinding.bind(headerSubdistrictDetail);

      id = R.id.hsvButtons;
      RecyclerView hsvButtons = ViewBindings.findChildViewById(rootView, id);
      if (hsvButtons == null) {
        break missingId;
      }

      id = R.id.item_subdistrict_detail_around;
      View itemSubdistrictDetailAround = ViewBindings.findChildViewById(rootView, id);
      if (itemSubdistrictDetailAround == null) {
        break missingId;
      }
      SubdistrictBinding binding_itemSubdistrictDetailAround = SubdistrictBinding.bind(itemSubdistrictDetailAround);

      id = R.id.item_subdistrict_detail_daily;
      View itemSubdistrictDetailDaily = ViewBindings.findChildViewById(rootView, id);
      if (itemSubdistrictDetailDaily == null) {
        break missingId;
      }
      AgentsSectionBinding binding_itemSubdistrictDetailDaily = AgentsSectionBinding.bind(itemSubdistrictDetailDaily);

      id = R.id.item_subdistrict_detail_filter_label;
      View itemSubdistrictDetailFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemSubdistrictDetailFilterLabel == null) {
        break missingId;
      }
      AgentFilterBinding binding_itemSubdistrictDetailFilterLabel = AgentFilterBinding.bind(itemSubdistrictDetailFilterLabel);

      id = R.id.item_subdistrict_detail_renters;
      View itemSubdistrictDetailRenters = ViewBindings.findChildViewById(rootView, id);
      if (itemSubdistrictDetailRenters == null) {
        break missingId;
      }
      LabelGroupBinding binding_itemSubdistrictDetailRenters = LabelGroupBinding.bind(itemSubdistrictDetailRenters);

      id = R.id.item_subdistrict_detail_strategy;
      View itemSubdistrictDetailStrategy = ViewBindings.findChildViewById(rootView, id);
      if (itemSubdistrictDetailStrategy == null) {
        break missingId;
      }
      ScoreCardBinding binding_itemSubdistrictDetailStrategy = ScoreCardBinding.bind(itemSubdistrictDetailStrategy);

      id = R.id.ivImAvatar;
      CircleImageView ivImAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivImAvatar == null) {
        break missingId;
      }

      id = R.id.layout_around_subdistrit;
      View layoutAroundSubdistrit = ViewBindings.findChildViewById(rootView, id);
      if (layoutAroundSubdistrit == null) {
        break missingId;
      }
      AroundSubdistrictBinding binding_layoutAroundSubdistrit = AroundSubdistrictBinding.bind(layoutAroundSubdistrit);

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      ZfjNestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.swiperRefreshLayout;
      SwipeRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      ZfjTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      ZfjTextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMessageReceiveTime;
      TextView tvMessageReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageReceiveTime == null) {
        break missingId;
      }

      id = R.id.tvPublishSublet;
      ZfjTextView tvPublishSublet = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishSublet == null) {
        break missingId;
      }

      id = R.id.tvReply;
      ZfjTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvShareSubdistrict;
      ZfjTextView tvShareSubdistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSubdistrict == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySubdistrictDetailBinding((LinearLayout) rootView, blMessageContent,
          clBottomQuestions, flShareSubdistrict, binding_headerSubdistrictDetail, hsvButtons,
          binding_itemSubdistrictDetailAround, binding_itemSubdistrictDetailDaily,
          binding_itemSubdistrictDetailFilterLabel, binding_itemSubdistrictDetailRenters,
          binding_itemSubdistrictDetailStrategy, ivImAvatar, binding_layoutAroundSubdistrit,
          llBottom, loadingLayout, nsvContainer, swiperRefreshLayout, tvCollect, tvConsult,
          tvContent, tvMessageReceiveTime, tvPublishSublet, tvReply, tvShareSubdistrict);
    }
    // getResourceName turns the numeric id kept in id into its package:type/entry name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException whose message is the fixed prefix
    // joined to that resource name. For example, if tvReply alone is absent, the message ends with
    // the name of tvReply.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
