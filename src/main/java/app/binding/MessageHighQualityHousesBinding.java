/*
 * Binds the views of R.layout.message_high_quality_houses to typed fields so callers can read the
 * rent inputs and work with the tab groups, lists and option texts without their own lookups.
 * inflate builds the tree unattached, optionally adds it to the given parent, then passes the root
 * to bind. bind finds each required child by ID in alphabetical order and stops with the first
 * absent ID's resource name. Otherwise it passes every found view, in the same order, to the
 * constructor, which stores each one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjRadioGroup;
import com.lanmetor.widget.ZfjRadioItem;
import com.lanmetor.widget.ZfjTextView;

public final class MessageHighQualityHousesBinding implements ViewBinding {

    /**
     * Root of the tree; bind casts the view it receives to BLLinearLayout, so the layout root must
     * be that type.
     */
    public final BLLinearLayout rootView;

    /**
     * etRentMax and etRentMin are both EditText. Only their positions in the constructor's
     * argument list keep them apart, so the upper bound comes first and the lower second.
     */
    public final EditText etRentMax;

    public final EditText etRentMin;

    /**
     * groupTabs and radioGroup share the type ZfjRadioGroup, as the three ZfjRadioItem fields
     * share theirs. Each is bound to its field only by its lookup ID and its argument position.
     */
    public final ZfjRadioGroup groupTabs;

    public final ZfjRadioItem itemFindHouses;

    public final ZfjRadioItem itemFindMate;

    public final ZfjRadioItem itemHighQualityHouses;

    public final LinearLayout llFindHouses;

    public final LinearLayout llFindMate;

    public final ZfjRadioGroup radioGroup;

    public final RecyclerView rvFindMate;

    public final RecyclerView rvHighQualityHouses;

    public final ZfjTextView tvArea;

    public final ZfjTextView tvCity;

    public final ZfjTextView tvGoAndFindMate;

    public final ZfjTextView tvNoLimit;

    public final TextView tvPriceEnd;

    public final TextView tvPriceStart;

    public final ZfjTextView tvShareRent;

    public final ZfjTextView tvSubmit;

    public final ZfjTextView tvWholeRent;

    /**
     * All parameters are stored, in the same order bind passes them. Adding a view means adding a
     * parameter, a field, an assignment and a lookup, with matching positions in bind's
     * constructor call.
     */
    public MessageHighQualityHousesBinding(@NonNull BLLinearLayout rootView, @NonNull EditText etRentMax,
            @NonNull EditText etRentMin, @NonNull ZfjRadioGroup groupTabs,
            @NonNull ZfjRadioItem itemFindHouses, @NonNull ZfjRadioItem itemFindMate,
            @NonNull ZfjRadioItem itemHighQualityHouses, @NonNull LinearLayout llFindHouses,
            @NonNull LinearLayout llFindMate, @NonNull ZfjRadioGroup radioGroup,
            @NonNull RecyclerView rvFindMate, @NonNull RecyclerView rvHighQualityHouses,
            @NonNull ZfjTextView tvArea, @NonNull ZfjTextView tvCity,
            @NonNull ZfjTextView tvGoAndFindMate, @NonNull ZfjTextView tvNoLimit,
            @NonNull TextView tvPriceEnd, @NonNull TextView tvPriceStart,
            @NonNull ZfjTextView tvShareRent, @NonNull ZfjTextView tvSubmit,
            @NonNull ZfjTextView tvWholeRent) {
        this.rootView = rootView;
        this.etRentMax = etRentMax;
        this.etRentMin = etRentMin;
        this.groupTabs = groupTabs;
        this.itemFindHouses = itemFindHouses;
        this.itemFindMate = itemFindMate;
        this.itemHighQualityHouses = itemHighQualityHouses;
        this.llFindHouses = llFindHouses;
        this.llFindMate = llFindMate;
        this.radioGroup = radioGroup;
        this.rvFindMate = rvFindMate;
        this.rvHighQualityHouses = rvHighQualityHouses;
        this.tvArea = tvArea;
        this.tvCity = tvCity;
        this.tvGoAndFindMate = tvGoAndFindMate;
        this.tvNoLimit = tvNoLimit;
        this.tvPriceEnd = tvPriceEnd;
        this.tvPriceStart = tvPriceStart;
        this.tvShareRent = tvShareRent;
        this.tvSubmit = tvSubmit;
        this.tvWholeRent = tvWholeRent;
    }

    @NonNull
    @Override
    public BLLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the single-argument form other bindings offer, this inflate always needs a parent
     * argument. A null parent is allowed only when attachToParent is false, since addView would be
     * called on it.
     */
    @NonNull
    public static MessageHighQualityHousesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so this root is the BLLinearLayout itself and
        // bind can cast it. parent only shapes the layout params.
        View root = inflater.inflate(R.layout.message_high_quality_houses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageHighQualityHousesBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that a break leaves the failing ID in it. With this
        // order, an absent etRentMax is reported before any later view is looked up.
        missingId: {
            id = R.id.etRentMax;
            // findChildViewById infers its return type from the local, so a view of a different
            // class under this ID throws ClassCastException here rather than breaking out.
            EditText etRentMax = ViewBindings.findChildViewById(rootView, id);
            if (etRentMax == null) {
                break missingId;
            }

            id = R.id.etRentMin;
            EditText etRentMin = ViewBindings.findChildViewById(rootView, id);
            if (etRentMin == null) {
                break missingId;
            }

            id = R.id.groupTabs;
            // groupTabs and radioGroup are found under separate IDs, so each field refers to its
            // own group even though their types match.
            ZfjRadioGroup groupTabs = ViewBindings.findChildViewById(rootView, id);
            if (groupTabs == null) {
                break missingId;
            }

            id = R.id.itemFindHouses;
            ZfjRadioItem itemFindHouses = ViewBindings.findChildViewById(rootView, id);
            if (itemFindHouses == null) {
                break missingId;
            }

            id = R.id.itemFindMate;
            ZfjRadioItem itemFindMate = ViewBindings.findChildViewById(rootView, id);
            if (itemFindMate == null) {
                break missingId;
            }

            id = R.id.itemHighQualityHouses;
            ZfjRadioItem itemHighQualityHouses = ViewBindings.findChildViewById(rootView, id);
            if (itemHighQualityHouses == null) {
                break missingId;
            }

            id = R.id.llFindHouses;
            LinearLayout llFindHouses = ViewBindings.findChildViewById(rootView, id);
            if (llFindHouses == null) {
                break missingId;
            }

            id = R.id.llFindMate;
            LinearLayout llFindMate = ViewBindings.findChildViewById(rootView, id);
            if (llFindMate == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            ZfjRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rvFindMate;
            RecyclerView rvFindMate = ViewBindings.findChildViewById(rootView, id);
            if (rvFindMate == null) {
                break missingId;
            }

            id = R.id.rvHighQualityHouses;
            RecyclerView rvHighQualityHouses = ViewBindings.findChildViewById(rootView, id);
            if (rvHighQualityHouses == null) {
                break missingId;
            }

            id = R.id.tvArea;
            ZfjTextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tvCity;
            ZfjTextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tvGoAndFindMate;
            ZfjTextView tvGoAndFindMate = ViewBindings.findChildViewById(rootView, id);
            if (tvGoAndFindMate == null) {
                break missingId;
            }

            id = R.id.tvNoLimit;
            ZfjTextView tvNoLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvNoLimit == null) {
                break missingId;
            }

            // tvPriceEnd and tvPriceStart are plain TextView, while the other text fields use
            // ZfjTextView. The layout must match these declared types for each assignment to
            // succeed.
            id = R.id.tvPriceEnd;
            TextView tvPriceEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceEnd == null) {
                break missingId;
            }

            id = R.id.tvPriceStart;
            TextView tvPriceStart = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceStart == null) {
                break missingId;
            }

            id = R.id.tvShareRent;
            ZfjTextView tvShareRent = ViewBindings.findChildViewById(rootView, id);
            if (tvShareRent == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            ZfjTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means every view was found.
            id = R.id.tvWholeRent;
            ZfjTextView tvWholeRent = ViewBindings.findChildViewById(rootView, id);
            if (tvWholeRent == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, which starts with the root and then lists
            // the views alphabetically, as the lookups do. The cast throws ClassCastException if
            // bind was given a view other than a BLLinearLayout.
            return new MessageHighQualityHousesBinding((BLLinearLayout) rootView, etRentMax,
                    etRentMin, groupTabs, itemFindHouses, itemFindMate, itemHighQualityHouses,
                    llFindHouses, llFindMate, radioGroup, rvFindMate, rvHighQualityHouses, tvArea,
                    tvCity, tvGoAndFindMate, tvNoLimit, tvPriceEnd, tvPriceStart, tvShareRent,
                    tvSubmit, tvWholeRent);
        }
        // Only reachable after a break, so id is the first absent ID in lookup order. Its full
        // resource name ends in "id/" followed by that view's name, for example "id/tvSubmit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
