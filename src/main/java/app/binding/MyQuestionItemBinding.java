/*
 * Binds the my-questions list item layout to typed views for the collected count, question text
 * and subdistrict name. inflate creates item_my_questions and passes it to bind. bind requires
 * five children, tvAction and tvLabel included, before building the holder, and names the first
 * missing one in the thrown NullPointerException. The fields hold three of the five looked-up
 * views, so tvAction and tvLabel are reachable only through the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class MyQuestionItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ZfjTextView tvCollectedNumber;

  public final TextView tvQuestion;

  public final ZfjTextView tvSubdistrictName;

  public MyQuestionItemBinding(ConstraintLayout rootView, ZfjTextView tvAction,
      ZfjTextView tvCollectedNumber, ZfjTextView tvLabel, TextView tvQuestion,
      ZfjTextView tvSubdistrictName) {
    this.rootView = rootView;
    this.tvCollectedNumber = tvCollectedNumber;
    this.tvQuestion = tvQuestion;
    this.tvSubdistrictName = tvSubdistrictName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each cast must match the class declared in the layout; tvQuestion is a plain TextView while
   * its neighbours are ZfjTextView, and a mismatch throws ClassCastException rather than the
   * missing-view error.
   */
  public static MyQuestionItemBinding bind(View rootView) {
    int id;
    // Breaking out leaves id set to the first view that is missing.
    missingId: {
      // tvAction is checked first, so it is the one reported when several views are absent.
      id = R.id.tvAction;
      ZfjTextView tvAction = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCollectedNumber;
      ZfjTextView tvCollectedNumber = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectedNumber == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ZfjTextView tvLabel = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictName;
      ZfjTextView tvSubdistrictName = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrictName == null) {
        break missingId;
      }

      return new MyQuestionItemBinding((ConstraintLayout) rootView, tvAction, tvCollectedNumber,
          tvLabel, tvQuestion, tvSubdistrictName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MyQuestionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_my_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
