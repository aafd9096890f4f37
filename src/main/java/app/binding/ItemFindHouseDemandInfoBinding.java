/*
 * Binds a layout whose root is itself a single ZfjTextView, so there are no children to look up
 * and bind cannot fail with a missing-id error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

import java.util.Objects;

public final class ItemFindHouseDemandInfoBinding implements ViewBinding {
    @NonNull
    public final ZfjTextView root;

    @NonNull
    public final ZfjTextView textView;

    public ItemFindHouseDemandInfoBinding(@NonNull ZfjTextView rootView,
            @NonNull ZfjTextView textView) {
        this.root = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ZfjTextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemFindHouseDemandInfoBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException whose message is rootView.
        Objects.requireNonNull(view, "rootView");
        ZfjTextView textView = (ZfjTextView) view;
        // root and textView refer to the same object, because the text view is the whole layout. A
        // root that is not a ZfjTextView throws ClassCastException at the cast.
        return new ItemFindHouseDemandInfoBinding(textView, textView);
    }

    /**
     * The view is inflated with the parent's layout parameters but detached, and added to parent
     * only when attachToParent is true.
     */
    @NonNull
    public static ItemFindHouseDemandInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_find_house_demand_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
