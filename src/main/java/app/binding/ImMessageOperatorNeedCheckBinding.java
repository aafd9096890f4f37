/*
 * Binds the item_im_message_operator_need_check layout: a LinearLayout root with a Button, a
 * TextView and a divider view. inflate creates the tree and passes it to bind, which requires
 * btn_send_to_me, tv_content and v_divider in that order and throws with the name of the first one
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;

/**
 * View binding for the item_im_message_operator_need_check layout, rooted at a
 * {@link LinearLayout}.
 */
public final class ImMessageOperatorNeedCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnSendToMe;

  @NonNull
  public final TextView tvContent;

  public ImMessageOperatorNeedCheckBinding(@NonNull LinearLayout root,
      @NonNull Button btnSendToMe, @NonNull TextView tvContent, @NonNull View vDivider) {
    this.root = root;
    this.btnSendToMe = btnSendToMe;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImMessageOperatorNeedCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the addView below, when requested, is the only attach; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_im_message_operator_need_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageOperatorNeedCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_send_to_me;
      Button btnSendToMe = ViewBindings.findChildViewById(rootView, R.id.btn_send_to_me);
      if (btnSendToMe == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // v_divider is checked even though it is a plain View, so a layout without the divider is
      // rejected just like one without the button.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all three ids resolved; the cast assumes the root is a LinearLayout.
      return new ImMessageOperatorNeedCheckBinding((LinearLayout) rootView, btnSendToMe, tvContent,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
