/*
 * Wraps the item_collected_subdistrict layout, whose root is a BLConstraintLayout, as typed fields
 * for four of its child views. inflate builds the view and hands it to bind. bind checks five
 * child ids in order and throws a NullPointerException that names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

/**
 * {@link ViewBinding} class for {@code item_collected_subdistrict.xml} file.
 */
public final class ItemCollectedSubdistrictBinding implements ViewBinding {

    /**
     * The top-level view of the layout, typed as BLConstraintLayout by the cast in bind.
     */
    public final BLConstraintLayout root;

    /**
     * XML ID: {@code R.id.ivMainPhoto}
     * <p>
     * Declared at View: {@code android.widget.ImageView}
     */
    public final ImageView ivMainPhoto;

    /**
     * XML ID: {@code R.id.rvLabels}
     * <p>
     * Declared at View: {@code androidx.recyclerview.widget.RecyclerView}
     */
    public final RecyclerView rvLabels;

    /**
     * XML ID: {@code R.id.tvPrice}
     * <p>
     * Declared at View: {@code android.widget.TextView}
     */
    public final TextView tvPrice;

    /**
     * XML ID: {@code R.id.tvSubdistrictName}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvSubdistrictName;

    /**
     * tvAveragePriceTitle is received but not stored, so it must exist for bind to succeed yet
     * cannot be reached through the binding.
     */
    public ItemCollectedSubdistrictBinding(BLConstraintLayout root,
                                           ImageView ivMainPhoto,
                                           RecyclerView rvLabels,
                                           TextView tvAveragePriceTitle,
                                           TextView tvPrice,
                                           ZfjTextView tvSubdistrictName) {
        this.root = root;
        this.ivMainPhoto = ivMainPhoto;
        this.rvLabels = rvLabels;
        this.tvPrice = tvPrice;
        this.tvSubdistrictName = tvSubdistrictName;
    }

    public static ItemCollectedSubdistrictBinding bind(View view) {
        int resId;
        // Each lookup first records its id in resId, so a break leaves the missing id there.
        // Example: a row without rvLabels breaks at the second check with resId equal to
        // R.id.rvLabels, and the later ids are never searched.
        missingId: {
            resId = R.id.ivMainPhoto;
            ImageView ivMainPhoto = ViewBindings.findChildViewById(view, resId);
            if (ivMainPhoto == null)
                break missingId;
            resId = R.id.rvLabels;
            RecyclerView rvLabels = ViewBindings.findChildViewById(view, resId);
            if (rvLabels == null)
                break missingId;
            resId = R.id.tvAveragePriceTitle;
            TextView tvAveragePriceTitle = ViewBindings.findChildViewById(view, resId);
            if (tvAveragePriceTitle == null)
                break missingId;
            resId = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(view, resId);
            if (tvPrice == null)
                break missingId;
            resId = R.id.tvSubdistrictName;
            ZfjTextView tvSubdistrictName = ViewBindings.findChildViewById(view, resId);
            if (tvSubdistrictName == null)
                break missingId;
            // The root cast happens only after all five children are found; a root of another
            // class throws ClassCastException here rather than the missing-view error.
            return new ItemCollectedSubdistrictBinding(
                    (BLConstraintLayout) view,
                    ivMainPhoto,
                    rvLabels,
                    tvAveragePriceTitle,
                    tvPrice,
                    tvSubdistrictName
            );
        }

        // Missing required view
        String resName = view.getResources().getResourceName(resId);
        // getResourceName turns the first missing id into its package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static ItemCollectedSubdistrictBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent,
                                                          boolean attachToParent) {
        // parent only supplies LayoutParams to the inflater. Attaching, if asked for, is done with
        // addView, so the returned root is always the item view itself.
        View view = inflater.inflate(R.layout.item_collected_subdistrict, parent, false);
        // A null parent with attachToParent set to true makes addView throw a NullPointerException
        // before bind runs.
        if (attachToParent)
            parent.addView(view);

        return bind(view);
    }

    @Override
    public BLConstraintLayout getRoot() {
        return root;
    }
}
