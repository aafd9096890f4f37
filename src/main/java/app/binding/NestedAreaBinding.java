/*
 * Wraps an already inflated view tree whose root is a ClickableNestedScrollView containing a
 * content LinearLayout, a NoScrollRecyclerView of area groups, a header tip text and a submit text
 * button. There is no inflate method, so the caller must inflate or include the layout itself and
 * pass its root to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.ClickableNestedScrollView;
import com.lanmetor.widget.NoScrollRecyclerView;
import com.lanmetor.widget.ZfjTextView;


public final class NestedAreaBinding implements ViewBinding {
  @NonNull
  public final ClickableNestedScrollView root;

  @NonNull
  public final LinearLayout llContent;

  /**
   * A NoScrollRecyclerView placed inside the nested scroll root, so scrolling is handled by the
   * root rather than by this list.
   */
  @NonNull
  public final NoScrollRecyclerView rvAreaGroups;

  @NonNull
  public final ZfjTextView tvHeadTips;

  @NonNull
  public final BLTextView tvSubmit;

  public NestedAreaBinding(@NonNull ClickableNestedScrollView root,
      @NonNull LinearLayout llContent, @NonNull NoScrollRecyclerView rvAreaGroups,
      @NonNull ZfjTextView tvHeadTips, @NonNull BLTextView tvSubmit) {
    this.root = root;
    this.llContent = llContent;
    this.rvAreaGroups = rvAreaGroups;
    this.tvHeadTips = tvHeadTips;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ClickableNestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static NestedAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is assigned before each lookup, so a break carries the id that failed; for example, a
    // missing tvHeadTips after llContent and rvAreaGroups are found is reported as tvHeadTips.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvAreaGroups;
      NoScrollRecyclerView rvAreaGroups = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAreaGroups == null) {
        break missingId;
      }

      id = R.id.tvHeadTips;
      ZfjTextView tvHeadTips = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTips == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the ClickableNestedScrollView itself, not
      // a parent that contains it.
      return new NestedAreaBinding((ClickableNestedScrollView) rootView, llContent, rvAreaGroups,
          tvHeadTips, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
