/*
 * Holds direct references to the views of the activity_demand_square layout, so callers can reach
 * them without repeated lookups. A binding comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind alone on a view that was already inflated. bind searches
 * below the root for each required id in a fixed order and wraps the two kinds of included section
 * in their own bindings. If an id is absent, it throws NullPointerException naming the first one
 * it could not find. The result exposes only final fields and the root, so it holds no state
 * beyond those references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;
import com.lanmetor.widget.ZfjToolbar;

/**
 * Instances do not change: each field is assigned once in the constructor and never reassigned.
 */
public final class ActivityFennoToBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included card section, built by QuickFindHouseCardBinding.bind from the child
   * view found under the headView id; the card's own views are reached through this object.
   */
  @NonNull
  public final QuickFindHouseCardBinding headView;

  /**
   * layoutEmptyDemand and layoutEmptyHaggling are two separate MsgItemBinding instances over two
   * distinct child views of the same included type, so each must be addressed through its own
   * field.
   */
  @NonNull
  public final MsgItemBinding layoutEmptyDemand;

  @NonNull
  public final MsgItemBinding layoutEmptyHaggling;

  @NonNull
  public final NestedScrollView nsvContainer;

  /**
   * The three demand buttons are declared in the order One, Three, Two, which is the alphabetical
   * id order that bind also follows, not their numeric order.
   */
  @NonNull
  public final RadioButton rbDemandOne;

  @NonNull
  public final RadioButton rbDemandThree;

  @NonNull
  public final RadioButton rbDemandTwo;

  @NonNull
  public final RadioButton rbEval;

  @NonNull
  public final RadioButton rbHaggling;

  @NonNull
  public final RadioButton rbHouseSource;

  @NonNull
  public final RadioGroup rgDemandTabLayout;

  @NonNull
  public final RadioGroup rgHagglingTabLayout;

  @NonNull
  public final RecyclerView rvDemandList;

  @NonNull
  public final RecyclerView rvHagglingList;

  @NonNull
  public final FrameLayout takePhotoFragment;

  @NonNull
  public final ZfjTextView tvExpandMore;

  @NonNull
  public final ZfjTextView tvTitleAgentAssign;

  /**
   * Takes every view that bind found, in the order bind looks them up, and only assigns them. A
   * caller constructing it directly must supply views from the matching layout itself.
   */
  public ActivityFennoToBinding(@NonNull LinearLayout rootView,
      @NonNull QuickFindHouseCardBinding headView, @NonNull MsgItemBinding layoutEmptyDemand,
      @NonNull MsgItemBinding layoutEmptyHaggling, @NonNull NestedScrollView nsvContainer,
      @NonNull RadioButton rbDemandOne, @NonNull RadioButton rbDemandThree,
      @NonNull RadioButton rbDemandTwo, @NonNull RadioButton rbEval, @NonNull RadioButton rbHaggling,
      @NonNull RadioButton rbHouseSource, @NonNull RadioGroup rgDemandTabLayout,
      @NonNull RadioGroup rgHagglingTabLayout, @NonNull RecyclerView rvDemandList,
      @NonNull RecyclerView rvHagglingList, @NonNull FrameLayout takePhotoFragment,
      @NonNull ZfjToolbar toolBar, @NonNull ZfjTextView tvExpandMore,
      @NonNull ZfjTextView tvTitleAgentAssign) {
    this.rootView = rootView;
    this.headView = headView;
    this.layoutEmptyDemand = layoutEmptyDemand;
    this.layoutEmptyHaggling = layoutEmptyHaggling;
    this.nsvContainer = nsvContainer;
    this.rbDemandOne = rbDemandOne;
    this.rbDemandThree = rbDemandThree;
    this.rbDemandTwo = rbDemandTwo;
    this.rbEval = rbEval;
    this.rbHaggling = rbHaggling;
    this.rbHouseSource = rbHouseSource;
    this.rgDemandTabLayout = rgDemandTabLayout;
    this.rgHagglingTabLayout = rgHagglingTabLayout;
    this.rvDemandList = rvDemandList;
    this.rvHagglingList = rvHagglingList;
    this.takePhotoFragment = takePhotoFragment;
    this.tvExpandMore = tvExpandMore;
    this.tvTitleAgentAssign = tvTitleAgentAssign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container, and the
   * caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ActivityFennoToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFennoToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent.
    // parent is still passed so the root's layout params are generated for that container.
    // Attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.activity_demand_square, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; for example inflate(inflater, null, true) throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id fails with the view already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view below rootView with ViewBindings.findChildViewById and returns a
   * binding only when every one of them is present.
   */
  @NonNull
  public static ActivityFennoToBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the missing view's
      // id. For example, a layout lacking rbEval passes nsvContainer and the three demand buttons,
      // then breaks with id equal to R.id.rbEval.
      id = R.id.headView;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // The included card is bound as soon as it is found, before any later lookup runs.
      QuickFindHouseCardBinding headViewBinding = QuickFindHouseCardBinding.bind(headView);

      id = R.id.layoutEmptyDemand;
      View layoutEmptyDemand = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyDemand == null) {
        break missingId;
      }
      MsgItemBinding layoutEmptyDemandBinding = MsgItemBinding.bind(layoutEmptyDemand);

      id = R.id.layoutEmptyHaggling;
      View layoutEmptyHaggling = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyHaggling == null) {
        break missingId;
      }
      MsgItemBinding layoutEmptyHagglingBinding = MsgItemBinding.bind(layoutEmptyHaggling);

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rbDemandOne;
      RadioButton rbDemandOne = ViewBindings.findChildViewById(rootView, id);
      if (rbDemandOne == null) {
        break missingId;
      }

      id = R.id.rbDemandThree;
      RadioButton rbDemandThree = ViewBindings.findChildViewById(rootView, id);
      if (rbDemandThree == null) {
        break missingId;
      }

      id = R.id.rbDemandTwo;
      RadioButton rbDemandTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbDemandTwo == null) {
        break missingId;
      }

      id = R.id.rbEval;
      RadioButton rbEval = ViewBindings.findChildViewById(rootView, id);
      if (rbEval == null) {
        break missingId;
      }

      id = R.id.rbHaggling;
      RadioButton rbHaggling = ViewBindings.findChildViewById(rootView, id);
      if (rbHaggling == null) {
        break missingId;
      }

      id = R.id.rbHouseSource;
      RadioButton rbHouseSource = ViewBindings.findChildViewById(rootView, id);
      if (rbHouseSource == null) {
        break missingId;
      }

      id = R.id.rgDemandTabLayout;
      RadioGroup rgDemandTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgDemandTabLayout == null) {
        break missingId;
      }

      id = R.id.rgHagglingTabLayout;
      RadioGroup rgHagglingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgHagglingTabLayout == null) {
        break missingId;
      }

      id = R.id.rvDemandList;
      RecyclerView rvDemandList = ViewBindings.findChildViewById(rootView, id);
      if (rvDemandList == null) {
        break missingId;
      }

      id = R.id.rvHagglingList;
      RecyclerView rvHagglingList = ViewBindings.findChildViewById(rootView, id);
      if (rvHagglingList == null) {
        break missingId;
      }

      id = R.id.takePhotoFragment;
      FrameLayout takePhotoFragment = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoFragment == null) {
        break missingId;
      }

      // toolBar must be present like every other view here; if it is absent, the bind fails with
      // its id in the message.
      id = R.id.toolBar;
      ZfjToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvExpandMore;
      ZfjTextView tvExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandMore == null) {
        break missingId;
      }

      id = R.id.tvTitleAgentAssign;
      ZfjTextView tvTitleAgentAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAgentAssign == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityFennoToBinding((LinearLayout) rootView, headViewBinding,
          layoutEmptyDemandBinding, layoutEmptyHagglingBinding, nsvContainer, rbDemandOne,
          rbDemandThree, rbDemandTwo, rbEval, rbHaggling, rbHouseSource, rgDemandTabLayout,
          rgHagglingTabLayout, rvDemandList, rvHagglingList, takePhotoFragment, toolBar,
          tvExpandMore, tvTitleAgentAssign);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/entry form,
    // so the message names the resource, for example ending in id/rbEval.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
