/*
 * Binds the views of the subdistrict Q&A list layout to typed fields. inflate delegates to
 * inflateInto, which inflates R.layout.activity_subdistrict_questions_and_answers_list and passes
 * the root to bind. bind looks up each required child by ID. For two included sub-layouts it wraps
 * the found view in that layout's own binding class, so those fields expose nested bindings rather
 * than raw views. An absent view stops the lookups and throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.LoadingLayout;

public final class ActivitySubdistrictQuestionsAndAnswersListBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * Nested binding built from the view found under R.id.dialog_subdistrict_qa_comment; that
     * layout's children are reached through this object.
     */
    public final DialogSubdistrictQaCommentBinding dialogSubdistrictQaComment;

    /**
     * Nested binding built from the view found under
     * R.id.header_subdistrict_questions_and_answers_list.
     */
    public final SubdistrictInputBinding headerSubdistrictQuestionsAndAnswersList;

    public final LoadingLayout loadingLayout;

    public final RecyclerView rvQAList;

    public final SwipeRefreshLayout swiperRefreshLayout;

    public ActivitySubdistrictQuestionsAndAnswersListBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapseToolbar,
            @NonNull DialogSubdistrictQaCommentBinding dialogSubdistrictQaComment,
            @NonNull SubdistrictInputBinding headerSubdistrictQuestionsAndAnswersList,
            @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView rvQAList,
            @NonNull SwipeRefreshLayout swiperRefreshLayout) {
        this.rootView = rootView;
        this.dialogSubdistrictQaComment = dialogSubdistrictQaComment;
        this.headerSubdistrictQuestionsAndAnswersList = headerSubdistrictQuestionsAndAnswersList;
        this.loadingLayout = loadingLayout;
        this.rvQAList = rvQAList;
        this.swiperRefreshLayout = swiperRefreshLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubdistrictQuestionsAndAnswersListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ActivitySubdistrictQuestionsAndAnswersListBinding inflateInto(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the returned View is this layout's own LinearLayout
        // root. The parent is used only for layout params and for the optional addView below.
        View root = inflater.inflate(R.layout.activity_subdistrict_questions_and_answers_list, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubdistrictQuestionsAndAnswersListBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup so that breaking out leaves it holding the ID that
        // failed. The exception below can then name that view.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapse_toolbar;
            CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapseToolbar == null) {
                break missingId;
            }

            id = R.id.dialog_subdistrict_qa_comment;
            View dialogSubdistrictQaComment = ViewBindings.findChildViewById(rootView, id);
            if (dialogSubdistrictQaComment == null) {
                break missingId;
            }
            // The nested bind runs here, before the remaining lookups, and receives the view only
            // after its null check. Whatever it does with the included view happens even if a
            // later view in this layout turns out to be absent.
            DialogSubdistrictQaCommentBinding binddialogSubdistrictQaComment = DialogSubdistrictQaCommentBinding.bind(dialogSubdistrictQaComment);

            id = R.id.header_subdistrict_questions_and_answers_list;
            View headerSubdistrictQuestionsAndAnswersList = ViewBindings.findChildViewById(rootView, id);
            if (headerSubdistrictQuestionsAndAnswersList == null) {
                break missingId;
            }
            // As with the dialog, the header view reaches the nested bind only after it has been
            // found.
            SubdistrictInputBinding bindheaderSubdistrictQuestionsAndAnswersList = SubdistrictInputBinding.bind(headerSubdistrictQuestionsAndAnswersList);

            id = R.id.loadingLayout;
            LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.rvQAList;
            RecyclerView rvQAList = ViewBindings.findChildViewById(rootView, id);
            if (rvQAList == null) {
                break missingId;
            }

            id = R.id.swiperRefreshLayout;
            SwipeRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperRefreshLayout == null) {
                break missingId;
            }

            // The passed root must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivitySubdistrictQuestionsAndAnswersListBinding((LinearLayout) rootView,
                    appBarLayout, collapseToolbar, binddialogSubdistrictQaComment, bindheaderSubdistrictQuestionsAndAnswersList,
                    loadingLayout, rvQAList, swiperRefreshLayout);
        }
        // Reached only through a break, so id is the first absent ID in lookup order, for example
        // the one for R.id.appbar_layout if that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
