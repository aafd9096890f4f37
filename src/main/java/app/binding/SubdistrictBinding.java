/*
 * Binds a section rooted in a BLConstraintLayout that has a map image, a tab layout, a
 * non-scrolling list of nearby details and two action texts. It offers no inflate, so it works
 * only on a view already inflated elsewhere and handed to bind. bind checks seven child ids in a
 * fixed order and throws NullPointerException naming the first one absent. Only after every id is
 * found is the root cast and the binding built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.NoScrollRecyclerView;
import com.lanmetor.widget.ZfjTabLayout;
import com.lanmetor.widget.ZfjTextView;

public final class SubdistrictBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubdistrictMap;

  @NonNull
  public final NoScrollRecyclerView rvAroundDetail;

  @NonNull
  public final ZfjTabLayout zfjTabLayout;

  @NonNull
  public final TextView tvLookUpAgents;

  @NonNull
  public final ZfjTextView tvExpand;

  /**
   * Parameter order is alphabetical by id, matching bind, while the fields are declared in another
   * order; the assignments go by name, so the difference has no effect.
   */
  public SubdistrictBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivSubdistrictMap, @NonNull BLLinearLayout llDetail,
      @NonNull NoScrollRecyclerView rvAroundDetail, @NonNull ZfjTextView tvArroundTitle,
      @NonNull ZfjTextView tvExpand, @NonNull TextView tvLookUpAgents,
      @NonNull ZfjTabLayout zfjTabLayout) {
    this.rootView = rootView;
    this.ivSubdistrictMap = ivSubdistrictMap;
    this.rvAroundDetail = rvAroundDetail;
    this.zfjTabLayout = zfjTabLayout;
    this.tvLookUpAgents = tvLookUpAgents;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Because nothing is inflated here, the caller decides which view is passed; a view of another
   * layout fails at the first required id it lacks.
   */
  @NonNull
  public static SubdistrictBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ivSubdistrictMap;
      ImageView ivSubdistrictMap = ViewBindings.findChildViewById(rootView, id);
      if (ivSubdistrictMap == null) {
        break missingId;
      }

      // A BLLinearLayout is expected under llDetail; a view of another type with that id throws
      // ClassCastException on assignment rather than the missing-view exception.
      id = R.id.llDetail;
      BLLinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.rvAroundDetail;
      NoScrollRecyclerView rvAroundDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvAroundDetail == null) {
        break missingId;
      }

      id = R.id.tvArroundTitle;
      ZfjTextView tvArroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArroundTitle == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      ZfjTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvLookUpAgents;
      TextView tvLookUpAgents = ViewBindings.findChildViewById(rootView, id);
      if (tvLookUpAgents == null) {
        break missingId;
      }

      id = R.id.zfjTabLayout;
      ZfjTabLayout zfjTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (zfjTabLayout == null) {
        break missingId;
      }

      // The cast to BLConstraintLayout comes only after all seven lookups succeed, so a wrong root
      // type shows up as ClassCastException rather than as a missing id.
      return new SubdistrictBinding((BLConstraintLayout) rootView, ivSubdistrictMap, llDetail,
          rvAroundDetail, tvArroundTitle, tvExpand, tvLookUpAgents, zfjTabLayout);
    }
    // id holds the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
