/*
 * Binds the frament_rent_filter layout under a FrameLayout root, requiring two EditText fields, a
 * NoScrollRecyclerView and two BLTextView children, and keeps all five as final fields. Callers
 * obtain it through inflate, which builds the tree, optionally attaches it, and delegates to bind;
 * bind either returns a complete binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.NoScrollRecyclerView;

public final class SelviLinBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final EditText etRentMax;

    public final EditText etRentMin;

    public final NoScrollRecyclerView rvSelviLinItems;

    public final BLTextView tvClear;

    public final BLTextView tvConfirm;

    public SelviLinBinding(FrameLayout rootView, EditText etRentMax, EditText etRentMin,
            NoScrollRecyclerView rvSelviLinItems, BLTextView tvClear, BLTextView tvConfirm) {
        this.rootView = rootView;
        this.etRentMax = etRentMax;
        this.etRentMin = etRentMin;
        this.rvSelviLinItems = rvSelviLinItems;
        this.tvClear = tvClear;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    public static SelviLinBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frament_rent_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in order and breaks at the first null, so if etRentMin and tvClear are
     * both missing only etRentMin is reported. A FrameLayout root is assumed by the final
     * unchecked cast.
     */
    public static SelviLinBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.etRentMax;
            EditText etRentMax = ViewBindings.findChildViewById(rootView, id);
            if (etRentMax == null) {
                break missingId;
            }

            id = R.id.etRentMin;
            EditText etRentMin = ViewBindings.findChildViewById(rootView, id);
            if (etRentMin == null) {
                break missingId;
            }

            id = R.id.rvSelviLinItems;
            NoScrollRecyclerView rvSelviLinItems = ViewBindings.findChildViewById(rootView, id);
            if (rvSelviLinItems == null) {
                break missingId;
            }

            id = R.id.tvClear;
            BLTextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new SelviLinBinding((FrameLayout) rootView, etRentMax, etRentMin, rvSelviLinItems,
                    tvClear, tvConfirm);
        }
        // id still holds the failing ID, converted to its resource name so the exception shows
        // which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
