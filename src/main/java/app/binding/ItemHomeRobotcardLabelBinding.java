/*
 * Holds the item_home_robotcard_label layout, whose root is a single BLTextView. bind does no
 * child lookups, only a null check and a cast, so root and textView end up as the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeRobotcardLabelBinding implements ViewBinding {
   @NonNull
   public final BLTextView root;

   @NonNull
   public final BLTextView textView;

   public ItemHomeRobotcardLabelBinding(@NonNull BLTextView rootView,
       @NonNull BLTextView textView) {
     this.root = rootView;
     this.textView = textView;
   }

   @Override
   @NonNull
   public BLTextView getRoot() {
     return root;
   }

   @NonNull
   public static ItemHomeRobotcardLabelBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The view is inflated unattached so the parent's layout params apply, then added only when
     // attachToParent is true, which needs a non-null parent.
     View root = inflater.inflate(R.layout.item_home_robotcard_label, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemHomeRobotcardLabelBinding bind(@NonNull View rootView) {
     // @NonNull is only an annotation, so this check gives a null root a NullPointerException with
     // message "rootView".
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // A root of any class other than BLTextView throws ClassCastException here.
     BLTextView textView = (BLTextView) rootView;

     return new ItemHomeRobotcardLabelBinding((BLTextView) rootView, textView);
   }
 }
