package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

/**
 * Binding for one question item. Every field is non-null once bind returns.
 */
public final class MyQuestionItemBinding implements g4.a_2 {
  public final ConstraintLayout rootView;

  public final ZfjTextView tvCollectedNumber;

  public final TextView tvQuestion;

  public final ZfjTextView tvSubdistrictName;

  /**
   * tvAction and tvLabel are taken but not stored. bind still needs both ids to exist in
   * item_my_questions.
   */
  public MyQuestionItemBinding(ConstraintLayout rootView, ZfjTextView tvAction,
      ZfjTextView tvCollectedNumber, ZfjTextView tvLabel, TextView tvQuestion,
      ZfjTextView tvSubdistrictName) {
    this.rootView = rootView;
    this.tvCollectedNumber = tvCollectedNumber;
    this.tvQuestion = tvQuestion;
    this.tvSubdistrictName = tvSubdistrictName;
  }

  @Override
  public ConstraintLayout b() {
    return rootView;
  }

  public static MyQuestionItemBinding bind(View rootView) {
    int id;
    // Breaking out leaves id set to the first view that is missing.
    missingId: {
      id = R.id.tvAction;
      ZfjTextView tvAction = (ZfjTextView) g4.b_2.a(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCollectedNumber;
      ZfjTextView tvCollectedNumber = (ZfjTextView) g4.b_2.a(rootView, id);
      if (tvCollectedNumber == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ZfjTextView tvLabel = (ZfjTextView) g4.b_2.a(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = (TextView) g4.b_2.a(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictName;
      ZfjTextView tvSubdistrictName = (ZfjTextView) g4.b_2.a(rootView, id);
      if (tvSubdistrictName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
      // all lookups have passed.
      return new MyQuestionItemBinding((ConstraintLayout) rootView, tvAction, tvCollectedNumber,
          tvLabel, tvQuestion, tvSubdistrictName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MyQuestionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
