/*
 * Gives typed access to a small label layout: a BLFrameLayout root with a single TextView found
 * under id tvText. Callers either call inflate, which builds the view and passes it to bind, or
 * call bind on a view that already exists. bind does the lookup and throws, naming the id, when
 * the text view is absent.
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

import com.noober.background.view.BLFrameLayout;
import com.solrolia.app.R;

public final class GoldAgentFilterLabelBinding implements ViewBinding{
  @NonNull
  public final BLFrameLayout rootView;

  @NonNull
  public final TextView text;

  public GoldAgentFilterLabelBinding(@NonNull BLFrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldAgentFilterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout params, while false
    // leaves attaching to the flag check below.
    View root = inflater.inflate(R.layout.item_gold_agent_filter_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldAgentFilterLabelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tvText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new GoldAgentFilterLabelBinding((BLFrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
