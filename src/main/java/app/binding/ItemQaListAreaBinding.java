/*
 * Binds the item_qa_list_area layout, a FrameLayout root holding one required TextView with id
 * tvText. inflate creates the tree and passes it to bind, which either wraps the two views or
 * throws a NullPointerException naming tvText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemQaListAreaBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;

   @NonNull
   public final TextView tvText;

   public ItemQaListAreaBinding(@NonNull FrameLayout rootView, @NonNull TextView tvText) {
     this.root = rootView;
     this.tvText = tvText;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return root;
   }

   @NonNull
   public static ItemQaListAreaBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The view is inflated without attaching so the parent's layout params apply. It is then
     // added by hand, which needs a non-null parent when attachToParent is true.
     View root = inflater.inflate(R.layout.item_qa_list_area, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemQaListAreaBinding bind(@NonNull View rootView) {
     int id;
     // The only required child is tvText, so any failure exit from this block reports that id.
     missingId: {
       id = R.id.tvText;
       TextView tvText = ViewBindings.findChildViewById(rootView, id);
       if (tvText == null) {
         break missingId;
       }

       // The root must be a FrameLayout or this cast throws ClassCastException.
       return new ItemQaListAreaBinding((FrameLayout) rootView, tvText);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
