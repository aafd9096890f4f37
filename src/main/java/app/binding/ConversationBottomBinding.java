/*
 * Binds the conversation input area: a LinearLayout root holding a HorizontalScrollView of
 * buttons, a RecyclerView, five ZfjTextView entries and three RelativeLayout containers. Only bind
 * is offered, so the view tree must already exist before this class can wrap it. bind checks ten
 * children in a fixed order and stops at the first absent one with an exception naming it.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

/**
 * View binding for the conversation input area, rooted at a {@link LinearLayout}.
 */
public final class ConversationBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final HorizontalScrollView hsvButtons;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ZfjTextView tvBzf;

  @NonNull
  public final ZfjTextView tvCyy;

  @NonNull
  public final ZfjTextView tvDdh;

  @NonNull
  public final ZfjTextView tvJwx;

  @NonNull
  public final ZfjTextView tvKfyt;

  /**
   * Arguments follow the order in which bind resolves the views, so adding a view means changing
   * this signature and the call at the end of bind together.
   */
  public ConversationBottomBinding(@NonNull LinearLayout root,
      @NonNull HorizontalScrollView hsvButtons,
      @NonNull RelativeLayout rcExtAttachedInfoContainer,
      @NonNull RelativeLayout rcExtBoardContainer,
      @NonNull RelativeLayout rcExtInputContainer, @NonNull RecyclerView rv,
      @NonNull ZfjTextView tvBzf, @NonNull ZfjTextView tvCyy, @NonNull ZfjTextView tvDdh,
      @NonNull ZfjTextView tvJwx, @NonNull ZfjTextView tvKfyt) {
    this.root = root;
    this.hsvButtons = hsvButtons;
    this.rv = rv;
    this.tvBzf = tvBzf;
    this.tvCyy = tvCyy;
    this.tvDdh = tvDdh;
    this.tvJwx = tvJwx;
    this.tvKfyt = tvKfyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Works on a view tree that must already contain every id below; there is no inflate here, so
   * the caller decides how that tree is created.
   */
  @NonNull
  public static ConversationBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hsvButtons;
      HorizontalScrollView hsvButtons = ViewBindings.findChildViewById(rootView, R.id.hsvButtons);
      if (hsvButtons == null) {
        break missingId;
      }

      // The three rc_ext containers are required just like the other views: if any of them is
      // absent, bind throws even though the rest of the layout is in place.
      id = R.id.rc_ext_attached_info_container;
      RelativeLayout rcExtAttachedInfoContainer = ViewBindings.findChildViewById(rootView, R.id.rc_ext_attached_info_container);
      if (rcExtAttachedInfoContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_board_container;
      RelativeLayout rcExtBoardContainer = ViewBindings.findChildViewById(rootView, R.id.rc_ext_board_container);
      if (rcExtBoardContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_input_container;
      RelativeLayout rcExtInputContainer = ViewBindings.findChildViewById(rootView, R.id.rc_ext_input_container);
      if (rcExtInputContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvBzf;
      ZfjTextView tvBzf = ViewBindings.findChildViewById(rootView, R.id.tvBzf);
      if (tvBzf == null) {
        break missingId;
      }

      id = R.id.tvCyy;
      ZfjTextView tvCyy = ViewBindings.findChildViewById(rootView, R.id.tvCyy);
      if (tvCyy == null) {
        break missingId;
      }

      id = R.id.tvDdh;
      ZfjTextView tvDdh = ViewBindings.findChildViewById(rootView, R.id.tvDdh);
      if (tvDdh == null) {
        break missingId;
      }

      id = R.id.tvJwx;
      ZfjTextView tvJwx = ViewBindings.findChildViewById(rootView, R.id.tvJwx);
      if (tvJwx == null) {
        break missingId;
      }

      // tvKfyt is the last lookup, so a message naming it means the nine lookups before it all
      // succeeded.
      id = R.id.tvKfyt;
      ZfjTextView tvKfyt = ViewBindings.findChildViewById(rootView, R.id.tvKfyt);
      if (tvKfyt == null) {
        break missingId;
      }

      // All ten lookups have succeeded at this point; the LinearLayout cast is the one check left,
      // and it fails with a ClassCastException rather than the message below.
      return new ConversationBottomBinding((LinearLayout) rootView, hsvButtons,
          rcExtAttachedInfoContainer, rcExtBoardContainer, rcExtInputContainer, rv,
          tvBzf, tvCyy, tvDdh, tvJwx, tvKfyt);
    }
    // The message carries the full resource name, for example com.solrolia.app:id/tvBzf, rather
    // than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
