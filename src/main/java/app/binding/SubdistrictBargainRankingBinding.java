/*
 * Binds the item_subdistrict_bargain_ranking layout, a FrameLayout holding call and chat icons, a
 * TriangleView, a BLTextView message and two ZfjTextView numbers. inflate builds the tree and
 * passes it to bind, which resolves six children in order. Those ids come from this app's R class,
 * except one from another library's R class. bind throws with the name of the first child that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.TriangleView;
import com.lanmetor.widget.ZfjTextView;

/**
 * View binding for the item_subdistrict_bargain_ranking layout, rooted at a {@link FrameLayout}.
 */
public final class SubdistrictBargainRankingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final IconView iconCall;

  @NonNull
  public final IconView iconChat;

  @NonNull
  public final ZfjTextView tvBargainNumber;

  @NonNull
  public final BLTextView tvMessage;

  @NonNull
  public final ZfjTextView tvNumber;

  public SubdistrictBargainRankingBinding(@NonNull FrameLayout root, @NonNull IconView iconCall,
      @NonNull IconView iconChat, @NonNull TriangleView triangle,
      @NonNull ZfjTextView tvBargainNumber, @NonNull BLTextView tvMessage,
      @NonNull ZfjTextView tvNumber) {
    this.root = root;
    this.iconCall = iconCall;
    this.iconChat = iconChat;
    this.tvBargainNumber = tvBargainNumber;
    this.tvMessage = tvMessage;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubdistrictBargainRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_subdistrict_bargain_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubdistrictBargainRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so the throw below reports the view that was absent, not
      // the last one found.
      id = R.id.iconCall;
      IconView iconCall = ViewBindings.findChildViewById(rootView, R.id.iconCall);
      if (iconCall == null) {
        break missingId;
      }

      id = R.id.iconChat;
      IconView iconChat = ViewBindings.findChildViewById(rootView, R.id.iconChat);
      if (iconChat == null) {
        break missingId;
      }

      // The triangle id comes from the IM kit's resources
      id = io.rong.imkit.R.id.triangle;
      // Both the recorded id and the lookup use the library's R class, so the layout must tag the
      // triangle with that same id for this step to pass.
      TriangleView triangle = ViewBindings.findChildViewById(rootView, io.rong.imkit.R.id.triangle);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.tvBargainNumber;
      ZfjTextView tvBargainNumber = ViewBindings.findChildViewById(rootView, R.id.tvBargainNumber);
      if (tvBargainNumber == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      BLTextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      ZfjTextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tvNumber);
      if (tvNumber == null) {
        break missingId;
      }

      // Only reached after all six ids resolved; the FrameLayout cast is the final check and fails
      // with a ClassCastException instead of the missing-view message.
      return new SubdistrictBargainRankingBinding((FrameLayout) rootView, iconCall, iconChat,
          triangle, tvBargainNumber, tvMessage, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name held in id; for example, when tvNumber alone is
    // absent, it names tvNumber, since that is the last lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
