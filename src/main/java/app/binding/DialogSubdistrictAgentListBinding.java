/*
 * Binds the dialog_subdistrict_agent_list layout, a FrameLayout root with a ProgressBar and a
 * RecyclerView, both required. inflate builds the view tree and passes it to bind. bind looks up
 * the two children in order and either wraps them with the root or throws a NullPointerException
 * naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSubdistrictAgentListBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final RecyclerView rvAgentList;

   public DialogSubdistrictAgentListBinding(@NonNull FrameLayout rootView,
       @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAgentList) {
     this.root = rootView;
     this.progressBar = progressBar;
     this.rvAgentList = rvAgentList;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return root;
   }

   @NonNull
   public static DialogSubdistrictAgentListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so the parent's layout params apply without attaching. The manual
     // addView then needs a non-null parent whenever attachToParent is true.
     View root = inflater.inflate(R.layout.dialog_subdistrict_agent_list, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogSubdistrictAgentListBinding bind(@NonNull View rootView) {
     int id;
     // Lookups run progressBar first, then rvAgentList. If both are missing, only progressBar is
     // named in the exception.
     missingId: {
       id = R.id.progressBar;
       ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
       if (progressBar == null) {
         break missingId;
       }

       id = R.id.rvAgentList;
       RecyclerView rvAgentList = ViewBindings.findChildViewById(rootView, id);
       if (rvAgentList == null) {
         break missingId;
       }

       // The root must be a FrameLayout, or this cast throws ClassCastException.
       return new DialogSubdistrictAgentListBinding((FrameLayout) rootView, progressBar,
           rvAgentList);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
