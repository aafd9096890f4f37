/*
 * Binds a comment dialog layout: an input field and a send text under a FrameLayout root. inflate
 * creates the tree, optionally attaches it, then calls bind. bind looks up the input and then the
 * send view, and returns a binding only when both exist. Otherwise it throws with the resource
 * name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.solrolia.app.R;

public final class DialogSubdistrictQaCommentBinding implements ViewBinding {
  @NonNull
  public final BLEditText etInput;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final FrameLayout root;

  public DialogSubdistrictQaCommentBinding(@NonNull FrameLayout root,
      @NonNull BLEditText etInput, @NonNull TextView tvSend) {
    this.root = root;
    this.etInput = etInput;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSubdistrictQaCommentBinding bind(@NonNull View view) {
    int id;
    // If etInput is absent, id stays R.id.etInput and tvSend is never looked up. Only if the input
    // is found does id move on to R.id.tvSend.
    missingId: {
      id = R.id.etInput;
      BLEditText etInput = ViewBindings.findChildViewById(view, R.id.etInput);
      if (etInput != null) {
        id = R.id.tvSend;
        TextView tvSend = ViewBindings.findChildViewById(view, R.id.tvSend);
        if (tvSend != null) {
          // The cast requires the layout's top element to be a FrameLayout.
          return new DialogSubdistrictQaCommentBinding((FrameLayout) view, etInput, tvSend);
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSubdistrictQaCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubdistrictQaCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subdistrict_qa_comment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
