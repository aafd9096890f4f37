package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalio.baseui.widget.RoundedImageView;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

import g4.a_2;
import g4.b_2;

/**
 * Holds the views of R.layout.item_subdistrict_album. The root must be a ConstraintLayout, and all
 * five ids must be found.
 */
public final class SubdistrictAlbumBinding2 implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivHeadPortrait;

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
  public ConstraintLayout b() {
    return root;
  }

  @NonNull
  public static SubdistrictAlbumBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root reaches bind. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_subdistrict_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubdistrictAlbumBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivHeadPortrait;
      ImageView ivHeadPortrait = (ImageView) b_2.a(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      // The cast requires this view to be a RoundedImageView. Another ImageView type under this id
      // throws ClassCastException rather than the missing-view error.
      id = R.id.ivSubdistrict;
      RoundedImageView ivSubdistrict = (RoundedImageView) b_2.a(rootView, id);
      if (ivSubdistrict == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      ZfjTextView tvConsult = (ZfjTextView) b_2.a(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) b_2.a(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvRentInfo;
      TextView tvRentInfo = (TextView) b_2.a(rootView, id);
      if (tvRentInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new SubdistrictAlbumBinding2((ConstraintLayout) rootView, ivHeadPortrait, ivSubdistrict,
          tvConsult, tvDesc, tvRentInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
