/*
 * Binds the item_home_house list item layout, whose root is a LinearLayout with many required
 * child views. inflate builds the tree and passes it to bind. bind looks up 29 children by id in a
 * fixed order and stops at the first missing one with a NullPointerException naming it. When every
 * child is found, they all go to the constructor, which keeps 25 of them plus the root as public
 * fields and drops clAgent, ivPlayVideo, parent and viewDivider. Unlike the other bindings here,
 * the fields carry no @NonNull, yet a binding built by bind has every field set.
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

import com.elvalio.baseui.widget.RoundedImageView;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.ZfjTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeHouseBinding implements ViewBinding {
   /**
    * Same object as the view handed to bind, and the one getRoot returns for attaching the item to
    * its container.
    */
   public final LinearLayout root;

   public final BLConstraintLayout clSubVideo;

   public final IconView iconCall;

   public final IconView iconChat;

   public final ImageView ivAuthor;

   public final CircleImageView ivAvatar;

   public final ImageView ivHouse;

   public final RoundedImageView ivVideo;

   public final ImageView ivVillage;

   public final LinearLayout llBottomContainer;

   public final BLLinearLayout llEval;

   public final SimpleMarqueeView marqueeView;

   public final ZfjTextView tvAgentName;

   public final TextView tvAgentScore;

   public final ZfjTextView tvArea;

   public final ZfjTextView tvAskPrice;

   public final ZfjTextView tvAuthor;

   public final TextView tvHireSingle;

   public final TextView tvHouseCnt;

   public final ZfjTextView tvKnowSubdistrict;

   public final ZfjTextView tvMoreAgents;

   public final ZfjTextView tvMoreVideo;

   public final ZfjTextView tvSubVideoSubTitle;

   public final ZfjTextView tvSubVideoTitle;

   public final ZfjTextView tvTitle;

   public final ZfjTextView tvTransportationLine;

   /**
    * Takes one argument per required view. clAgent, ivPlayVideo, parent and viewDivider are
    * accepted but not stored, yet bind still needs all four to exist.
    */
   public ItemHomeHouseBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAgent,
       @NonNull BLConstraintLayout clSubVideo, @NonNull IconView iconCall,
       @NonNull IconView iconChat, @NonNull ImageView ivAuthor, @NonNull CircleImageView ivAvatar,
       @NonNull ImageView ivHouse, @NonNull IconView ivPlayVideo, @NonNull RoundedImageView ivVideo,
       @NonNull ImageView ivVillage, @NonNull LinearLayout llBottomContainer,
       @NonNull BLLinearLayout llEval, @NonNull SimpleMarqueeView marqueeView,
       @NonNull BLConstraintLayout parent, @NonNull ZfjTextView tvAgentName,
       @NonNull TextView tvAgentScore, @NonNull ZfjTextView tvArea, @NonNull ZfjTextView tvAskPrice,
       @NonNull ZfjTextView tvAuthor, @NonNull TextView tvHireSingle, @NonNull TextView tvHouseCnt,
       @NonNull ZfjTextView tvKnowSubdistrict, @NonNull ZfjTextView tvMoreAgents,
       @NonNull ZfjTextView tvMoreVideo, @NonNull ZfjTextView tvSubVideoSubTitle,
       @NonNull ZfjTextView tvSubVideoTitle, @NonNull ZfjTextView tvTitle,
       @NonNull ZfjTextView tvTransportationLine, @NonNull View viewDivider) {
     // Only 25 children are assigned; the four dropped ones served solely to make bind fail when
     // the layout lacks them.
     this.root = rootView;
     this.clSubVideo = clSubVideo;
     this.iconCall = iconCall;
     this.iconChat = iconChat;
     this.ivAuthor = ivAuthor;
     this.ivAvatar = ivAvatar;
     this.ivHouse = ivHouse;
     this.ivVideo = ivVideo;
     this.ivVillage = ivVillage;
     this.llBottomContainer = llBottomContainer;
     this.llEval = llEval;
     this.marqueeView = marqueeView;
     this.tvAgentName = tvAgentName;
     this.tvAgentScore = tvAgentScore;
     this.tvArea = tvArea;
     this.tvAskPrice = tvAskPrice;
     this.tvAuthor = tvAuthor;
     this.tvHireSingle = tvHireSingle;
     this.tvHouseCnt = tvHouseCnt;
     this.tvKnowSubdistrict = tvKnowSubdistrict;
     this.tvMoreAgents = tvMoreAgents;
     this.tvMoreVideo = tvMoreVideo;
     this.tvSubVideoSubTitle = tvSubVideoSubTitle;
     this.tvSubVideoTitle = tvSubVideoTitle;
     this.tvTitle = tvTitle;
     this.tvTransportationLine = tvTransportationLine;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return root;
   }

   @NonNull
   public static ItemHomeHouseBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so the parent's layout params apply, and the view is added by hand
     // only when asked. A null parent with attachToParent true makes addView fail.
     View root = inflater.inflate(R.layout.item_home_house, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemHomeHouseBinding bind(@NonNull View rootView) {
     int id;
     // Every lookup below breaks out of this labeled block on null with id left at the view it
     // sought. The exception after the block therefore names exactly the first view missing in
     // this sequence.
     missingId: {
       id = R.id.clAgent;
       // findChildViewById is generic, so assigning its result casts the found view to the
       // declared type. An id that exists on a view of another class throws ClassCastException
       // here, not the NullPointerException at the end.
       ConstraintLayout clAgent = ViewBindings.findChildViewById(rootView, id);
       if (clAgent == null) {
         break missingId;
       }

       id = R.id.clSubVideo;
       BLConstraintLayout clSubVideo = ViewBindings.findChildViewById(rootView, id);
       if (clSubVideo == null) {
         break missingId;
       }

       id = R.id.iconCall;
       IconView iconCall = ViewBindings.findChildViewById(rootView, id);
       if (iconCall == null) {
         break missingId;
       }

       id = R.id.iconChat;
       IconView iconChat = ViewBindings.findChildViewById(rootView, id);
       if (iconChat == null) {
         break missingId;
       }

       id = R.id.ivAuthor;
       ImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
       if (ivAuthor == null) {
         break missingId;
       }

       id = R.id.ivAvatar;
       CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
       if (ivAvatar == null) {
         break missingId;
       }

       id = R.id.ivHouse;
       ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
       if (ivHouse == null) {
         break missingId;
       }

       // ivPlayVideo must exist even though the constructor discards it, so removing it from the
       // layout breaks bind.
       id = R.id.ivPlayVideo;
       IconView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
       if (ivPlayVideo == null) {
         break missingId;
       }

       id = R.id.ivVideo;
       RoundedImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
       if (ivVideo == null) {
         break missingId;
       }

       id = R.id.ivVillage;
       ImageView ivVillage = ViewBindings.findChildViewById(rootView, id);
       if (ivVillage == null) {
         break missingId;
       }

       id = R.id.llBottomContainer;
       LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
       if (llBottomContainer == null) {
         break missingId;
       }

       id = R.id.llEval;
       BLLinearLayout llEval = ViewBindings.findChildViewById(rootView, id);
       if (llEval == null) {
         break missingId;
       }

       id = R.id.marqueeView;
       SimpleMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
       if (marqueeView == null) {
         break missingId;
       }

       // This id comes from the io.rong.imkit R class rather than the app's own R. The lookup
       // matches whatever view in the tree carries that library's parent id, and the match must be
       // a BLConstraintLayout.
       id = io.rong.imkit.R.id.parent;
       BLConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
       if (parent == null) {
         break missingId;
       }

       id = R.id.tvAgentName;
       ZfjTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
       if (tvAgentName == null) {
         break missingId;
       }

       id = R.id.tvAgentScore;
       TextView tvAgentScore = ViewBindings.findChildViewById(rootView, id);
       if (tvAgentScore == null) {
         break missingId;
       }

       id = R.id.tvArea;
       ZfjTextView tvArea = ViewBindings.findChildViewById(rootView, id);
       if (tvArea == null) {
         break missingId;
       }

       id = R.id.tvAskPrice;
       ZfjTextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
       if (tvAskPrice == null) {
         break missingId;
       }

       id = R.id.tvAuthor;
       ZfjTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
       if (tvAuthor == null) {
         break missingId;
       }

       id = R.id.tvHireSingle;
       TextView tvHireSingle = ViewBindings.findChildViewById(rootView, id);
       if (tvHireSingle == null) {
         break missingId;
       }

       id = R.id.tvHouseCnt;
       TextView tvHouseCnt = ViewBindings.findChildViewById(rootView, id);
       if (tvHouseCnt == null) {
         break missingId;
       }

       id = R.id.tvKnowSubdistrict;
       ZfjTextView tvKnowSubdistrict = ViewBindings.findChildViewById(rootView, id);
       if (tvKnowSubdistrict == null) {
         break missingId;
       }

       id = R.id.tvMoreAgents;
       ZfjTextView tvMoreAgents = ViewBindings.findChildViewById(rootView, id);
       if (tvMoreAgents == null) {
         break missingId;
       }

       id = R.id.tvMoreVideo;
       ZfjTextView tvMoreVideo = ViewBindings.findChildViewById(rootView, id);
       if (tvMoreVideo == null) {
         break missingId;
       }

       id = R.id.tvSubVideoSubTitle;
       ZfjTextView tvSubVideoSubTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvSubVideoSubTitle == null) {
         break missingId;
       }

       id = R.id.tvSubVideoTitle;
       ZfjTextView tvSubVideoTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvSubVideoTitle == null) {
         break missingId;
       }

       id = R.id.tvTitle;
       ZfjTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvTitle == null) {
         break missingId;
       }

       id = R.id.tvTransportationLine;
       ZfjTextView tvTransportationLine = ViewBindings.findChildViewById(rootView, id);
       if (tvTransportationLine == null) {
         break missingId;
       }

       // viewDivider is typed as plain View, so any view class carrying this id passes. Only its
       // presence is checked, since it is not stored.
       id = R.id.viewDivider;
       View viewDivider = ViewBindings.findChildViewById(rootView, id);
       if (viewDivider == null) {
         break missingId;
       }

       // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
       // type, such as the runs of ZfjTextView, so swapping two would still compile but wire the
       // wrong views to fields.
       return new ItemHomeHouseBinding((LinearLayout) rootView, clAgent, clSubVideo, iconCall,
           iconChat, ivAuthor, ivAvatar, ivHouse, ivPlayVideo, ivVideo, ivVillage,
           llBottomContainer, llEval, marqueeView, parent, tvAgentName, tvAgentScore, tvArea,
           tvAskPrice, tvAuthor, tvHireSingle, tvHouseCnt, tvKnowSubdistrict, tvMoreAgents,
           tvMoreVideo, tvSubVideoSubTitle, tvSubVideoTitle, tvTitle, tvTransportationLine,
           viewDivider);
     }
     // For example, if tvTitle alone is missing, the 27 lookups before it succeed, id is left at
     // R.id.tvTitle, and the message ends with that id's full resource name.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
