/*
 * Binds the album screen layout. inflate builds the view tree from the album fragment layout, and
 * bind resolves the use-original toggle, back button, photo list, cancel, folder selection,
 * preview, submit and divider views into final fields. Every lookup is required: bind stops at the
 * first view not found and throws with that view's resource name.
 */
package app.album.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solrolia.app.R;
import com.elvalio.baseui.widget.CheckedTextView;


public final class AlbumFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckedTextView useOriginal;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView photos;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView folderSelection;

    @NonNull
    public final TextView preview;

    @NonNull
    public final TextView submit;

    @NonNull
    public final View divider;

    /**
     * Stores the given views as they are without checking them; bind is the path that guarantees
     * each one was found.
     */
    public AlbumFragmentBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView useOriginal,
            @NonNull ImageView backButton, @NonNull FrameLayout toolbarBottom,
            @NonNull RecyclerView photos, @NonNull TextView cancel, @NonNull TextView folderSelection,
            @NonNull TextView preview, @NonNull TextView submit, @NonNull View divider) {
        this.rootView = rootView;
        this.useOriginal = useOriginal;
        this.backButton = backButton;
        this.photos = photos;
        this.cancel = cancel;
        this.folderSelection = folderSelection;
        this.preview = preview;
        this.submit = submit;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters for the root.
        // When attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.baseui_fragment_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumFragmentBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that a null result, which breaks out of the labeled
        // block, leaves it holding the id that failed.
        int id;
        missingId: {
            // Lookups run in a fixed order and the first missing view is the one reported: with
            // checkedTextViewUseOriginal present but ivBack absent, id is R.id.ivBack at the
            // break.
            id = R.id.checkedTextViewUseOriginal;
            CheckedTextView useOriginal = (CheckedTextView) rootView.findViewById(id);
            if (useOriginal == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView backButton = (ImageView) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.llToolbar;
            FrameLayout toolbarBottom = (FrameLayout) rootView.findViewById(id);
            if (toolbarBottom == null) {
                break missingId;
            }

            id = R.id.rvPhotos;
            RecyclerView photos = (RecyclerView) rootView.findViewById(id);
            if (photos == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView cancel = (TextView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tvFolderSelection;
            TextView folderSelection = (TextView) rootView.findViewById(id);
            if (folderSelection == null) {
                break missingId;
            }

            id = R.id.tvPreview;
            TextView preview = (TextView) rootView.findViewById(id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView submit = (TextView) rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            // divider is fetched as a plain View, so a view of any type with this id satisfies the
            // lookup.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException, as each typed cast above does for a view of the wrong class.
            return new AlbumFragmentBinding((LinearLayout) rootView, useOriginal, backButton,
                    toolbarBottom, photos, cancel, folderSelection, preview, submit, divider);
        }
        // Reached only through a break; getResourceName turns the failed id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
