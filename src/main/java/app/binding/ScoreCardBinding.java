/*
 * Binds an already inflated score card whose root is a BLConstraintLayout, exposing its ability
 * view, item list and score text. bind looks up five children in order and builds the holder only
 * when each is found. tvScoreLabel and viewTopBg are required even though the holder keeps fields
 * for just abilityView, rvItems and tvScore. A missing child produces a NullPointerException with
 * its resource name, and a root of another type fails with ClassCastException after all lookups.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.solrolia.app.R;
import com.lanmetor.widget.AbilityView;
import com.lanmetor.widget.NoScrollRecyclerView;
import com.lanmetor.widget.ZfjTextView;

public final class ScoreCardBinding implements ViewBinding {
  public final BLConstraintLayout rootView;

  public final AbilityView abilityView;

  public final NoScrollRecyclerView rvItems;

  public final ZfjTextView tvScore;

  public ScoreCardBinding(BLConstraintLayout rootView, AbilityView abilityView,
      NoScrollRecyclerView rvItems, ZfjTextView tvScore, ZfjTextView tvScoreLabel,
      BLView viewTopBg) {
    this.rootView = rootView;
    this.abilityView = abilityView;
    this.rvItems = rvItems;
    this.tvScore = tvScore;
  }

  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: with abilityView present but rvItems absent, id is left at R.id.rvItems and the
   * remaining three lookups are skipped.
   */
  public static ScoreCardBinding bind(View rootView) {
    int id;
    // Breaking out leaves id set to the first view that is missing.
    missingId: {
      id = R.id.abilityView;
      AbilityView abilityView = (AbilityView) ViewBindings.findChildViewById(rootView, id);
      if (abilityView == null) {
        break missingId;
      }

      id = R.id.rvItems;
      NoScrollRecyclerView rvItems = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvScore;
      ZfjTextView tvScore = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreLabel;
      ZfjTextView tvScoreLabel = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      // viewTopBg is checked last, so it is reported only when the other four children are
      // present.
      id = R.id.viewTopBg;
      BLView viewTopBg = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      return new ScoreCardBinding((BLConstraintLayout) rootView, abilityView, rvItems, tvScore,
          tvScoreLabel, viewTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
