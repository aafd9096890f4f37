/*
 * Exposes the views of item_qa_list as typed final fields, with the layout's top-level
 * ConstraintLayout available under two names, root and rootLayout. bind casts the given view
 * first, then looks up eleven child ids in order. It either returns a binding or throws a
 * NullPointerException naming the first id not found. inflate passes freshly inflated views into
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.NoScrollRecyclerView;
import com.lanmetor.widget.ZfjTextView;

/**
 * {@link ViewBinding} class for {@code item_qa_list.xml} file.
 */
public final class ItemQaListBinding implements ViewBinding {

    /**
     * The same object as rootLayout; bind passes one reference for both.
     */
    public final ConstraintLayout root;

    /**
     * Root view of the layout file.
     */
    public final ConstraintLayout rootLayout;

    /**
     * XML ID: {@code R.id.flPhotos}
     * <p>
     * Declared at View: {@code android.widget.FrameLayout}
     */
    public final FrameLayout flPhotos;

    /**
     * XML ID: {@code R.id.ivIcon}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.CircleImageView}
     */
    public final CircleImageView ivIcon;

    /**
     * XML ID: {@code R.id.rvPhotos}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.NoScrollRecyclerView}
     */
    public final NoScrollRecyclerView rvPhotos;

    /**
     * XML ID: {@code R.id.tvDate}
     * <p>
     * Declared at View: {@code android.widget.TextView}
     */
    public final TextView tvDate;

    /**
     * XML ID: {@code R.id.tvExpectation}
     * <p>
     * Declared at View: {@code android.widget.TextView}
     */
    public final TextView tvExpectation;

    /**
     * XML ID: {@code R.id.tvLabel}
     * <p>
     * Declared at View: {@code com.noober.background.view.BLTextView}
     */
    public final BLTextView tvLabel;

    /**
     * XML ID: {@code R.id.tvLike}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvLike;

    /**
     * XML ID: {@code R.id.tvName}
     * <p>
     * Declared at View: {@code android.widget.TextView}
     */
    public final TextView tvName;

    /**
     * XML ID: {@code R.id.tvPhotoCount}
     * <p>
     * Declared at View: {@code com.noober.background.view.BLTextView}
     */
    public final BLTextView tvPhotoCount;

    /**
     * XML ID: {@code R.id.tvQuestion}
     * <p>
     * Declared at View: {@code android.widget.TextView}
     */
    public final TextView tvQuestion;

    /**
     * XML ID: {@code R.id.tvReplyNumber}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvReplyNumber;

    /**
     * Every parameter is stored. root and rootLayout are separate parameters, but bind always
     * supplies the same view for both.
     */
    public ItemQaListBinding(ConstraintLayout root,
                             ConstraintLayout rootLayout,
                             FrameLayout flPhotos,
                             CircleImageView ivIcon,
                             NoScrollRecyclerView rvPhotos,
                             TextView tvDate,
                             TextView tvExpectation,
                             BLTextView tvLabel,
                             ZfjTextView tvLike,
                             TextView tvName,
                             BLTextView tvPhotoCount,
                             TextView tvQuestion,
                             ZfjTextView tvReplyNumber) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.flPhotos = flPhotos;
        this.ivIcon = ivIcon;
        this.rvPhotos = rvPhotos;
        this.tvDate = tvDate;
        this.tvExpectation = tvExpectation;
        this.tvLabel = tvLabel;
        this.tvLike = tvLike;
        this.tvName = tvName;
        this.tvPhotoCount = tvPhotoCount;
        this.tvQuestion = tvQuestion;
        this.tvReplyNumber = tvReplyNumber;
    }

    /**
     * Each call performs eleven fresh lookups and returns a new binding over the same views.
     */
    public static ItemQaListBinding bind(View view) {
        int resId;
        // The cast happens before any lookup, so a view that is not a ConstraintLayout fails with
        // ClassCastException at once, even if children are also missing.
        ConstraintLayout root = (ConstraintLayout) view;
        // Each lookup stores its id in resId before searching, so a break leaves the missing id
        // there. Example: if flPhotos, ivIcon and rvPhotos are found but tvDate is absent, the
        // fourth check breaks and the exception names tvDate; the ids after it are not searched.
        missingId: {
            resId = R.id.flPhotos;
            FrameLayout flPhotos = ViewBindings.findChildViewById(view, resId);
            if (flPhotos == null)
                break missingId;
            resId = R.id.ivIcon;
            CircleImageView ivIcon = ViewBindings.findChildViewById(view, resId);
            if (ivIcon == null)
                break missingId;
            resId = R.id.rvPhotos;
            NoScrollRecyclerView rvPhotos = ViewBindings.findChildViewById(view, resId);
            if (rvPhotos == null)
                break missingId;
            resId = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(view, resId);
            if (tvDate == null)
                break missingId;
            resId = R.id.tvExpectation;
            TextView tvExpectation = ViewBindings.findChildViewById(view, resId);
            if (tvExpectation == null)
                break missingId;
            resId = R.id.tvLabel;
            BLTextView tvLabel = ViewBindings.findChildViewById(view, resId);
            if (tvLabel == null)
                break missingId;
            resId = R.id.tvLike;
            ZfjTextView tvLike = ViewBindings.findChildViewById(view, resId);
            if (tvLike == null)
                break missingId;
            resId = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(view, resId);
            if (tvName == null)
                break missingId;
            resId = R.id.tvPhotoCount;
            // The generic lookup casts its result to BLTextView, so an id bound to a different
            // view class throws ClassCastException at this assignment rather than breaking out of
            // the block.
            BLTextView tvPhotoCount = ViewBindings.findChildViewById(view, resId);
            if (tvPhotoCount == null)
                break missingId;
            resId = R.id.tvQuestion;
            TextView tvQuestion = ViewBindings.findChildViewById(view, resId);
            if (tvQuestion == null)
                break missingId;
            resId = R.id.tvReplyNumber;
            ZfjTextView tvReplyNumber = ViewBindings.findChildViewById(view, resId);
            if (tvReplyNumber == null)
                break missingId;
            // The same cast root fills both the root and the rootLayout parameters, so the two
            // fields always refer to one view.
            return new ItemQaListBinding(
                    root,
                    root,
                    flPhotos,
                    ivIcon,
                    rvPhotos,
                    tvDate,
                    tvExpectation,
                    tvLabel,
                    tvLike,
                    tvName,
                    tvPhotoCount,
                    tvQuestion,
                    tvReplyNumber
            );
        }

        // Missing required view
        String resName = view.getResources().getResourceName(resId);
        // resId is the first id not found; getResourceName turns it into the package:type/entry
        // name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static ItemQaListBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the item view itself; a non-null parent
        // only supplies LayoutParams for it.
        View view = inflater.inflate(R.layout.item_qa_list, parent, false);
        // parent must be non-null when attachToParent is true. The view is attached before bind
        // checks its children.
        if (attachToParent)
            parent.addView(view);

        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns root, which is the same view as rootLayout.
        return root;
    }
}
