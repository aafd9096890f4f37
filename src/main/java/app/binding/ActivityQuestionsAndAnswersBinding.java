/*
 * Holds typed references to the share button, tab strip and pager of
 * activity_questions_and_answers. Both inflate forms end in bind, which checks that each child
 * exists before building the binding. A missing child stops construction with an exception, so a
 * binding that exists always has all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solrolia.app.R;

/**
 * Binding for activity_questions_and_answers: the my-questions-and-answers screen: tabs, their
 * pager and the share button.
 */
public final class ActivityQuestionsAndAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reachable only through bind, which has already looked up all three children.
   */
  private ActivityQuestionsAndAnswersBinding(@NonNull LinearLayout rootView, @NonNull TextView
      shareButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsAndAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsAndAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout
    // root that bind expects. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_questions_and_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsAndAnswersBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, and id then names it.
    int id;
    // Children are looked up in the order shareButton, tabLayout, viewPager; if both tabLayout and
    // viewPager are missing, only tabLayout is named.
    missingId: {
      id = R.id.shareButton;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of this layout.
      return new ActivityQuestionsAndAnswersBinding((LinearLayout) rootView, shareButton, tabLayout,
          viewPager);
    }
    // The resource name is the full package:id/entry string of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
