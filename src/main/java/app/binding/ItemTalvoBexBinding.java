/*
 * Binds the item_wait_my_answers layout, a ConstraintLayout root with five required children.
 * inflate creates the tree and passes it to bind. bind looks the children up in order and throws a
 * NullPointerException naming the first one absent. Otherwise it hands all five to the
 * constructor, which keeps tvCollectedNumber, tvQuestion and tvSubdistrictName and drops tvAction
 * and tvLabel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTalvoBexBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final ZfjTextView tvCollectedNumber;

   @NonNull
   public final TextView tvQuestion;

   @NonNull
   public final ZfjTextView tvSubdistrictName;

   /**
    * tvAction and tvLabel are accepted but not stored, yet bind still requires both, so removing
    * either from the layout makes bind throw.
    */
   public ItemTalvoBexBinding(@NonNull ConstraintLayout rootView,
       @NonNull ZfjTextView tvAction, @NonNull ZfjTextView tvCollectedNumber,
       @NonNull ZfjTextView tvLabel, @NonNull TextView tvQuestion,
       @NonNull ZfjTextView tvSubdistrictName) {
     this.root = rootView;
     this.tvCollectedNumber = tvCollectedNumber;
     this.tvQuestion = tvQuestion;
     this.tvSubdistrictName = tvSubdistrictName;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return root;
   }

   @NonNull
   public static ItemTalvoBexBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The layout inflated is item_wait_my_answers. Any change to the children bind expects must
     // be made in that resource.
     View root = inflater.inflate(R.layout.item_wait_my_answers, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemTalvoBexBinding bind(@NonNull View rootView) {
     int id;
     // Order of checks is tvAction, tvCollectedNumber, tvLabel, tvQuestion, tvSubdistrictName. If
     // tvAction and tvQuestion were both missing, only tvAction would be named.
     missingId: {
       id = R.id.tvAction;
       ZfjTextView tvAction = ViewBindings.findChildViewById(rootView, id);
       if (tvAction == null) {
         break missingId;
       }

       id = R.id.tvCollectedNumber;
       ZfjTextView tvCollectedNumber = ViewBindings.findChildViewById(rootView, id);
       if (tvCollectedNumber == null) {
         break missingId;
       }

       id = R.id.tvLabel;
       ZfjTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
       if (tvLabel == null) {
         break missingId;
       }

       id = R.id.tvQuestion;
       // tvQuestion is a plain TextView while the other four are ZfjTextView; the generic
       // assignment casts to each declared type.
       TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
       if (tvQuestion == null) {
         break missingId;
       }

       id = R.id.tvSubdistrictName;
       ZfjTextView tvSubdistrictName = ViewBindings.findChildViewById(rootView, id);
       if (tvSubdistrictName == null) {
         break missingId;
       }

       // The root must be a ConstraintLayout or this cast throws ClassCastException.
       return new ItemTalvoBexBinding((ConstraintLayout) rootView, tvAction, tvCollectedNumber,
           tvLabel, tvQuestion, tvSubdistrictName);
     }
     // id holds the first child not found. getResourceName turns it into the package:id/entry form
     // used in the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
