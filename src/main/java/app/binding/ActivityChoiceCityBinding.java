/*
 * Wraps the city-choice screen's inflated layout and gives typed access to its hot-city list and
 * current-city text. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up five child IDs in a fixed order and throws at the first one missing, so the constructor
 * runs only after all five are found. Only rootView, hotCityList and currentCity are kept, and
 * they are final, so they do not change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;
import com.lanmetor.widget.ZfjToolbar;

public final class ActivityChoiceCityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hotCityList;

  @NonNull
  public final ZfjTextView currentCity;

  /**
   * Receives every view bind found, in lookup order; toolBar and the two title views must exist
   * for bind to succeed but get no field here.
   */
  public ActivityChoiceCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hotCityList, @NonNull ZfjToolbar toolBar,
      @NonNull ZfjTextView currentCity, @NonNull ZfjTextView titleCurrentCity,
      @NonNull ZfjTextView titleHotCity) {
    this.rootView = rootView;
    this.hotCityList = hotCityList;
    this.currentCity = currentCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params from the
    // parent, and attaching is done separately below; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_choice_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceCityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID not found; e.g. with
    // rvHotCity present and toolBar absent, id is R.id.toolBar when the throw below runs.
    missingId: {
      id = R.id.rvHotCity;
      // The result is cast to the declared type on assignment, so a view of an unrelated class
      // under this ID throws ClassCastException instead of breaking out.
      RecyclerView hotCityList = ViewBindings.findChildViewById(rootView, id);
      if (hotCityList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ZfjToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentCity;
      ZfjTextView currentCity = ViewBindings.findChildViewById(rootView, id);
      if (currentCity == null) {
        break missingId;
      }

      id = R.id.tvTitleCurrentCity;
      ZfjTextView titleCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (titleCurrentCity == null) {
        break missingId;
      }

      id = R.id.tvTitleHotCity;
      ZfjTextView titleHotCity = ViewBindings.findChildViewById(rootView, id);
      if (titleHotCity == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChoiceCityBinding((ConstraintLayout) rootView, hotCityList, toolBar,
          currentCity, titleCurrentCity, titleHotCity);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its package:id/name
    // form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
