/*
 * Binds the search screen layout to typed fields. inflate builds the view tree from the layout
 * resource, optionally attaches it to a parent, and hands the root to bind. bind looks up each
 * required child by ID and then calls the constructor. It stops at the first absent child and
 * throws, so a returned binding always holds non-null references to the search bar, input, delete
 * icon, both lists and cancel text. The hot-title view must exist for bind to succeed, though the
 * constructor does not keep it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.ZfjTextView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout blSearchBar;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final IconView ivDel;

  @NonNull
  public final RecyclerView rvHotSearchList;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final TextView tvCancel;

  /**
   * The inflated layout's top view; the cast in bind requires that top element to be a
   * ConstraintLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Accepts the hot-title view but drops it. Arguments must arrive in the order bind passes them.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout root,
      @NonNull BLLinearLayout blSearchBar, @NonNull EditText etInput, @NonNull IconView ivDel,
      @NonNull RecyclerView rvHotSearchList, @NonNull RecyclerView rvSearchList,
      @NonNull TextView tvCancel, @NonNull ZfjTextView tvTitleHot) {
    this.root = root;
    this.blSearchBar = blSearchBar;
    this.etInput = etInput;
    this.ivDel = ivDel;
    this.rvHotSearchList = rvHotSearchList;
    this.rvSearchList = rvSearchList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View view) {
    int id;
    // id is set before each lookup. When a lookup returns null, control falls out of this block
    // with id naming that child and skips every later lookup. The order is fixed, so only the
    // first absent view is reported.
    missingId: {
      id = R.id.blSearchBar;
      BLLinearLayout blSearchBar = ViewBindings.findChildViewById(view, R.id.blSearchBar);
      if (blSearchBar != null) {
        id = R.id.etInput;
        EditText etInput = ViewBindings.findChildViewById(view, R.id.etInput);
        if (etInput != null) {
          id = R.id.ivDel;
          IconView ivDel = ViewBindings.findChildViewById(view, R.id.ivDel);
          if (ivDel != null) {
            id = R.id.rvHotSearchList;
            RecyclerView rvHotSearchList = ViewBindings.findChildViewById(view, R.id.rvHotSearchList);
            if (rvHotSearchList != null) {
              id = R.id.rvSearchList;
              RecyclerView rvSearchList = ViewBindings.findChildViewById(view, R.id.rvSearchList);
              if (rvSearchList != null) {
                id = R.id.tvCancel;
                TextView tvCancel = ViewBindings.findChildViewById(view, R.id.tvCancel);
                if (tvCancel != null) {
                  id = R.id.tvTitleHot;
                  ZfjTextView tvTitleHot = ViewBindings.findChildViewById(view, R.id.tvTitleHot);
                  if (tvTitleHot != null) {
                    return new ActivitySearchBinding((ConstraintLayout) view, blSearchBar, etInput, ivDel, rvHotSearchList, rvSearchList, tvCancel, tvTitleHot);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the integer ID into its readable package:type/entry form. For example,
    // an absent delete icon leaves id at R.id.ivDel, so the message ends in id/ivDel.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent generate layout params, while attaching
    // stays under this method's control. A true flag needs a non-null parent, because
    // parent.addView is then called on it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
