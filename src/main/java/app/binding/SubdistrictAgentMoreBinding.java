/*
 * Binds item_subdistrict_agent_list_more, a layout whose only bound view is its FrameLayout root.
 * inflate creates the root detached, optionally attaches it, and wraps it through bind, which
 * looks up no children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrolia.app.R;


public final class SubdistrictAgentMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public SubdistrictAgentMoreBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubdistrictAgentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_subdistrict_agent_list_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubdistrictAgentMoreBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and it reports the
    // parameter name rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a FrameLayout.
    return new SubdistrictAgentMoreBinding((FrameLayout) rootView);
  }
}
