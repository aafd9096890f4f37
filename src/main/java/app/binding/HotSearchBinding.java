/*
 * Binds a hot search item whose whole layout, R.layout.item_hot_search, is a single ZfjTextView.
 * Because the root is the text view, bind does no child lookup, and rootView and textView refer to
 * the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class HotSearchBinding implements ViewBinding {
  @NonNull
  public final ZfjTextView rootView;

  @NonNull
  public final ZfjTextView textView;

  public HotSearchBinding(@NonNull ZfjTextView rootView, @NonNull ZfjTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ZfjTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotSearchBinding bind(@NonNull View rootView) {
    // An explicit check is needed because there is no id lookup here to catch a null root; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ZfjTextView textView = (ZfjTextView) rootView;
    return new HotSearchBinding((ZfjTextView) rootView, textView);
  }
}
