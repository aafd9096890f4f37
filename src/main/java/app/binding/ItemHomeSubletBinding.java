/*
 * Keeps typed references to the more button, photo list and title of item_home_sublet, with a
 * LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up moreView, rvPhotos and title in turn and constructs the binding only when all three
 * exist; otherwise it throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;

/**
 * Binding for item_home_sublet: the home card of hot sublets: a title, a more button and the photo
 * row.
 */
public final class ItemHomeSubletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreView;

  /**
   * The photo list in the card; the binding only references it and does not configure it.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView title;

  private ItemHomeSubletBinding(@NonNull LinearLayout rootView, @NonNull TextView moreView, @NonNull
      RecyclerView rvPhotos, @NonNull TextView title) {
    this.rootView = rootView;
    this.moreView = moreView;
    this.rvPhotos = rvPhotos;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built; attaching happens through the addView
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_home_sublet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubletBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    missingId: {
      id = R.id.moreView;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; requires a LinearLayout root.
      return new ItemHomeSubletBinding((LinearLayout) rootView, moreView, rvPhotos, title);
    }
    // The id of the failed lookup, for example title when only it is absent, becomes its
    // package:type/entry name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
