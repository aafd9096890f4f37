/*
 * Gives typed access to sixteen views of the item_home_subdistrict_average_rent layout. inflate
 * builds the layout and passes it to bind. bind looks up nineteen child ids in a fixed order and
 * stops at the first one not found, throwing a NullPointerException that names it; otherwise it
 * builds the binding with the root cast to ConstraintLayout. Four of the ids that bind requires
 * have no field, so they must be in the layout but cannot be reached here. All fields are final
 * references, and the class keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.NoScrollRecyclerView;
import com.lanmetor.widget.ZfjTextView;

/**
 * {@link ViewBinding} class for {@code item_home_subdistrict_average_rent.xml} file.
 */
public final class ItemHomeSubdistrictAverageRentBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged, and it is
     * not itself looked up by id.
     */
    public final ConstraintLayout root;

    /**
     * XML ID: {@code R.id.clTokerInfo}
     * <p>
     * Declared at View: {@code com.noober.background.view.BLConstraintLayout}
     */
    public final BLConstraintLayout clTokerInfo;

    /**
     * XML ID: {@code R.id.iconCall}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.IconView}
     */
    public final IconView iconCall;

    /**
     * XML ID: {@code R.id.iconConsult}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.IconView}
     */
    public final IconView iconConsult;

    /**
     * XML ID: {@code R.id.ivTokerAvatar}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.CircleImageView}
     */
    public final CircleImageView ivTokerAvatar;

    /**
     * XML ID: {@code R.id.llSearchContent}
     * <p>
     * Declared at View: {@code android.widget.LinearLayout}
     */
    public final LinearLayout llSearchContent;

    /**
     * XML ID: {@code R.id.llSubdistrictContent}
     * <p>
     * Declared at View: {@code android.widget.LinearLayout}
     */
    public final LinearLayout llSubdistrictContent;

    /**
     * XML ID: {@code R.id.rvSubdistricts}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.NoScrollRecyclerView}
     */
    public final NoScrollRecyclerView rvSubdistricts;

    /**
     * XML ID: {@code R.id.tvContinueQuery}
     * <p>
     * Declared at View: {@code com.noober.background.view.BLTextView}
     */
    public final BLTextView tvContinueQuery;

    /**
     * XML ID: {@code R.id.tvSearchBox}
     * <p>
     * Declared at View: {@code com.noober.background.view.BLTextView}
     */
    public final BLTextView tvSearchBox;

    /**
     * XML ID: {@code R.id.tvShareRentPrice}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvShareRentPrice;

    /**
     * XML ID: {@code R.id.tvStartQuery}
     * <p>
     * Declared at View: {@code com.noober.background.view.BLTextView}
     */
    public final BLTextView tvStartQuery;

    /**
     * XML ID: {@code R.id.tvSubdistrictDetail}
     * <p>
     * Declared at View: {@code com.noober.background.view.BLTextView}
     */
    public final BLTextView tvSubdistrictDetail;

    /**
     * XML ID: {@code R.id.tvSubdistrictName}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvSubdistrictName;

    /**
     * XML ID: {@code R.id.tvTokerName}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvTokerName;

    /**
     * XML ID: {@code R.id.tvWholeRentPrice}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvWholeRentPrice;

    /**
     * Stores fifteen of the nineteen child views; tvShareRentPriceTitle, tvTitle, tvTokerDesc and
     * tvWholeRentPriceTitle are accepted but not kept. Calling the constructor directly bypasses
     * the null checks that bind performs, so any argument may then be null.
     */
    public ItemHomeSubdistrictAverageRentBinding(ConstraintLayout root,
                                                 BLConstraintLayout clTokerInfo,
                                                 IconView iconCall,
                                                 IconView iconConsult,
                                                 CircleImageView ivTokerAvatar,
                                                 LinearLayout llSearchContent,
                                                 LinearLayout llSubdistrictContent,
                                                 NoScrollRecyclerView rvSubdistricts,
                                                 BLTextView tvContinueQuery,
                                                 BLTextView tvSearchBox,
                                                 ZfjTextView tvShareRentPrice,
                                                 ZfjTextView tvShareRentPriceTitle,
                                                 BLTextView tvStartQuery,
                                                 BLTextView tvSubdistrictDetail,
                                                 ZfjTextView tvSubdistrictName,
                                                 ZfjTextView tvTitle,
                                                 ZfjTextView tvTokerDesc,
                                                 ZfjTextView tvTokerName,
                                                 ZfjTextView tvWholeRentPrice,
                                                 ZfjTextView tvWholeRentPriceTitle) {
        this.root = root;
        this.clTokerInfo = clTokerInfo;
        this.iconCall = iconCall;
        this.iconConsult = iconConsult;
        this.ivTokerAvatar = ivTokerAvatar;
        this.llSearchContent = llSearchContent;
        this.llSubdistrictContent = llSubdistrictContent;
        this.rvSubdistricts = rvSubdistricts;
        this.tvContinueQuery = tvContinueQuery;
        this.tvSearchBox = tvSearchBox;
        // The assignments are matched by name, not by position, so setting tvStartQuery before
        // tvShareRentPrice breaks the parameter order without any effect.
        this.tvStartQuery = tvStartQuery;
        this.tvShareRentPrice = tvShareRentPrice;
        this.tvSubdistrictDetail = tvSubdistrictDetail;
        this.tvSubdistrictName = tvSubdistrictName;
        this.tvTokerName = tvTokerName;
        this.tvWholeRentPrice = tvWholeRentPrice;
    }

    /**
     * Each call repeats all nineteen lookups and returns a new object over the same views, so
     * callers that need the views again keep the returned binding rather than calling bind again.
     */
    public static ItemHomeSubdistrictAverageRentBinding bind(View view) {
        int resId;
        // In this labelled block, every failed null check jumps past the return to the error code
        // below, and resId still holds the id just looked up. Example: if the first three views
        // exist but ivTokerAvatar does not, the fourth check breaks and the message names
        // ivTokerAvatar; the later ids are never looked up.
        missingId: {
            resId = R.id.clTokerInfo;
            // findChildViewById searches only the descendants of view and returns null when no
            // match exists, which is what each check tests.
            BLConstraintLayout clTokerInfo = ViewBindings.findChildViewById(view, resId);
            if (clTokerInfo == null)
                break missingId;
            resId = R.id.iconCall;
            IconView iconCall = ViewBindings.findChildViewById(view, resId);
            if (iconCall == null)
                break missingId;
            resId = R.id.iconConsult;
            IconView iconConsult = ViewBindings.findChildViewById(view, resId);
            if (iconConsult == null)
                break missingId;
            resId = R.id.ivTokerAvatar;
            CircleImageView ivTokerAvatar = ViewBindings.findChildViewById(view, resId);
            if (ivTokerAvatar == null)
                break missingId;
            resId = R.id.llSearchContent;
            LinearLayout llSearchContent = ViewBindings.findChildViewById(view, resId);
            if (llSearchContent == null)
                break missingId;
            resId = R.id.llSubdistrictContent;
            LinearLayout llSubdistrictContent = ViewBindings.findChildViewById(view, resId);
            if (llSubdistrictContent == null)
                break missingId;
            resId = R.id.rvSubdistricts;
            // The result is cast to the declared variable type through the generic return of
            // findChildViewById. If the view with this id is not a NoScrollRecyclerView, the
            // assignment throws ClassCastException instead of taking the missing-view path.
            NoScrollRecyclerView rvSubdistricts = ViewBindings.findChildViewById(view, resId);
            if (rvSubdistricts == null)
                break missingId;
            resId = R.id.tvContinueQuery;
            BLTextView tvContinueQuery = ViewBindings.findChildViewById(view, resId);
            if (tvContinueQuery == null)
                break missingId;
            resId = R.id.tvSearchBox;
            BLTextView tvSearchBox = ViewBindings.findChildViewById(view, resId);
            if (tvSearchBox == null)
                break missingId;
            resId = R.id.tvShareRentPrice;
            ZfjTextView tvShareRentPrice = ViewBindings.findChildViewById(view, resId);
            if (tvShareRentPrice == null)
                break missingId;
            // tvShareRentPriceTitle is required here but has no field, so dropping it from the
            // layout makes bind fail even though the binding gives no access to it.
            resId = R.id.tvShareRentPriceTitle;
            ZfjTextView tvShareRentPriceTitle = ViewBindings.findChildViewById(view, resId);
            if (tvShareRentPriceTitle == null)
                break missingId;
            resId = R.id.tvStartQuery;
            BLTextView tvStartQuery = ViewBindings.findChildViewById(view, resId);
            if (tvStartQuery == null)
                break missingId;
            resId = R.id.tvSubdistrictDetail;
            BLTextView tvSubdistrictDetail = ViewBindings.findChildViewById(view, resId);
            if (tvSubdistrictDetail == null)
                break missingId;
            resId = R.id.tvSubdistrictName;
            ZfjTextView tvSubdistrictName = ViewBindings.findChildViewById(view, resId);
            if (tvSubdistrictName == null)
                break missingId;
            // tvTitle and tvTokerDesc, like the two price titles, are checked for presence only.
            resId = R.id.tvTitle;
            ZfjTextView tvTitle = ViewBindings.findChildViewById(view, resId);
            if (tvTitle == null)
                break missingId;
            resId = R.id.tvTokerDesc;
            ZfjTextView tvTokerDesc = ViewBindings.findChildViewById(view, resId);
            if (tvTokerDesc == null)
                break missingId;
            resId = R.id.tvTokerName;
            ZfjTextView tvTokerName = ViewBindings.findChildViewById(view, resId);
            if (tvTokerName == null)
                break missingId;
            resId = R.id.tvWholeRentPrice;
            ZfjTextView tvWholeRentPrice = ViewBindings.findChildViewById(view, resId);
            if (tvWholeRentPrice == null)
                break missingId;
            resId = R.id.tvWholeRentPriceTitle;
            ZfjTextView tvWholeRentPriceTitle = ViewBindings.findChildViewById(view, resId);
            if (tvWholeRentPriceTitle == null)
                break missingId;
            // Reached only when all nineteen lookups succeed. The root cast runs last, so a root
            // of the wrong class shows up as ClassCastException, not as a missing-view error.
            return new ItemHomeSubdistrictAverageRentBinding(
                    (ConstraintLayout) view,
                    clTokerInfo,
                    iconCall,
                    iconConsult,
                    ivTokerAvatar,
                    llSearchContent,
                    llSubdistrictContent,
                    rvSubdistricts,
                    tvContinueQuery,
                    tvSearchBox,
                    tvShareRentPrice,
                    tvShareRentPriceTitle,
                    tvStartQuery,
                    tvSubdistrictDetail,
                    tvSubdistrictName,
                    tvTitle,
                    tvTokerDesc,
                    tvTokerName,
                    tvWholeRentPrice,
                    tvWholeRentPriceTitle
            );
        }

        // Missing required view
        String resName = view.getResources().getResourceName(resId);
        // The message holds the resource name in package:type/entry form from getResourceName; an
        // id with no name in these resources throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static ItemHomeSubdistrictAverageRentBinding inflate(LayoutInflater inflater,
                                                                ViewGroup parent,
                                                                boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the item root. parent, if
        // given, only lets the inflater turn the root's layout_ attributes into LayoutParams of
        // that parent's type.
        View view = inflater.inflate(R.layout.item_home_subdistrict_average_rent, parent, false);
        // When attachToParent is true, parent must be non-null. The view is added before bind
        // runs, so a failing bind leaves it attached.
        if (attachToParent)
            parent.addView(view);

        return bind(view);
    }

    /**
     * Returns the root stored by the constructor, typed as ConstraintLayout through a covariant
     * override.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
