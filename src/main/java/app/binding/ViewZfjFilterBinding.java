/*
 * Binds the filter view's tab strip and ViewPager2 to fields. inflate adds the layout's views
 * straight into the given parent and then binds the parent, so the binding's root is that parent
 * rather than a view created by the inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solrolia.app.R;
import com.lanmetor.widget.FilterTabView;

import java.util.Objects;

public final class ViewZfjFilterBinding implements ViewBinding {
    /**
     * Typed as a plain View because bind takes the root as given, without a cast, and inflate
     * passes the parent container itself.
     */
    @NonNull
    public final View root;

    @NonNull
    public final FilterTabView filterTabView;

    @NonNull
    public final ViewPager2 filterPager;

    public ViewZfjFilterBinding(@NonNull View rootView, @NonNull FilterTabView filterTabView,
            @NonNull ViewPager2 filterPager) {
        this.root = rootView;
        this.filterTabView = filterTabView;
        this.filterPager = filterPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewZfjFilterBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Lookups go filterTabView, then vpFilters. With no root cast, any view type can serve
            // as the root as long as both children are found beneath it.
            id = R.id.filterTabView;
            FilterTabView filterTabView = (FilterTabView) ViewBindings.findChildViewById(view, id);
            if (filterTabView != null) {
                id = R.id.vpFilters;
                ViewPager2 filterPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                if (filterPager != null) {
                    return new ViewZfjFilterBinding(view, filterTabView, filterPager);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewZfjFilterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with a NullPointerException whose message is parent, before any
        // inflation takes place.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent because parent is non-null. The inflated
        // views become children of parent, which is why bind below searches parent for them.
        inflater.inflate(R.layout.view_zfj_filter, parent);
        return bind(parent);
    }
}
