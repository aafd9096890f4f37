/*
 * Binds the item_qa_list_area_group layout, a FrameLayout root holding one required child tvText.
 * Unlike ItemQaListAreaBinding, the child must be a BLTextView. inflate builds the tree and hands
 * it to bind. bind either returns the wrapper or throws a NullPointerException naming tvText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemQaListAreaGroupBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;

   @NonNull
   public final BLTextView tvText;

   public ItemQaListAreaGroupBinding(@NonNull FrameLayout rootView, @NonNull BLTextView tvText) {
     this.root = rootView;
     this.tvText = tvText;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return root;
   }

   @NonNull
   public static ItemQaListAreaGroupBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The view is inflated unattached so the parent's layout params apply, then added manually. A
     // null parent with attachToParent true fails at addView.
     View root = inflater.inflate(R.layout.item_qa_list_area_group, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemQaListAreaGroupBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.tvText;
       // Assigning the generic result casts it to BLTextView, so a plain TextView under this id
       // throws ClassCastException instead of the missing-view error.
       BLTextView tvText = ViewBindings.findChildViewById(rootView, id);
       if (tvText == null) {
         break missingId;
       }

       // A root that is not a FrameLayout throws ClassCastException here.
       return new ItemQaListAreaGroupBinding((FrameLayout) rootView, tvText);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
