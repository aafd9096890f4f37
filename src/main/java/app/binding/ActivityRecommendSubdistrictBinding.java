/*
 * Builds a typed holder for the activity_recommend_subdistrict layout, either by inflating that
 * layout or by wrapping a root that is already inflated. Both inflate overloads end in bind, which
 * looks up each required child by id. If it cannot find one, bind throws a NullPointerException
 * naming the first id it missed. Four of the found views are kept as public final fields;
 * clContent and toolbar are required and passed to the constructor but not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;
import com.lanmetor.widget.ZfjToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRecommendSubdistrictBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final RecyclerView rvSubdistricts;

   @NonNull
   public final ViewStub stubEmptyLayout;

   @NonNull
   public final ZfjTextView tvConsult;

   @NonNull
   public final TextView tvJump;

   /**
    * clContent and toolbar are taken here only because bind demands them. Neither is kept, so
    * callers can reach them only by searching under root.
    */
   public ActivityRecommendSubdistrictBinding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout clContent, @NonNull RecyclerView rvSubdistricts,
       @NonNull ViewStub stubEmptyLayout, @NonNull ZfjToolbar toolbar,
       @NonNull ZfjTextView tvConsult, @NonNull TextView tvJump) {
     this.root = rootView;
     this.rvSubdistricts = rvSubdistricts;
     this.stubEmptyLayout = stubEmptyLayout;
     this.tvConsult = tvConsult;
     this.tvJump = tvJump;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return root;
   }

   @NonNull
   public static ActivityRecommendSubdistrictBinding inflate(@NonNull LayoutInflater inflater) {
     // This overload inflates with no parent, so the root gets no layout params from a container
     // and is not attached anywhere.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityRecommendSubdistrictBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflating with attachToRoot false and then adding the view by hand still lets parent supply
     // layout params. When attachToParent is true, parent must not be null or addView fails.
     View root = inflater.inflate(R.layout.activity_recommend_subdistrict, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityRecommendSubdistrictBinding bind(@NonNull View rootView) {
     int id;
     // Each failed lookup breaks out of this labeled block with id still holding the view being
     // searched for. So only the first missing view, in the order below, is reported, even if
     // several are absent.
     missingId: {
       id = R.id.clContent;
       ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
       if (clContent == null) {
         break missingId;
       }

       id = R.id.rvSubdistricts;
       RecyclerView rvSubdistricts = ViewBindings.findChildViewById(rootView, id);
       if (rvSubdistricts == null) {
         break missingId;
       }

       id = R.id.stubEmptyLayout;
       ViewStub stubEmptyLayout = ViewBindings.findChildViewById(rootView, id);
       if (stubEmptyLayout == null) {
         break missingId;
       }

       id = R.id.toolbar;
       ZfjToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       id = R.id.tvConsult;
       ZfjTextView tvConsult = ViewBindings.findChildViewById(rootView, id);
       if (tvConsult == null) {
         break missingId;
       }

       id = R.id.tvJump;
       TextView tvJump = ViewBindings.findChildViewById(rootView, id);
       if (tvJump == null) {
         break missingId;
       }

       // The cast assumes the layout's top element is a ConstraintLayout; any other root type
       // throws ClassCastException here rather than the NullPointerException below.
       return new ActivityRecommendSubdistrictBinding((ConstraintLayout) rootView, clContent,
           rvSubdistricts, stubEmptyLayout, toolbar, tvConsult, tvJump);
     }
     // getResourceName turns the numeric id into its full name, of the form package:id/entry. For
     // example, if only tvJump is absent, the message ends with the name for tvJump.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
