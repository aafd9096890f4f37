/*
 * Binds a one-view item: a FrameLayout root holding a ZfjTextView. inflate creates the layout and
 * passes it to bind, which throws a NullPointerException naming tvContent if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class PublishQuestionQuickAskItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ZfjTextView tvContent;

  public PublishQuestionQuickAskItemBinding(FrameLayout rootView, ZfjTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PublishQuestionQuickAskItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent gives only layout parameters; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_publish_question_quick_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PublishQuestionQuickAskItemBinding bind(View rootView) {
    int id;
    // With a single lookup, any failure here reports tvContent.
    missingId: {
      id = R.id.tvContent;
      ZfjTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PublishQuestionQuickAskItemBinding((FrameLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
