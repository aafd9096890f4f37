/*
 * Keeps typed references to the area and city text, the close image and the search button of
 * dialog_smart_find_house, with a FrameLayout root. Both inflate overloads inflate the layout and
 * delegate to bind. bind looks up the four children in a fixed order and builds the binding only
 * when every one exists; otherwise it throws with the missing id's name. The constructor is
 * private, so bind is the single path that yields an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;

/**
 * Binding for dialog_smart_find_house: the smart find-house dialog: city and area choices and the
 * search button.
 */
public final class DialogSmartFindHouseBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout root, which bind casts to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView searchButton;

  private DialogSmartFindHouseBinding(@NonNull FrameLayout rootView, @NonNull TextView areaText,
      @NonNull TextView cityText, @NonNull ImageView closeButton, @NonNull TextView searchButton) {
    this.rootView = rootView;
    this.areaText = areaText;
    this.cityText = cityText;
    this.closeButton = closeButton;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no layout params from a parent and nothing
   * attached.
   */
  @NonNull
  public static DialogSmartFindHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartFindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_smart_find_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartFindHouseBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    missingId: {
      id = R.id.areaText;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Lookups run areaText, cityText, closeButton, searchButton, so if both areaText and
      // searchButton are absent only areaText is named. The cast needs a FrameLayout root.
      return new DialogSmartFindHouseBinding((FrameLayout) rootView, areaText, cityText,
          closeButton, searchButton);
    }
    // The id still holds the failing lookup, and getResourceName turns it into a readable
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
