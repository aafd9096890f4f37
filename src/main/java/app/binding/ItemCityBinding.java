/*
 * Holds the item_city layout, whose root is itself a ZfjTextView. No child lookups take place:
 * bind only checks for null and casts, so root and textView are the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemCityBinding implements ViewBinding {
   @NonNull
   public final ZfjTextView root;

   @NonNull
   public final ZfjTextView textView;

   public ItemCityBinding(@NonNull ZfjTextView rootView, @NonNull ZfjTextView textView) {
     this.root = rootView;
     this.textView = textView;
   }

   @Override
   @NonNull
   public ZfjTextView getRoot() {
     return root;
   }

   @NonNull
   public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_city, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemCityBinding bind(@NonNull View rootView) {
     // @NonNull is not enforced at run time. This check makes a null root fail with the message
     // "rootView" before the cast is reached.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // A root that is not a ZfjTextView throws ClassCastException here.
     ZfjTextView textView = (ZfjTextView) rootView;

     return new ItemCityBinding((ZfjTextView) rootView, textView);
   }
 }
