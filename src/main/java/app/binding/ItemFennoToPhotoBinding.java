/*
 * Binds the item_demand_square_photo layout, whose root is a ConstraintLayout, so callers such as
 * list adapters can set its cover and info images and its agent, description, link and score text
 * views. inflate builds the item's view tree and passes the root to bind. bind requires seven
 * child views, including a CommuteCompanyLayout. It returns a binding only when all seven are
 * present, and otherwise throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.CommuteCompanyLayout;
import com.lanmetor.widget.ZfjTextView;

public final class ItemFennoToPhotoBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to ConstraintLayout. getRoot returns it as the
   * item's view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivInfoCard;

  @NonNull
  public final ZfjTextView tvAgentName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvLinkAgent;

  @NonNull
  public final BLTextView tvScore;

  /**
   * Takes the CommuteCompanyLayout alongside the other views in the same order that bind finds
   * them.
   */
  public ItemFennoToPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivInfoCard,
      @NonNull CommuteCompanyLayout layoutAgent, @NonNull ZfjTextView tvAgentName,
      @NonNull TextView tvDesc, @NonNull BLTextView tvLinkAgent, @NonNull BLTextView tvScore) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivInfoCard = ivInfoCard;
    this.tvAgentName = tvAgentName;
    this.tvDesc = tvDesc;
    this.tvLinkAgent = tvLinkAgent;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFennoToPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the inflater returns the item root that bind needs.
    // The parent is used only to resolve the root's layout params, which matters for items placed
    // inside a list.
    View root = inflater.inflate(R.layout.item_demand_square_photo, parent, false);
    // A list adapter normally passes false here and leaves attaching to the list. true calls
    // addView on parent, so parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFennoToPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Labelled block: a null from any lookup breaks out to the error report, and id keeps the id
    // that failed.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivInfoCard;
      ImageView ivInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCard == null) {
        break missingId;
      }

      // The CommuteCompanyLayout must be present for the item to bind. Without it the exception
      // names layoutAgent.
      id = R.id.layoutAgent;
      CommuteCompanyLayout layoutAgent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgent == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      ZfjTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLinkAgent;
      BLTextView tvLinkAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAgent == null) {
        break missingId;
      }

      id = R.id.tvScore;
      BLTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A layout with another root type throws
      // ClassCastException here.
      return new ItemFennoToPhotoBinding((ConstraintLayout) rootView, ivCover, ivInfoCard,
          layoutAgent, tvAgentName, tvDesc, tvLinkAgent, tvScore);
    }
    // The missing view is reported in the package:id/name form built from the id of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
