/*
 * Binds one row of the subdistrict agent list, under a BLConstraintLayout root. inflate inflates
 * item_subdistrict_agent_list and sends the root to bind. bind looks up eight IDs in order and, at
 * the first one missing, throws with that ID's resource name. The constructor runs only after
 * every lookup succeeds and keeps six view fields plus the root; clAgent and llEval must exist for
 * bind to succeed but are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.ZfjTextView;

public final class ItemSubdistrictAgentListBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Declared as plain TextView, and bind retrieves it as TextView, so any TextView subclass under
   * marqueeView satisfies the lookup.
   */
  @NonNull
  public final TextView marqueeView;

  @NonNull
  public final ZfjTextView tvAgentName;

  @NonNull
  public final TextView tvAgentScore;

  @NonNull
  public final ZfjTextView tvChat;

  @NonNull
  public final TextView tvHouseCnt;

  /**
   * Parameter order matches bind's lookup order, from clAgent first to tvHouseCnt last.
   */
  public ItemSubdistrictAgentListBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ConstraintLayout clAgent, @NonNull CircleImageView ivAvatar,
      @NonNull BLLinearLayout llEval, @NonNull TextView marqueeView,
      @NonNull ZfjTextView tvAgentName, @NonNull TextView tvAgentScore,
      @NonNull ZfjTextView tvChat, @NonNull TextView tvHouseCnt) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.marqueeView = marqueeView;
    this.tvAgentName = tvAgentName;
    this.tvAgentScore = tvAgentScore;
    this.tvChat = tvChat;
    this.tvHouseCnt = tvHouseCnt;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubdistrictAgentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent only supplies layout params; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_subdistrict_agent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubdistrictAgentListBinding bind(@NonNull View rootView) {
    int id;
    // For example, if clAgent and ivAvatar exist but llEval does not, id is R.id.llEval when the
    // break fires and the five later lookups never run.
    missingId: {
      id = R.id.clAgent;
      ConstraintLayout clAgent = ViewBindings.findChildViewById(rootView, id);
      if (clAgent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llEval;
      // Typed as BLLinearLayout, so a view of another class under llEval throws ClassCastException
      // instead of counting as missing.
      BLLinearLayout llEval = ViewBindings.findChildViewById(rootView, id);
      if (llEval == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      TextView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      ZfjTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvAgentScore;
      TextView tvAgentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentScore == null) {
        break missingId;
      }

      id = R.id.tvChat;
      ZfjTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvHouseCnt;
      TextView tvHouseCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseCnt == null) {
        break missingId;
      }

      // The cast requires the root to be a BLConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new ItemSubdistrictAgentListBinding((BLConstraintLayout) rootView, clAgent, ivAvatar,
          llEval, marqueeView, tvAgentName, tvAgentScore, tvChat, tvHouseCnt);
    }
    // Reached only through a break; the message carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
