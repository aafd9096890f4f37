/*
 * Binds item_subdistrict_album, a ConstraintLayout item with a portrait image, a rounded
 * subdistrict image, a consult text and description and rent-info texts. inflate creates the root
 * detached, attaches it only on request, and passes it to bind. bind resolves five child ids in a
 * fixed order, throwing a NullPointerException that names the first missing one. After bind
 * returns, a caller fills the item through the public final fields.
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

import com.elvalio.baseui.widget.RoundedImageView;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;


public final class SubdistrictAlbumBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivHeadPortrait;

  /**
   * Typed as RoundedImageView, so the layout's ivSubdistrict element must be that class or a
   * subclass of it for the cast in bind to pass.
   */
  @NonNull
  public final RoundedImageView ivSubdistrict;

  @NonNull
  public final ZfjTextView tvConsult;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRentInfo;

  public SubdistrictAlbumBinding2(@NonNull ConstraintLayout root,
      @NonNull ImageView ivHeadPortrait, @NonNull RoundedImageView ivSubdistrict,
      @NonNull ZfjTextView tvConsult, @NonNull TextView tvDesc, @NonNull TextView tvRentInfo) {
    this.root = root;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivSubdistrict = ivSubdistrict;
    this.tvConsult = tvConsult;
    this.tvDesc = tvDesc;
    this.tvRentInfo = tvRentInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubdistrictAlbumBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; attaching is left to the addView
    // call that follows.
    View root = inflater.inflate(R.layout.item_subdistrict_album, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubdistrictAlbumBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id naming the lookup that failed. For example, if ivHeadPortrait,
    // ivSubdistrict and tvConsult are found but tvDesc is not, the message names tvDesc and
    // tvRentInfo is never searched.
    missingId: {
      id = R.id.ivHeadPortrait;
      ImageView ivHeadPortrait = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.ivSubdistrict;
      // A view with this id that is not a RoundedImageView throws ClassCastException here instead
      // of reaching the missing-view message.
      RoundedImageView ivSubdistrict = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubdistrict == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      ZfjTextView tvConsult = (ZfjTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvRentInfo;
      TextView tvRentInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRentInfo == null) {
        break missingId;
      }

      // The root cast requires item_subdistrict_album's top element to be a ConstraintLayout.
      return new SubdistrictAlbumBinding2((ConstraintLayout) rootView, ivHeadPortrait, ivSubdistrict,
          tvConsult, tvDesc, tvRentInfo);
    }
    // getResourceName turns the int id into package:id/name form so the error shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
