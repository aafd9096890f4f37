/*
 * Binds one row of a collected-agents list: avatar, name, authentication icon, rating stars, year
 * count, introduction, an info-card image and text, and call and chat icons. inflate creates the
 * row from its layout, and bind resolves twelve child IDs in a fixed order. The binding is
 * constructed only when every one is found. The info-card LinearLayout is required but not
 * exposed, and every other looked-up child becomes a public field. A missing child ends bind with
 * a NullPointerException that carries its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.ZfjRatingStar;
import com.lanmetor.widget.ZfjTextView;

public final class ItemCollectedAgentListBinding implements ViewBinding {
  @NonNull
  public final IconView iconCall;

  @NonNull
  public final IconView iconChat;

  @NonNull
  public final IconView iconIsAuth;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivInfoCard;

  @NonNull
  public final LinearLayout llAgentInfo;

  @NonNull
  public final ZfjRatingStar ratingStart;

  @NonNull
  public final ZfjTextView tvAgentName;

  @NonNull
  public final TextView tvInfoCard;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvYearCount;

  /**
   * The row's top view. bind casts it to ConstraintLayout, so the layout must start with one.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Takes twelve children; llAgentInfoCard is the only one not assigned to a field. The parameter
   * order must match the constructor call in bind.
   */
  public ItemCollectedAgentListBinding(@NonNull ConstraintLayout root,
      @NonNull IconView iconCall, @NonNull IconView iconChat, @NonNull IconView iconIsAuth,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivInfoCard,
      @NonNull LinearLayout llAgentInfo, @NonNull LinearLayout llAgentInfoCard,
      @NonNull ZfjRatingStar ratingStart, @NonNull ZfjTextView tvAgentName,
      @NonNull TextView tvInfoCard, @NonNull TextView tvIntroduce, @NonNull TextView tvYearCount) {
    this.root = root;
    this.iconCall = iconCall;
    this.iconChat = iconChat;
    this.iconIsAuth = iconIsAuth;
    this.ivAvatar = ivAvatar;
    this.ivInfoCard = ivInfoCard;
    this.llAgentInfo = llAgentInfo;
    this.ratingStart = ratingStart;
    this.tvAgentName = tvAgentName;
    this.tvInfoCard = tvInfoCard;
    this.tvIntroduce = tvIntroduce;
    this.tvYearCount = tvYearCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCollectedAgentListBinding bind(@NonNull View view) {
    int id;
    // Each step records its ID before looking it up. If the rating view is absent, for instance,
    // id is R.id.ratingStart on exit and the name, info-card, introduction and year-count lookups
    // are skipped.
    missingId: {
      id = R.id.iconCall;
      IconView iconCall = ViewBindings.findChildViewById(view, R.id.iconCall);
      if (iconCall != null) {
        id = R.id.iconChat;
        IconView iconChat = ViewBindings.findChildViewById(view, R.id.iconChat);
        if (iconChat != null) {
          id = R.id.iconIsAuth;
          IconView iconIsAuth = ViewBindings.findChildViewById(view, R.id.iconIsAuth);
          if (iconIsAuth != null) {
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(view, R.id.ivAvatar);
            if (ivAvatar != null) {
              id = R.id.ivInfoCard;
              ImageView ivInfoCard = ViewBindings.findChildViewById(view, R.id.ivInfoCard);
              if (ivInfoCard != null) {
                id = R.id.llAgentInfo;
                LinearLayout llAgentInfo = ViewBindings.findChildViewById(view, R.id.llAgentInfo);
                if (llAgentInfo != null) {
                  id = R.id.llAgentInfoCard;
                  // Required even though it is not stored, so removing it from the layout makes
                  // bind throw here.
                  LinearLayout llAgentInfoCard = ViewBindings.findChildViewById(view, R.id.llAgentInfoCard);
                  if (llAgentInfoCard != null) {
                    id = R.id.ratingStart;
                    ZfjRatingStar ratingStart = ViewBindings.findChildViewById(view, R.id.ratingStart);
                    if (ratingStart != null) {
                      id = R.id.tvAgentName;
                      ZfjTextView tvAgentName = ViewBindings.findChildViewById(view, R.id.tvAgentName);
                      if (tvAgentName != null) {
                        id = R.id.tvInfoCard;
                        TextView tvInfoCard = ViewBindings.findChildViewById(view, R.id.tvInfoCard);
                        if (tvInfoCard != null) {
                          id = R.id.tvIntroduce;
                          TextView tvIntroduce = ViewBindings.findChildViewById(view, R.id.tvIntroduce);
                          if (tvIntroduce != null) {
                            id = R.id.tvYearCount;
                            TextView tvYearCount = ViewBindings.findChildViewById(view, R.id.tvYearCount);
                            if (tvYearCount != null) {
                              // All twelve lookups succeeded at this point, so each NonNull field
                              // receives a real view.
                              return new ItemCollectedAgentListBinding((ConstraintLayout) view, iconCall, iconChat, iconIsAuth, ivAvatar, ivInfoCard, llAgentInfo, llAgentInfoCard, ratingStart, tvAgentName, tvInfoCard, tvIntroduce, tvYearCount);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName yields the full package:type/entry name, which names exactly which child the
    // layout lacks.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCollectedAgentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a list row, passing the parent with attach false gives the row layout params sized for
    // that parent without adding it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_collected_agent_lsit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
