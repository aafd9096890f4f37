/*
 * Inflates the dialog_demand_square_take_video_submit layout or binds an existing root, checks
 * that fourteen child views exist, and exposes seven of them plus the FrameLayout root as final
 * fields. inflate creates the view tree, optionally adds it to the parent, then hands the root to
 * bind. bind does every lookup; the constructor only stores references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.solrolia.app.R;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.ZfjTextView;

public final class DemandVideoSubmitBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final EditText content;

    public final IconView iconClose;

    public final ZfjTextView tvAddress;

    public final ZfjTextView tvCity;

    public final ZfjTextView tvPrice;

    public final ZfjTextView tvSubmit;

    public final TextView tvWordCount;

    /**
     * Takes every view bind found, including ones not stored, so the argument list mirrors the
     * lookup order in bind. Only content, iconClose, tvAddress, tvCity, tvPrice, tvSubmit and
     * tvWordCount are kept for callers.
     */
    public DemandVideoSubmitBinding(FrameLayout rootView, BLLinearLayout blChoiceCity,
            EditText content, IconView iconClose, BLLinearLayout llContent, ZfjTextView tvAddress,
            ZfjTextView tvCity, ZfjTextView tvDescTitle, ZfjTextView tvPrice, ZfjTextView tvSubmit,
            TextView tvSubtitle, ZfjTextView tvTitle, TextView tvWordCount, View viewLine,
            BLView viewTopBg) {
        this.rootView = rootView;
        this.content = content;
        this.iconClose = iconClose;
        this.tvAddress = tvAddress;
        this.tvCity = tvCity;
        this.tvPrice = tvPrice;
        this.tvSubmit = tvSubmit;
        this.tvWordCount = tvWordCount;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false and then calling addView lets the parent supply layout
     * params while bind still receives the layout root rather than the parent. When attachToParent
     * is true, parent must not be null, or addView throws NullPointerException.
     */
    public static DemandVideoSubmitBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_demand_square_take_video_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and the labelled block is left at the first null, so only the
     * first missing view is reported and views checked later are never searched. All fourteen must
     * be present, even those no field keeps, so deleting viewLine from the layout, for example,
     * makes bind throw.
     */
    public static DemandVideoSubmitBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.blChoiceCity;
            BLLinearLayout blChoiceCity = ViewBindings.findChildViewById(rootView, id);
            if (blChoiceCity == null) {
                break missingId;
            }

            id = R.id.etContent;
            EditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.iconClose;
            IconView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.llContent;
            BLLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            ZfjTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvCity;
            ZfjTextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tvDescTitle;
            ZfjTextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDescTitle == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            ZfjTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            ZfjTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ZfjTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWordCount;
            TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWordCount == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.viewTopBg;
            BLView viewTopBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBg == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; a different root type throws
            // ClassCastException here after all lookups succeeded.
            return new DemandVideoSubmitBinding((FrameLayout) rootView, blChoiceCity, content, iconClose,
                    llContent, tvAddress, tvCity, tvDescTitle, tvPrice, tvSubmit, tvSubtitle, tvTitle,
                    tvWordCount, viewLine, viewTopBg);
        }
        // Reached only through a break, so id names the failed lookup. If tvPrice were absent, id
        // would equal R.id.tvPrice, and getResourceName would give its package:id/tvPrice form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
