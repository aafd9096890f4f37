/*
 * Binds the layout_im_message_empty layout, whose root is a LinearLayout with one required
 * BLTextView child, tvFindHouse. inflate creates the view, and bind checks that this child exists
 * before wrapping both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;

/**
 * {@link ViewBinding} class for {@code layout_im_message_empty.xml} file.
 */
public final class LayoutImMessageEmptyBinding implements ViewBinding {

    public final LinearLayout root;

    /**
     * XML ID: {@code R.id.tvFindHouse}
     * <p>
     * Declared at View: {@code com.noober.background.view.BLTextView}
     */
    public final BLTextView tvFindHouse;

    public LayoutImMessageEmptyBinding(LinearLayout root,
                                       BLTextView tvFindHouse) {
        this.root = root;
        this.tvFindHouse = tvFindHouse;
    }

    /**
     * With a single required id there is no labelled block: the one lookup either succeeds or
     * throws a NullPointerException naming tvFindHouse through getResourceName.
     */
    public static LayoutImMessageEmptyBinding bind(View view) {
        int viewId = R.id.tvFindHouse;
        BLTextView tvFindHouse = ViewBindings.findChildViewById(view, viewId);
        if (tvFindHouse == null) {
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The LinearLayout cast runs only after the child is found, so a root of another type
        // throws ClassCastException here.
        return new LayoutImMessageEmptyBinding((LinearLayout) view, tvFindHouse);
    }

    public static LayoutImMessageEmptyBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater never attaches the view; parent only supplies LayoutParams, and with
        // attachToParent set to true it must be non-null for addView.
        View view = inflater.inflate(R.layout.layout_im_message_empty, parent, false);
        if (attachToParent)
            parent.addView(view);

        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
