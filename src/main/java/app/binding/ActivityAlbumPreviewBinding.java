/*
 * Wraps the views of the album preview layout in typed fields so callers skip repeated lookups.
 * inflate and inflateInto build the view tree from R.layout.activity_album_preview and pass its
 * root to bind. bind finds each required child by ID, stops with the name of the first one absent,
 * and hands the found views to the constructor, which only stores them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;
import com.lanmetor.widget.ZfjToolbar;

public final class ActivityAlbumPreviewBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView ivHeadPortrait;

    public final ZfjTextView tvConsult;

    public final TextView tvProviderInfo;

    public final TextView tvSubdistrictInfo;

    public final ViewPager vp;

    public ActivityAlbumPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clConsult, @NonNull ImageView ivHeadPortrait,
            @NonNull ZfjToolbar toolbar, @NonNull ZfjTextView tvConsult,
            @NonNull TextView tvProviderInfo, @NonNull TextView tvSubdistrictInfo,
            @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.ivHeadPortrait = ivHeadPortrait;
        this.tvConsult = tvConsult;
        this.tvProviderInfo = tvProviderInfo;
        this.tvSubdistrictInfo = tvSubdistrictInfo;
        this.vp = vp;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumPreviewBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root itself
        // rather than the parent. parent is still passed so the root gets layout params generated
        // for that parent type.
        View root = inflater.inflate(R.layout.activity_album_preview, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlbumPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the ID into id before its lookup. A break out of this labeled block
        // therefore leaves id naming the view that was not found. Since checks run in this order,
        // only the first absent view is reported.
        missingId: {
            id = R.id.clConsult;
            ConstraintLayout clConsult = ViewBindings.findChildViewById(rootView, id);
            if (clConsult == null) {
                break missingId;
            }

            id = R.id.ivHeadPortrait;
            ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadPortrait == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ZfjToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvConsult;
            ZfjTextView tvConsult = ViewBindings.findChildViewById(rootView, id);
            if (tvConsult == null) {
                break missingId;
            }

            id = R.id.tvProviderInfo;
            TextView tvProviderInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvProviderInfo == null) {
                break missingId;
            }

            id = R.id.tvSubdistrictInfo;
            TextView tvSubdistrictInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSubdistrictInfo == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // If the view given to bind is not a ConstraintLayout, this cast throws
            // ClassCastException, for example when a child is passed instead of the layout root.
            return new ActivityAlbumPreviewBinding((ConstraintLayout) rootView, clConsult,
                    ivHeadPortrait, toolbar, tvConsult, tvProviderInfo, tvSubdistrictInfo, vp);
        }
        // If the lookup stopped at R.id.vp, the resource name here ends in "id/vp".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
