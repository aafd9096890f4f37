/*
 * Binds the views of R.layout.fragment_demand_square_take_video to typed fields for a fragment
 * screen. inflate always takes a parent and an attach flag, builds the tree unattached, optionally
 * adds it to the parent, and passes the root to bind. bind looks up every required child in a
 * fixed order, stopping at the first one absent and throwing with its resource name. It then
 * passes all found views to the constructor, which keeps a subset as public final fields. Nothing
 * here holds state beyond those references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.NoScrollRecyclerView;
import com.lanmetor.widget.ZfjTextView;

public final class FragmentFennoToTakeVideoBinding implements ViewBinding {

    /**
     * Root of the inflated tree; bind casts the view it is given to NestedScrollView, so the
     * layout root must be that type.
     */
    public final NestedScrollView rootView;

    /**
     * A ConstraintLayout Group sets visibility for all views it references at once, so hiding this
     * one view hides the whole set.
     */
    public final Group groupGuessLike;

    public final Group groupSecondFloor;

    public final LinearLayout llHelpFindHouse;

    public final RadioButton rbDemandOne;

    public final RadioButton rbDemandTwo;

    public final RadioGroup rgDemandTabLayout;

    /**
     * Both rvData and rvPhotoData share the type NoScrollRecyclerView, so they are told apart only
     * by their position in the constructor's argument list.
     */
    public final NoScrollRecyclerView rvData;

    public final NoScrollRecyclerView rvPhotoData;

    public final ZfjTextView tvDesc;

    @NonNull
    public final ZfjTextView tvGuessYouLikeDesc;

    public final TextView tvLookOneKey;

    public final ZfjTextView tvTakePhoto;

    /**
     * Parameters are positional and several share a type: rvData/rvPhotoData,
     * tvTextDesc1/tvTextDesc2, tvTextTitle1/tvTextTitle2 and viewDivider1/viewDivider2. Swapping
     * two of them in bind's call would still compile but bind the wrong views.
     */
    public FragmentFennoToTakeVideoBinding(@NonNull NestedScrollView rootView,
            @NonNull BLConstraintLayout clDesc, @NonNull Group groupGuessLike,
            @NonNull Group groupSecondFloor, @NonNull Guideline guideline,
            @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
            @NonNull ImageView ivIllustration, @NonNull LinearLayout llHelpFindHouse,
            @NonNull BLConstraintLayout llHelpTakePhoto, @NonNull BLLinearLayout llTabs,
            @NonNull RadioButton rbDemandOne, @NonNull Space rbDemandThree,
            @NonNull RadioButton rbDemandTwo, @NonNull RadioGroup rgDemandTabLayout,
            @NonNull NoScrollRecyclerView rvData, @NonNull NoScrollRecyclerView rvPhotoData,
            @NonNull ZfjTextView tvDesc, @NonNull ZfjTextView tvGuessYouLikeDesc,
            @NonNull ZfjTextView tvGuessYouLikeTitle, @NonNull TextView tvLookOneKey,
            @NonNull ZfjTextView tvTakePhoto, @NonNull ZfjTextView tvTakePhotoTitle,
            @NonNull TextView tvTextDesc1, @NonNull TextView tvTextDesc2,
            @NonNull ZfjTextView tvTextTitle1, @NonNull ZfjTextView tvTextTitle2,
            @NonNull ZfjTextView tvTitleDesc, @NonNull View viewDivider1,
            @NonNull View viewDivider2) {
        this.rootView = rootView;
        this.groupGuessLike = groupGuessLike;
        this.groupSecondFloor = groupSecondFloor;
        this.llHelpFindHouse = llHelpFindHouse;
        this.rbDemandOne = rbDemandOne;
        this.rbDemandTwo = rbDemandTwo;
        this.rgDemandTabLayout = rgDemandTabLayout;
        this.rvData = rvData;
        this.rvPhotoData = rvPhotoData;
        this.tvDesc = tvDesc;
        this.tvGuessYouLikeDesc = tvGuessYouLikeDesc;
        this.tvLookOneKey = tvLookOneKey;
        this.tvTakePhoto = tvTakePhoto;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument inflate here, so callers must always say whether to attach.
     * Passing attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static FragmentFennoToTakeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the layout root, not the parent. parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_demand_square_take_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFennoToTakeVideoBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup lets the code after this block name whichever view broke
        // out. Lookups run in the written order, so if both ivIcon1 and tvDesc were absent, only
        // ivIcon1 is reported.
        missingId: {
            id = R.id.clDesc;
            // findChildViewById is generic, so the declared local type is the check. If the layout
            // holds a view of another class under this ID, the assignment throws
            // ClassCastException instead of breaking out.
            BLConstraintLayout clDesc = ViewBindings.findChildViewById(rootView, id);
            if (clDesc == null) {
                break missingId;
            }

            id = R.id.groupGuessLike;
            Group groupGuessLike = ViewBindings.findChildViewById(rootView, id);
            if (groupGuessLike == null) {
                break missingId;
            }

            id = R.id.groupSecondFloor;
            Group groupSecondFloor = ViewBindings.findChildViewById(rootView, id);
            if (groupSecondFloor == null) {
                break missingId;
            }

            // A Guideline is still a View with an ID, so an absent guideline is as fatal as an
            // absent text view.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivIcon1;
            ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon1 == null) {
                break missingId;
            }

            id = R.id.ivIcon2;
            ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon2 == null) {
                break missingId;
            }

            id = R.id.ivIllustration;
            ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
            if (ivIllustration == null) {
                break missingId;
            }

            id = R.id.llHelpFindHouse;
            LinearLayout llHelpFindHouse = ViewBindings.findChildViewById(rootView, id);
            if (llHelpFindHouse == null) {
                break missingId;
            }

            id = R.id.llHelpTakePhoto;
            BLConstraintLayout llHelpTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (llHelpTakePhoto == null) {
                break missingId;
            }

            id = R.id.llTabs;
            BLLinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
            if (llTabs == null) {
                break missingId;
            }

            id = R.id.rbDemandOne;
            RadioButton rbDemandOne = ViewBindings.findChildViewById(rootView, id);
            if (rbDemandOne == null) {
                break missingId;
            }

            // This ID is looked up as a Space, so the layout must declare a Space, or a subclass
            // of it, under R.id.rbDemandThree for the assignment to succeed.
            id = R.id.rbDemandThree;
            Space rbDemandThree = ViewBindings.findChildViewById(rootView, id);
            if (rbDemandThree == null) {
                break missingId;
            }

            id = R.id.rbDemandTwo;
            RadioButton rbDemandTwo = ViewBindings.findChildViewById(rootView, id);
            if (rbDemandTwo == null) {
                break missingId;
            }

            id = R.id.rgDemandTabLayout;
            RadioGroup rgDemandTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (rgDemandTabLayout == null) {
                break missingId;
            }

            id = R.id.rvData;
            NoScrollRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            // rvPhotoData is looked up separately from rvData. A layout that reuses one ID for
            // both would bind the same view to both fields.
            id = R.id.rvPhotoData;
            NoScrollRecyclerView rvPhotoData = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotoData == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            ZfjTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvGuessYouLikeDesc;
            ZfjTextView tvGuessYouLikeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGuessYouLikeDesc == null) {
                break missingId;
            }

            id = R.id.tvGuessYouLikeTitle;
            ZfjTextView tvGuessYouLikeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGuessYouLikeTitle == null) {
                break missingId;
            }

            id = R.id.tvLookOneKey;
            TextView tvLookOneKey = ViewBindings.findChildViewById(rootView, id);
            if (tvLookOneKey == null) {
                break missingId;
            }

            id = R.id.tvTakePhoto;
            ZfjTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePhoto == null) {
                break missingId;
            }

            id = R.id.tvTakePhotoTitle;
            ZfjTextView tvTakePhotoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePhotoTitle == null) {
                break missingId;
            }

            id = R.id.tvTextDesc1;
            TextView tvTextDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTextDesc1 == null) {
                break missingId;
            }

            id = R.id.tvTextDesc2;
            TextView tvTextDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTextDesc2 == null) {
                break missingId;
            }

            id = R.id.tvTextTitle1;
            ZfjTextView tvTextTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTextTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTextTitle2;
            ZfjTextView tvTextTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTextTitle2 == null) {
                break missingId;
            }

            id = R.id.tvTitleDesc;
            ZfjTextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            // Plain View is the widest type, so any view under this ID passes. Only its absence
            // can stop binding here.
            id = R.id.viewDivider1;
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }

            id = R.id.viewDivider2;
            View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider2 == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly. The root
            // cast throws ClassCastException if bind was given a view other than a
            // NestedScrollView.
            return new FragmentFennoToTakeVideoBinding((NestedScrollView) rootView,
                    clDesc, groupGuessLike, groupSecondFloor, guideline, ivIcon1, ivIcon2,
                    ivIllustration, llHelpFindHouse, llHelpTakePhoto, llTabs, rbDemandOne,
                    rbDemandThree, rbDemandTwo, rgDemandTabLayout, rvData, rvPhotoData,
                    tvDesc, tvGuessYouLikeDesc, tvGuessYouLikeTitle, tvLookOneKey, tvTakePhoto,
                    tvTakePhotoTitle, tvTextDesc1, tvTextDesc2, tvTextTitle1, tvTextTitle2,
                    tvTitleDesc, viewDivider1, viewDivider2);
        }
        // Reached only via a break, so id holds the first failed ID. getResourceName turns it into
        // a readable name such as one ending in "id/viewDivider2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
