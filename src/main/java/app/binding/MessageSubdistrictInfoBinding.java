/*
 * Binds the message_subdistrict_info layout, whose root is a MessageParentLayout, exposing an
 * agents list and three text views. inflate builds the tree and passes the root to bind. bind
 * finds the four children by id in order, and the first one that is missing is named in the
 * exception instead of a binding being returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.MessageParentLayout;
import com.lanmetor.widget.ZfjTextView;

public final class MessageSubdistrictInfoBinding implements ViewBinding {
  /**
   * This is the same object given to bind, cast to MessageParentLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  public final MessageParentLayout rootView;

  @NonNull
  public final RecyclerView rvAgents;

  @NonNull
  public final ZfjTextView tvGetMoreAgents;

  @NonNull
  public final TextView tvSubdistrictDesc;

  @NonNull
  public final ZfjTextView tvSubdistrictName;

  public MessageSubdistrictInfoBinding(@NonNull MessageParentLayout rootView,
      @NonNull RecyclerView rvAgents, @NonNull ZfjTextView tvGetMoreAgents,
      @NonNull TextView tvSubdistrictDesc, @NonNull ZfjTextView tvSubdistrictName) {
    this.rootView = rootView;
    this.rvAgents = rvAgents;
    this.tvGetMoreAgents = tvGetMoreAgents;
    this.tvSubdistrictDesc = tvSubdistrictDesc;
    this.tvSubdistrictName = tvSubdistrictName;
  }

  @Override
  @NonNull
  public MessageParentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSubdistrictInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives this layout's root. The parent supplies only layout
    // params unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.message_subdistrict_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSubdistrictInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The labelled block lets any failed lookup break straight to the error report, with id still
    // naming that lookup.
    missingId: {
      id = R.id.rvAgents;
      RecyclerView rvAgents = ViewBindings.findChildViewById(rootView, id);
      if (rvAgents == null) {
        break missingId;
      }

      id = R.id.tvGetMoreAgents;
      ZfjTextView tvGetMoreAgents = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMoreAgents == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictDesc;
      TextView tvSubdistrictDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrictDesc == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictName;
      ZfjTextView tvSubdistrictName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrictName == null) {
        break missingId;
      }

      // The root must be a MessageParentLayout, or this cast throws ClassCastException even though
      // all four children were found.
      return new MessageSubdistrictInfoBinding((MessageParentLayout) rootView, rvAgents,
          tvGetMoreAgents, tvSubdistrictDesc, tvSubdistrictName);
    }
    // The failed id is reported in package:id/name form. For example, if both tvGetMoreAgents and
    // tvSubdistrictName are missing, tvGetMoreAgents is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
