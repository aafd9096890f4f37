/*
 * Binds one list row holding an ImageView, a BLTextView and a ZfjTextView under a ConstraintLayout
 * root. inflate builds the row from its layout and calls bind, which looks up the three views in
 * order, throws a NullPointerException naming the first one absent, and otherwise returns an
 * object whose fields hold them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class QuestionFirstLevelItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivAvatar;

  public final BLTextView tvMessage;

  public final ZfjTextView tvRenterName;

  public QuestionFirstLevelItemBinding(ConstraintLayout rootView, ImageView ivAvatar,
      BLTextView tvMessage, ZfjTextView tvRenterName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
    this.tvRenterName = tvRenterName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QuestionFirstLevelItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies only layout parameters; attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_subdistrict_questions_and_answers_list_first_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionFirstLevelItemBinding bind(View rootView) {
    int id;
    // A failed check breaks past the return with id still set; if ivAvatar is found but tvMessage
    // is not, the message names tvMessage and tvRenterName is never looked up.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      BLTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRenterName;
      ZfjTextView tvRenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRenterName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new QuestionFirstLevelItemBinding((ConstraintLayout) rootView, ivAvatar, tvMessage,
          tvRenterName);
    }
    // The full resource name tells which view id the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
