/*
 * Binds the album preview screen. inflate builds the preview activity layout, and bind resolves
 * the toolbar, back button, title, submit, use-original and choice-status toggles, gallery list
 * and view pager into final fields. Each of the eight views is required; bind checks them in order
 * and throws, naming the first one missing. The one-argument inflate leaves the root without a
 * parent.
 */
package app.album.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.solrolia.app.R;
import com.elvalio.baseui.widget.CheckedTextView;


public final class AlbumPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CheckedTextView useOriginal;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView gallery;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout toolbar;

    @NonNull
    public final CheckedTextView choiceStatus;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order differs from field declaration order, with toolbar second here, so callers
     * must follow this signature.
     */
    public AlbumPreviewBinding(@NonNull FrameLayout rootView, @NonNull CheckedTextView useOriginal,
            @NonNull FrameLayout toolbar, @NonNull ImageView backButton,
            @NonNull RecyclerView gallery, @NonNull CheckedTextView choiceStatus,
            @NonNull TextView submit, @NonNull TextView title, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.useOriginal = useOriginal;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.gallery = gallery;
        this.choiceStatus = choiceStatus;
        this.submit = submit;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false; attaching happens next only when asked, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.baseui_activity_album_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which id is reported: a layout missing both flToolbar and
            // viewPager throws for flToolbar, since it is checked first.
            id = R.id.checkedTextViewUseOriginal;
            CheckedTextView useOriginal = (CheckedTextView) rootView.findViewById(id);
            if (useOriginal == null) {
                break missingId;
            }

            id = R.id.flToolbar;
            FrameLayout toolbar = (FrameLayout) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView backButton = (ImageView) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.rvGallery;
            RecyclerView gallery = (RecyclerView) rootView.findViewById(id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.tvChoiceStatus;
            // tvChoiceStatus is cast to CheckedTextView, so a plain TextView with that id throws
            // ClassCastException rather than the missing-view error.
            CheckedTextView choiceStatus = (CheckedTextView) rootView.findViewById(id);
            if (choiceStatus == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView submit = (TextView) rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root cast also requires a
            // FrameLayout.
            return new AlbumPreviewBinding((FrameLayout) rootView, useOriginal, toolbar,
                    backButton, gallery, choiceStatus, submit, title,
                    viewPager);
        }
        // id still holds the id whose lookup returned null, and getResourceName resolves it for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
