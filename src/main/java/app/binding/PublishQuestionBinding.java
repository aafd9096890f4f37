/*
 * Binds a screen layout holding an EditText, a PhotoGridView, a NoScrollRecyclerView, a BLTextView
 * and several text views under a LinearLayout root. The one-argument inflate passes no parent;
 * both overloads end in bind, which looks up ten views in order and throws a NullPointerException
 * on the first one absent. rlContent is required by bind but not kept as a field, so the layout
 * must still contain it. getRoot returns the LinearLayout for use as the screen's content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.baseui.widget.PhotoGridView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.NoScrollRecyclerView;
import com.lanmetor.widget.ZfjTextView;

public final class PublishQuestionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText etContent;

  public final PhotoGridView photoGridView;

  public final NoScrollRecyclerView rvRequirement;

  public final TextView tvContentNum;

  public final ZfjTextView tvItemName;

  public final ZfjTextView tvQuickAsk;

  public final ZfjTextView tvRentRequirement;

  public final ZfjTextView tvSelectedArea;

  public final BLTextView tvSubmit;

  /**
   * Parameters follow bind's lookup order, rlContent included; all but rlContent are assigned to
   * fields.
   */
  public PublishQuestionBinding(LinearLayout rootView, EditText etContent,
      PhotoGridView photoGridView, BLLinearLayout rlContent, NoScrollRecyclerView rvRequirement,
      TextView tvContentNum, ZfjTextView tvItemName, ZfjTextView tvQuickAsk,
      ZfjTextView tvRentRequirement, ZfjTextView tvSelectedArea, BLTextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.photoGridView = photoGridView;
    this.rvRequirement = rvRequirement;
    this.tvContentNum = tvContentNum;
    this.tvItemName = tvItemName;
    this.tvQuickAsk = tvQuickAsk;
    this.tvRentRequirement = tvRentRequirement;
    this.tvSelectedArea = tvSelectedArea;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout attributes produce no layout parameters, which suits a view
   * that will be set as a whole screen's content.
   */
  public static PublishQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PublishQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent lends only layout parameters here; addView below attaches once when requested and
    // fails if parent is null.
    View root = inflater.inflate(R.layout.activity_publish_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PublishQuestionBinding bind(View rootView) {
    int id;
    // Each failed check breaks past the return leaving id at the missing entry; if etContent is
    // found but photoGridView is not, the message names photoGridView and none of the later views
    // are looked up.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.photoGridView;
      PhotoGridView photoGridView = ViewBindings.findChildViewById(rootView, id);
      if (photoGridView == null) {
        break missingId;
      }

      id = R.id.rlContent;
      BLLinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rvRequirement;
      NoScrollRecyclerView rvRequirement = ViewBindings.findChildViewById(rootView, id);
      if (rvRequirement == null) {
        break missingId;
      }

      // The requested type must match the view in the layout; a view with this id of another type
      // throws ClassCastException on assignment rather than the missing-view error.
      id = R.id.tvContentNum;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      ZfjTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvQuickAsk;
      ZfjTextView tvQuickAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAsk == null) {
        break missingId;
      }

      id = R.id.tvRentRequirement;
      ZfjTextView tvRentRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvRentRequirement == null) {
        break missingId;
      }

      id = R.id.tvSelectedArea;
      ZfjTextView tvSelectedArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedArea == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Four ZfjTextView arguments sit side by side, so a swap would compile; the order must match
      // the constructor. The cast throws ClassCastException if the root is not a LinearLayout.
      return new PublishQuestionBinding((LinearLayout) rootView, etContent, photoGridView, rlContent,
          rvRequirement, tvContentNum, tvItemName, tvQuickAsk, tvRentRequirement, tvSelectedArea,
          tvSubmit);
    }
    // The message uses the full resource name of the missing id, naming the view the layout no
    // longer provides.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
