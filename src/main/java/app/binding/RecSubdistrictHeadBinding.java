/*
 * Binds the header item from R.layout.item_rec_subdistrict_head, a ConstraintLayout root with an
 * image and two text views. bind requires ivHeadPortrait, tvRecContent and tvRecTitle in that
 * order, and exposes tvRecContent along with the root.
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

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class RecSubdistrictHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZfjTextView tvRecContent;

  public RecSubdistrictHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadPortrait, @NonNull ZfjTextView tvRecContent,
      @NonNull TextView tvRecTitle) {
    this.rootView = rootView;
    this.tvRecContent = tvRecContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecSubdistrictHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching, so inflate returns the header root for
    // bind to cast.
    View root = inflater.inflate(R.layout.item_rec_subdistrict_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecSubdistrictHeadBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // ivHeadPortrait is checked first, so a layout missing both it and tvRecTitle reports
    // ivHeadPortrait.
    missingId: {
      id = R.id.ivHeadPortrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.tvRecContent;
      ZfjTextView tvRecContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecContent == null) {
        break missingId;
      }

      id = R.id.tvRecTitle;
      TextView tvRecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTitle == null) {
        break missingId;
      }

      // ConstraintLayout cast: a header whose top element has another type throws
      // ClassCastException here.
      return new RecSubdistrictHeadBinding((ConstraintLayout) rootView, ivHeadPortrait,
          tvRecContent, tvRecTitle);
    }
    // getResourceName converts the value left in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
