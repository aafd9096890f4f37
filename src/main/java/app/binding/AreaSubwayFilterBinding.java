/*
 * Binds the area and subway filter panel, a LinearLayout holding three RecyclerViews and clear and
 * confirm buttons, to final fields. inflate builds R.layout.frament_area_subway_filter under the
 * given parent and delegates to bind. bind requires all five children and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;

public final class AreaSubwayFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView detailList;

    @NonNull
    public final RecyclerView groupTypesList;

    @NonNull
    public final RecyclerView groupsList;

    @NonNull
    public final BLTextView clearText;

    @NonNull
    public final BLTextView confirmText;

    /**
     * Parameter names follow the layout ids while the fields carry readable names: rvDetail goes
     * to detailList, rvGroupTypes to groupTypesList and rvGroups to groupsList.
     */
    public AreaSubwayFilterBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvDetail, @NonNull RecyclerView rvGroupTypes,
            @NonNull RecyclerView rvGroups, @NonNull BLTextView tvClear,
            @NonNull BLTextView tvConfirm) {
        this.root = rootView;
        this.detailList = rvDetail;
        this.groupTypesList = rvGroupTypes;
        this.groupsList = rvGroups;
        this.clearText = tvClear;
        this.confirmText = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AreaSubwayFilterBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Children are checked in the order rvDetail, rvGroupTypes, rvGroups, tvClear,
            // tvConfirm, and each check runs only if all earlier ones succeeded.
            id = R.id.rvDetail;
            RecyclerView rvDetail = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvDetail != null) {
                id = R.id.rvGroupTypes;
                RecyclerView rvGroupTypes = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvGroupTypes != null) {
                    id = R.id.rvGroups;
                    RecyclerView rvGroups = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rvGroups != null) {
                        id = R.id.tvClear;
                        BLTextView tvClear = (BLTextView) ViewBindings.findChildViewById(view, id);
                        if (tvClear != null) {
                            id = R.id.tvConfirm;
                            BLTextView tvConfirm = (BLTextView) ViewBindings.findChildViewById(view, id);
                            if (tvConfirm != null) {
                                // Requires view to be a LinearLayout, or the cast throws
                                // ClassCastException.
                                return new AreaSubwayFilterBinding((LinearLayout) view, rvDetail, rvGroupTypes, rvGroups, tvClear, tvConfirm);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last attempted lookup, which is the missing one, so the message names
        // it; a missing tvClear, for example, ends the message with the tvClear resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AreaSubwayFilterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters. The view returned
        // is the layout's own root, which is the LinearLayout that the cast in bind needs.
        View root = inflater.inflate(R.layout.frament_area_subway_filter, parent, false);
        if (attachToParent) {
            // Attaching in a separate step means bind receives the same root view whether or not
            // attachment was requested.
            parent.addView(root);
        }
        return bind(root);
    }
}
