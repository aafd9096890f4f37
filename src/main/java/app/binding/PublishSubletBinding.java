/*
 * Binds content_publish_sublet, a LinearLayout form with four EditText inputs, a PhotoGridView,
 * three ZfjTextView fields, two BLTextView type options and six TextView titles and counters.
 * inflate builds the tree from R.layout.content_publish_sublet and hands it to bind, which looks
 * up sixteen children in a fixed order. The first absent id ends the lookups and is reported by
 * resource name in a NullPointerException. The binding is created only when all sixteen exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.baseui.widget.PhotoGridView;
import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

/**
 * View binding for the content_publish_sublet layout, rooted at a {@link LinearLayout}.
 */
public final class PublishSubletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etMonthRent;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etRentDesc;

  @NonNull
  public final EditText etWechatNumber;

  @NonNull
  public final PhotoGridView photoGridViewHousePhotos;

  @NonNull
  public final ZfjTextView tvArea;

  @NonNull
  public final ZfjTextView tvCity;

  @NonNull
  public final ZfjTextView tvHireWay;

  @NonNull
  public final TextView tvRentDescWordCount;

  @NonNull
  public final TextView tvSubdistrictName;

  @NonNull
  public final BLTextView tvTypeFindMate;

  @NonNull
  public final BLTextView tvTypeSublet;

  /**
   * Parameters after root are in alphabetical id order, the same sequence bind resolves them in,
   * which keeps the long call at the end of bind aligned with this signature.
   */
  public PublishSubletBinding(@NonNull LinearLayout root, @NonNull EditText etMonthRent,
      @NonNull EditText etPhoneNumber, @NonNull EditText etRentDesc,
      @NonNull EditText etWechatNumber, @NonNull PhotoGridView photoGridViewHousePhotos,
      @NonNull ZfjTextView tvArea, @NonNull ZfjTextView tvCity, @NonNull ZfjTextView tvHireWay,
      @NonNull TextView tvPhoneNumberTitle, @NonNull TextView tvRentDescWordCount,
      @NonNull TextView tvRentTitle, @NonNull TextView tvSubdistrictName,
      @NonNull TextView tvSubdistrictNameTitle, @NonNull BLTextView tvTypeFindMate,
      @NonNull BLTextView tvTypeSublet, @NonNull TextView tvWechatNumberTitle) {
    this.root = root;
    this.etMonthRent = etMonthRent;
    this.etPhoneNumber = etPhoneNumber;
    this.etRentDesc = etRentDesc;
    this.etWechatNumber = etWechatNumber;
    this.photoGridViewHousePhotos = photoGridViewHousePhotos;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvHireWay = tvHireWay;
    this.tvRentDescWordCount = tvRentDescWordCount;
    this.tvSubdistrictName = tvSubdistrictName;
    this.tvTypeFindMate = tvTypeFindMate;
    this.tvTypeSublet = tvTypeSublet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublishSubletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the attach below is a plain addView on
    // it.
    View root = inflater.inflate(R.layout.content_publish_sublet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishSubletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so at the throw id names the view that failed; with sixteen
    // steps, a message naming tvHireWay means the seven lookups before it succeeded.
    missingId: {
      id = R.id.etMonthRent;
      EditText etMonthRent = ViewBindings.findChildViewById(rootView, R.id.etMonthRent);
      if (etMonthRent == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.etPhoneNumber);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etRentDesc;
      EditText etRentDesc = ViewBindings.findChildViewById(rootView, R.id.etRentDesc);
      if (etRentDesc == null) {
        break missingId;
      }

      id = R.id.etWechatNumber;
      EditText etWechatNumber = ViewBindings.findChildViewById(rootView, R.id.etWechatNumber);
      if (etWechatNumber == null) {
        break missingId;
      }

      // The assignment casts whatever view carries this id to PhotoGridView, so a different widget
      // under photoGridViewHousePhotos fails with a ClassCastException rather than the
      // missing-view message.
      id = R.id.photoGridViewHousePhotos;
      PhotoGridView photoGridViewHousePhotos = ViewBindings.findChildViewById(rootView, R.id.photoGridViewHousePhotos);
      if (photoGridViewHousePhotos == null) {
        break missingId;
      }

      id = R.id.tvArea;
      ZfjTextView tvArea = ViewBindings.findChildViewById(rootView, R.id.tvArea);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCity;
      ZfjTextView tvCity = ViewBindings.findChildViewById(rootView, R.id.tvCity);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvHireWay;
      ZfjTextView tvHireWay = ViewBindings.findChildViewById(rootView, R.id.tvHireWay);
      if (tvHireWay == null) {
        break missingId;
      }

      // Title views such as tvPhoneNumberTitle are required as strictly as the input fields, so
      // removing one from the layout makes bind throw.
      id = R.id.tvPhoneNumberTitle;
      TextView tvPhoneNumberTitle = ViewBindings.findChildViewById(rootView, R.id.tvPhoneNumberTitle);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvRentDescWordCount;
      TextView tvRentDescWordCount = ViewBindings.findChildViewById(rootView, R.id.tvRentDescWordCount);
      if (tvRentDescWordCount == null) {
        break missingId;
      }

      id = R.id.tvRentTitle;
      TextView tvRentTitle = ViewBindings.findChildViewById(rootView, R.id.tvRentTitle);
      if (tvRentTitle == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictName;
      TextView tvSubdistrictName = ViewBindings.findChildViewById(rootView, R.id.tvSubdistrictName);
      if (tvSubdistrictName == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictNameTitle;
      TextView tvSubdistrictNameTitle = ViewBindings.findChildViewById(rootView, R.id.tvSubdistrictNameTitle);
      if (tvSubdistrictNameTitle == null) {
        break missingId;
      }

      // tvTypeFindMate and tvTypeSublet must both exist; bind fails if the layout keeps only one
      // of the two type options.
      id = R.id.tvTypeFindMate;
      BLTextView tvTypeFindMate = ViewBindings.findChildViewById(rootView, R.id.tvTypeFindMate);
      if (tvTypeFindMate == null) {
        break missingId;
      }

      id = R.id.tvTypeSublet;
      BLTextView tvTypeSublet = ViewBindings.findChildViewById(rootView, R.id.tvTypeSublet);
      if (tvTypeSublet == null) {
        break missingId;
      }

      // tvWechatNumberTitle is the final lookup; if the message names it, the fifteen earlier ids
      // were all found.
      id = R.id.tvWechatNumberTitle;
      TextView tvWechatNumberTitle = ViewBindings.findChildViewById(rootView, R.id.tvWechatNumberTitle);
      if (tvWechatNumberTitle == null) {
        break missingId;
      }

      // Reached only with all sixteen references non-null; the cast of the root to LinearLayout is
      // the last check and happens after every lookup.
      return new PublishSubletBinding((LinearLayout) rootView, etMonthRent, etPhoneNumber,
          etRentDesc, etWechatNumber, photoGridViewHousePhotos, tvArea, tvCity, tvHireWay,
          tvPhoneNumberTitle, tvRentDescWordCount, tvRentTitle, tvSubdistrictName,
          tvSubdistrictNameTitle, tvTypeFindMate, tvTypeSublet, tvWechatNumberTitle);
    }
    // getResourceName returns the package:type/entry form, for example com.solrolia.app:id/tvArea,
    // so the message shows the XML id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a form layout that lacks an id stops inflate or bind at the
    // caller without a declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
