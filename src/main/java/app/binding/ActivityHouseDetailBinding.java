/*
 * Wraps the inflated house-detail screen layout in an object whose final fields hold its content
 * container, list and text views, so callers read fields instead of repeating id lookups. Both
 * inflate overloads inflate R.layout.activity_house_detail and pass its root to bind. bind looks
 * up each required child in a fixed order and builds the binding only when all of them are found.
 * A missing child ends in a NullPointerException naming that id, so a caller gets either a fully
 * populated binding or none at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.LoadingLayout;
import com.lanmetor.widget.ZfjTextView;
import com.lanmetor.widget.ZfjToolbar;

/**
 * Every field is final and set once in the constructor; the binding holds references to the views
 * but never changes them.
 */
public final class ActivityHouseDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final ZfjTextView exchangeContactText;

    @NonNull
    public final TextView houseDescText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ZfjTextView seeText;

    @NonNull
    public final ZfjTextView shareText;

    @NonNull
    public final ZfjTextView titleText;

    /**
     * Arguments arrive in the same order bind looks the views up; rootView becomes the value
     * getRoot returns.
     */
    public ActivityHouseDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ImageView ivHead,
            @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView rvContent,
            @NonNull ZfjToolbar toolBar, @NonNull ZfjTextView tvExchangeContact,
            @NonNull TextView tvHouseDesc, @NonNull TextView tvPrice, @NonNull ZfjTextView tvSee,
            @NonNull ZfjTextView tvShare, @NonNull ZfjTextView tvTitle) {
        this.root = rootView;
        this.contentLayout = clContent;
        this.contentList = rvContent;
        this.exchangeContactText = tvExchangeContact;
        this.houseDescText = tvHouseDesc;
        this.priceText = tvPrice;
        this.seeText = tvSee;
        this.shareText = tvShare;
        this.titleText = tvTitle;
    }

    /**
     * Returns the same view object that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated detached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout parameters without
        // adding the view yet. The return value is therefore the layout's own root rather than the
        // parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_house_detail, parent, false);
        if (attachToParent) {
            // Runs only when the caller asks for attachment, so parent must be non-null in that
            // case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHouseDetailBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so when the labeled block is left
        // early it names the view that was not found.
        int id;
        missingId: {
            // Each lookup nests inside the previous null check, so the first missing view stops
            // the chain and skips every later lookup.
            id = R.id.clContent;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clContent != null) {
                id = R.id.ivHead;
                ImageView ivHead = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivHead != null) {
                    id = R.id.loadingLayout;
                    LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(view, id);
                    if (loadingLayout != null) {
                        id = R.id.rvContent;
                        RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (rvContent != null) {
                            id = R.id.toolBar;
                            ZfjToolbar toolBar = (ZfjToolbar) ViewBindings.findChildViewById(view, id);
                            if (toolBar != null) {
                                id = R.id.tvExchangeContact;
                                ZfjTextView tvExchangeContact = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                                if (tvExchangeContact != null) {
                                    id = R.id.tvHouseDesc;
                                    TextView tvHouseDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvHouseDesc != null) {
                                        id = R.id.tvPrice;
                                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvPrice != null) {
                                            id = R.id.tvSee;
                                            ZfjTextView tvSee = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvSee != null) {
                                                id = R.id.tvShare;
                                                ZfjTextView tvShare = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvShare != null) {
                                                    id = R.id.tvTitle;
                                                    ZfjTextView tvTitle = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvTitle != null) {
                                                        // Reached only when all eleven children are found.
                                                        // The cast requires the layout's root to be a
                                                        // ConstraintLayout; any other root type throws
                                                        // ClassCastException instead of the missing-id
                                                        // error.
                                                        return new ActivityHouseDetailBinding((ConstraintLayout) view, clContent, ivHead, loadingLayout, rvContent, toolBar, tvExchangeContact, tvHouseDesc, tvPrice, tvSee, tvShare, tvTitle);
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
        // Falling out of the labeled block means a lookup returned null. getResourceName turns the
        // id still held in id into a name of the form package:id/entry, so a missing tvPrice gives
        // an entry of tvPrice.
        String missingId = view.getResources().getResourceName(id);
        // An incomplete layout therefore fails at bind time instead of later, when a field would
        // be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
