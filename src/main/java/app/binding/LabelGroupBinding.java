/*
 * Gives typed access to a label-group layout whose root is a LinearLayout; callers hand an already
 * built view to bind. bind looks up each child id in order and throws with the resource name of
 * the first one absent. Otherwise it builds the binding from all the found views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.noober.background.view.BLView;
import com.solrolia.app.R;
import com.lanmetor.widget.WordGroupView;
import com.lanmetor.widget.ZfjRadioGroup;
import com.lanmetor.widget.ZfjTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelGroupBinding implements ViewBinding{
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under id rgLabels; wordsGroup below comes from id wordsGroupView.
   */
  @NonNull
  public final ZfjRadioGroup labels;

  @NonNull
  public final WordGroupView wordsGroup;

  /**
   * Parameters follow bind's lookup order. tv70, tv80 and tv90 share one type, so swapping them
   * would compile yet wire the wrong views.
   */
  public LabelGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ZfjRadioGroup labels, @NonNull ZfjTextView tv70, @NonNull ZfjTextView tv80,
      @NonNull ZfjTextView tv90, @NonNull TextView tvLabel, @NonNull BLView viewTopBg,
      @NonNull WordGroupView wordsGroup) {
    this.rootView = rootView;
    this.labels = labels;
    this.wordsGroup = wordsGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view for
    // the report after the block.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rgLabels;
      ZfjRadioGroup rgLabels = ViewBindings.findChildViewById(rootView, id);
      if (rgLabels == null) {
        break missingId;
      }

      id = R.id.tv70;
      ZfjTextView tv70 = ViewBindings.findChildViewById(rootView, id);
      if (tv70 == null) {
        break missingId;
      }

      id = R.id.tv80;
      ZfjTextView tv80 = ViewBindings.findChildViewById(rootView, id);
      if (tv80 == null) {
        break missingId;
      }

      id = R.id.tv90;
      ZfjTextView tv90 = ViewBindings.findChildViewById(rootView, id);
      if (tv90 == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      BLView viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.wordsGroupView;
      WordGroupView wordsGroupView = ViewBindings.findChildViewById(rootView, id);
      if (wordsGroupView == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root of the wrong type surfaces as
      // ClassCastException only when all ids were found.
      return new LabelGroupBinding((LinearLayout) rootView, ivIcon, rgLabels, tv70, tv80, tv90,
          tvLabel, viewTopBg, wordsGroupView);
    }
    // For an absent tv80 the message ends in id/tv80, since getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
