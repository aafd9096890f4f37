/*
 * Binds message_today_new_houses, a ConstraintLayout root holding an ImageView with ID bgTop and a
 * NoScrollRecyclerView. inflate creates the view and passes it to bind. bind checks bgTop and then
 * rvHouses and throws with the first missing ID. Only rvHouses and the root are stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.NoScrollRecyclerView;

public final class MessageTodayNewHousesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NoScrollRecyclerView rvHouses;

  /**
   * bgTop is passed in because bind requires it to exist, but only rvHouses is stored.
   */
  public MessageTodayNewHousesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTop, @NonNull NoScrollRecyclerView rvHouses) {
    this.rootView = rootView;
    this.rvHouses = rvHouses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTodayNewHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the inflater never attaches on its own here.
    View root = inflater.inflate(R.layout.message_today_new_houses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTodayNewHousesBinding bind(@NonNull View rootView) {
    int id;
    // bgTop is checked first, so if both views are missing the message names bgTop.
    missingId: {
      id = R.id.bgTop;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.rvHouses;
      // The result is cast to NoScrollRecyclerView on assignment, so a view of another class under
      // rvHouses throws ClassCastException.
      NoScrollRecyclerView rvHouses = ViewBindings.findChildViewById(rootView, id);
      if (rvHouses == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new MessageTodayNewHousesBinding((ConstraintLayout) rootView, bgTop, rvHouses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
