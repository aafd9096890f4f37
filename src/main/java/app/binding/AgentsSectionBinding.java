/*
 * Binds an already inflated agents-section view tree, rooted at a LinearLayout, to final fields
 * for its agent list and four text views. It offers only bind, so the caller must supply a view
 * that was inflated or included elsewhere. bind checks the five children in a fixed order and
 * throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.NoScrollRecyclerView;
import com.lanmetor.widget.ZfjTextView;

public final class AgentsSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final NoScrollRecyclerView agentsList;

    @NonNull
    public final ZfjTextView agentCountText;

    @NonNull
    public final ZfjTextView agentsTitleText;

    @NonNull
    public final ZfjTextView subCountText;

    @NonNull
    public final ZfjTextView titleText;

    /**
     * Each argument is stored unchanged in the field of the same name; rootView is what getRoot
     * returns.
     */
    public AgentsSectionBinding(@NonNull LinearLayout rootView,
            @NonNull NoScrollRecyclerView agentsList, @NonNull ZfjTextView agentCountText,
            @NonNull ZfjTextView agentsTitleText, @NonNull ZfjTextView subCountText,
            @NonNull ZfjTextView titleText) {
        this.root = rootView;
        this.agentsList = agentsList;
        this.agentCountText = agentCountText;
        this.agentsTitleText = agentsTitleText;
        this.subCountText = subCountText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AgentsSectionBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Lookup order is rvAgents, tvAgentCnt, tvAgentsTitle, tvSubCnt, tvTitle. id is
            // reassigned before each lookup, so the error below names whichever one failed.
            id = R.id.rvAgents;
            NoScrollRecyclerView agentsList = (NoScrollRecyclerView) ViewBindings.findChildViewById(view, id);
            if (agentsList != null) {
                id = R.id.tvAgentCnt;
                ZfjTextView agentCountText = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                if (agentCountText != null) {
                    id = R.id.tvAgentsTitle;
                    ZfjTextView agentsTitleText = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                    if (agentsTitleText != null) {
                        id = R.id.tvSubCnt;
                        ZfjTextView subCountText = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                        if (subCountText != null) {
                            id = R.id.tvTitle;
                            ZfjTextView titleText = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {
                                // The cast requires view itself to be a LinearLayout; a different
                                // root type raises ClassCastException even when every child
                                // exists.
                                return new AgentsSectionBinding((LinearLayout) view, agentsList, agentCountText, agentsTitleText, subCountText, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only by leaving the labeled block early. For example, a missing tvSubCnt leaves
        // id at R.id.tvSubCnt, and the message ends with that resource's full name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
