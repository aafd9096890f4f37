/*
 * Binds a house listing item rooted at a ConstraintLayout, holding an image, an intro box, several
 * text views and a divider, to final fields. inflate builds
 * R.layout.item_message_high_quality_houses_find_mate under the parent and calls bind. bind
 * requires all eleven children in a fixed order and throws a NullPointerException naming the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class ItemMessageHighQualityHousesFindMateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ZfjTextView areaText;

    @NonNull
    public final BLTextView decorateLevelText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final BLTextView hireWayText;

    @NonNull
    public final ImageView houseImage;

    @NonNull
    public final BLTextView houseCountText;

    @NonNull
    public final ZfjTextView linkAgentText;

    @NonNull
    public final ZfjTextView monthRentText;

    @NonNull
    public final ZfjTextView titleText;

    @NonNull
    public final View dividerView;

    /**
     * Argument order matches bind's lookup order, not the field order, so reordering either side
     * means updating the constructor call in bind to match.
     */
    public ItemMessageHighQualityHousesFindMateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView houseImage, @NonNull BLLinearLayout houseIntroLayout,
            @NonNull ZfjTextView areaText, @NonNull BLTextView decorateLevelText,
            @NonNull TextView descText, @NonNull BLTextView hireWayText,
            @NonNull BLTextView houseCountText, @NonNull ZfjTextView linkAgentText,
            @NonNull ZfjTextView monthRentText, @NonNull ZfjTextView titleText,
            @NonNull View dividerView) {
        this.root = rootView;
        this.areaText = areaText;
        this.decorateLevelText = decorateLevelText;
        this.descText = descText;
        this.hireWayText = hireWayText;
        this.houseImage = houseImage;
        this.houseCountText = houseCountText;
        this.linkAgentText = linkAgentText;
        this.monthRentText = monthRentText;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMessageHighQualityHousesFindMateBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Each lookup sets id first. The chain runs ivHouse, llHouseIntro, tvArea and on
            // through viewDivider, stopping at the first null.
            id = R.id.ivHouse;
            ImageView houseImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (houseImage != null) {
                id = R.id.llHouseIntro;
                // llHouseIntro must exist and be a BLLinearLayout for bind to succeed.
                BLLinearLayout houseIntroLayout = (BLLinearLayout) ViewBindings.findChildViewById(view, id);
                if (houseIntroLayout != null) {
                    id = R.id.tvArea;
                    ZfjTextView areaText = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                    if (areaText != null) {
                        id = R.id.tvDecorateLevel;
                        BLTextView decorateLevelText = (BLTextView) ViewBindings.findChildViewById(view, id);
                        if (decorateLevelText != null) {
                            id = R.id.tvDesc;
                            TextView descText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (descText != null) {
                                id = R.id.tvHireWay;
                                BLTextView hireWayText = (BLTextView) ViewBindings.findChildViewById(view, id);
                                if (hireWayText != null) {
                                    id = R.id.tvHouseCnt;
                                    BLTextView houseCountText = (BLTextView) ViewBindings.findChildViewById(view, id);
                                    if (houseCountText != null) {
                                        id = R.id.tvLinkAgent;
                                        ZfjTextView linkAgentText = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                                        if (linkAgentText != null) {
                                            id = R.id.tvMonthRent;
                                            ZfjTextView monthRentText = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                                            if (monthRentText != null) {
                                                id = R.id.tvTitle;
                                                ZfjTextView titleText = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                                                if (titleText != null) {
                                                    id = R.id.viewDivider;
                                                    // Unlike the other lookups there is no cast here, so
                                                    // only the presence of viewDivider is checked and
                                                    // any view type is accepted; the field is declared
                                                    // as a plain View to match.
                                                    View dividerView = ViewBindings.findChildViewById(view, id);
                                                    if (dividerView != null) {
                                                        // The cast to ConstraintLayout is the last step, so
                                                        // a wrong root type surfaces only after every child
                                                        // has been found.
                                                        return new ItemMessageHighQualityHousesFindMateBinding((ConstraintLayout) view, houseImage, houseIntroLayout, areaText, decorateLevelText, descText, hireWayText, houseCountText, linkAgentText, monthRentText, titleText, dividerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvMonthRent is absent, the first eight checks pass, id is left at
        // R.id.tvMonthRent, and the message carries that resource's name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMessageHighQualityHousesFindMateBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters; the explicit
        // addView below attaches the item only when asked.
        View root = inflater.inflate(R.layout.item_message_high_quality_houses_find_mate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
