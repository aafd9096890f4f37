/*
 * Binds the message_welcome layout, whose root is a MessageParentLayout holding one TextView. bind
 * looks up the text view under the platform ID android.R.id.text1 rather than an app ID. If that
 * view is absent, bind throws with the ID's name; otherwise both references are stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.MessageParentLayout;

public final class MessageWelcomeBinding implements ViewBinding {
  @NonNull
  public final com.lanmetor.widget.MessageParentLayout rootView;

  @NonNull
  public final TextView text;

  public MessageWelcomeBinding(@NonNull com.lanmetor.widget.MessageParentLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public com.lanmetor.widget.MessageParentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent; addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.message_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this ID comes from android.R, the resource name in any exception is
      // android:id/text1.
      id = android.R.id.text1;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a MessageParentLayout, or the cast throws ClassCastException.
      return new MessageWelcomeBinding((com.lanmetor.widget.MessageParentLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
