/*
 * Gives typed access to a row with a ShapeableImageView avatar and three text views under a
 * LinearLayout. Both inflate overloads end in bind, which finds the four views in order and throws
 * a NullPointerException naming the first one absent. getRoot returns the LinearLayout so the
 * caller can place the row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class NearbyAgentItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ShapeableImageView ivAvatar;

  public final TextView tvAgentName;

  public final ZfjTextView tvConsult;

  public final TextView tvDistance;

  public NearbyAgentItemBinding(LinearLayout rootView,
      ShapeableImageView ivAvatar, TextView tvAgentName, ZfjTextView tvConsult,
      TextView tvDistance) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAgentName = tvAgentName;
    this.tvConsult = tvConsult;
    this.tvDistance = tvDistance;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflater builds no layout parameters from the root's layout
   * attributes; whatever container later receives the view decides them.
   */
  public static NearbyAgentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NearbyAgentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching happens below, once, and only if
    // parent is non-null.
    View root = inflater.inflate(R.layout.item_neayby_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NearbyAgentItemBinding bind(View rootView) {
    int id;
    // Each failed check breaks past the return with id still set; if ivAvatar and tvAgentName are
    // found but tvConsult is not, the message names tvConsult and tvDistance is never looked up.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      ZfjTextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Argument order must match the constructor, where two TextView parameters could be swapped
      // without a compile error; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new NearbyAgentItemBinding((LinearLayout) rootView, ivAvatar,
          tvAgentName, tvConsult, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
