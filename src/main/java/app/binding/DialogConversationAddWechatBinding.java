/*
 * Binds the dialog_conversation_add_wechat layout, whose root is a BLLinearLayout holding an edit
 * text and a submit text view. inflate builds the tree and hands it to bind, which looks up both
 * children in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

@SuppressWarnings("ALL")
public final class DialogConversationAddWechatBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout root;

  @NonNull
  public final BLEditText etWechatNumber;

  @NonNull
  public final ZfjTextView tvSubmit;

  public DialogConversationAddWechatBinding(@NonNull BLLinearLayout root,
      @NonNull BLEditText etWechatNumber, @NonNull ZfjTextView tvSubmit) {
    this.root = root;
    this.etWechatNumber = etWechatNumber;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogConversationAddWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists; the inflater never attaches, and the view is added
    // to parent here only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_conversation_add_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversationAddWechatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etWechatNumber;
      BLEditText etWechatNumber = ViewBindings.findChildViewById(rootView, id);
      if (etWechatNumber == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ZfjTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a BLLinearLayout; it runs only after
      // both lookups found their views.
      return new DialogConversationAddWechatBinding((BLLinearLayout) rootView, etWechatNumber,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
