/*
 * Binds the fragment_message layout, a LinearLayout root containing a fragment container, a login
 * placeholder layout and a login text view. inflate creates the root detached, attaches it on
 * request, and passes it to bind. bind requires all three ids to be present, checked in that
 * order, before it constructs the binding. The binding keeps the root and the login text view as
 * public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;


public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BLTextView tvLogin;

  public MessageFragmentBinding(@NonNull LinearLayout root,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull LinearLayout llLoginPlaceHolder, @NonNull BLTextView tvLogin) {
    this.root = root;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent as false so it only uses parent for layout params; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run fragmentContainerView first, then llLoginPlaceHolder, then tvLogin; the first
    // null ends the block with id naming that view.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.llLoginPlaceHolder;
      LinearLayout llLoginPlaceHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoginPlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      BLTextView tvLogin = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root cast requires fragment_message's top element to be a LinearLayout.
      return new MessageFragmentBinding((LinearLayout) rootView, fragmentContainerView,
          llLoginPlaceHolder, tvLogin);
    }
    // The resource name replaces the raw int id so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
