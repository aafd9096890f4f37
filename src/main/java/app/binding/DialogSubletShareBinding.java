/*
 * Binds a share-card dialog layout: a rounded content container with cover and QR-code images,
 * plus hire-way, monthly-rent, subdistrict-name and save texts. inflate builds the tree and passes
 * its root to bind. bind requires twelve child IDs, including a top background image, two linear
 * layouts, and tips and title texts that the binding does not expose. The first null lookup ends
 * the chain and produces a NullPointerException naming that ID. Only the three-argument inflate is
 * offered, so callers always choose the parent and the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.CutRadiusConstraintLayout;
import com.lanmetor.widget.ZfjTextView;

public final class DialogSubletShareBinding implements ViewBinding {
  /**
   * The rounded content container, typed as the project's CutRadiusConstraintLayout rather than a
   * plain ConstraintLayout.
   */
  @NonNull
  public final CutRadiusConstraintLayout clContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ZfjTextView tvHireWay;

  @NonNull
  public final ZfjTextView tvMonthRent;

  @NonNull
  public final ZfjTextView tvSave;

  @NonNull
  public final ZfjTextView tvSubdistrictName;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Receives all twelve children plus the root, and keeps the root and seven children. The
   * background image, both linear layouts, tips and title are dropped after bind has confirmed
   * they exist.
   */
  public DialogSubletShareBinding(@NonNull ConstraintLayout root,
      @NonNull CutRadiusConstraintLayout clContent, @NonNull ImageView ivBackgroundTop,
      @NonNull ImageView ivCover, @NonNull ImageView ivQrcode, @NonNull BLLinearLayout llContent,
      @NonNull LinearLayout llTitle, @NonNull ZfjTextView tvHireWay,
      @NonNull ZfjTextView tvMonthRent, @NonNull ZfjTextView tvSave,
      @NonNull ZfjTextView tvSubdistrictName, @NonNull TextView tvTips,
      @NonNull ZfjTextView tvTitle) {
    this.root = root;
    this.clContent = clContent;
    this.ivCover = ivCover;
    this.ivQrcode = ivQrcode;
    this.tvHireWay = tvHireWay;
    this.tvMonthRent = tvMonthRent;
    this.tvSave = tvSave;
    this.tvSubdistrictName = tvSubdistrictName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSubletShareBinding bind(@NonNull View view) {
    int id;
    // Lookups run in the same order as the constructor parameters. For example, if the QR-code
    // image is absent, id is R.id.ivQrcode when the block exits, and the eight later lookups are
    // skipped.
    missingId: {
      id = R.id.clContent;
      CutRadiusConstraintLayout clContent = ViewBindings.findChildViewById(view, R.id.clContent);
      if (clContent != null) {
        id = R.id.ivBackgroundTop;
        ImageView ivBackgroundTop = ViewBindings.findChildViewById(view, R.id.ivBackgroundTop);
        if (ivBackgroundTop != null) {
          id = R.id.ivCover;
          ImageView ivCover = ViewBindings.findChildViewById(view, R.id.ivCover);
          if (ivCover != null) {
            id = R.id.ivQrcode;
            ImageView ivQrcode = ViewBindings.findChildViewById(view, R.id.ivQrcode);
            if (ivQrcode != null) {
              id = R.id.llContent;
              // llContent must be a BLLinearLayout, while llTitle only needs to be a LinearLayout,
              // so the two checks differ in how narrow the expected type is.
              BLLinearLayout llContent = ViewBindings.findChildViewById(view, R.id.llContent);
              if (llContent != null) {
                id = R.id.llTitle;
                LinearLayout llTitle = ViewBindings.findChildViewById(view, R.id.llTitle);
                if (llTitle != null) {
                  id = R.id.tvHireWay;
                  ZfjTextView tvHireWay = ViewBindings.findChildViewById(view, R.id.tvHireWay);
                  if (tvHireWay != null) {
                    id = R.id.tvMonthRent;
                    ZfjTextView tvMonthRent = ViewBindings.findChildViewById(view, R.id.tvMonthRent);
                    if (tvMonthRent != null) {
                      id = R.id.tvSave;
                      ZfjTextView tvSave = ViewBindings.findChildViewById(view, R.id.tvSave);
                      if (tvSave != null) {
                        id = R.id.tvSubdistrictName;
                        ZfjTextView tvSubdistrictName = ViewBindings.findChildViewById(view, R.id.tvSubdistrictName);
                        if (tvSubdistrictName != null) {
                          id = R.id.tvTips;
                          TextView tvTips = ViewBindings.findChildViewById(view, R.id.tvTips);
                          if (tvTips != null) {
                            id = R.id.tvTitle;
                            ZfjTextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (tvTitle != null) {
                              // Reached only when all twelve lookups are non-null. The cast
                              // requires a ConstraintLayout at the top of the layout.
                              return new DialogSubletShareBinding((ConstraintLayout) view, clContent, ivBackgroundTop, ivCover, ivQrcode, llContent, llTitle, tvHireWay, tvMonthRent, tvSave, tvSubdistrictName, tvTips, tvTitle);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Runs only when some lookup failed, and turns the recorded ID into its package:type/entry
    // name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSubletShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens just below, and only when the
    // flag is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sublet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
