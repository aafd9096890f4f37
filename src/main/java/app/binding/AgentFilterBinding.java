/*
 * Wraps an already inflated layout whose root is a BLLinearLayout, finding two
 * NoScrollRecyclerView children and one ZfjTextView by ID and holding them in final fields. No
 * inflate method is offered, so callers must inflate the layout themselves and pass its root to
 * bind.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.NoScrollRecyclerView;
import com.lanmetor.widget.ZfjTextView;

/**
 * 置业顾问筛选
 */
public final class AgentFilterBinding implements ViewBinding {
    public final BLLinearLayout rootView;

    public final NoScrollRecyclerView agentList;

    public final NoScrollRecyclerView filterLabels;

    public final ZfjTextView changeText;

    public AgentFilterBinding(BLLinearLayout rootView, NoScrollRecyclerView agentList,
            NoScrollRecyclerView filterLabels, ZfjTextView changeText) {
        this.rootView = rootView;
        this.agentList = agentList;
        this.filterLabels = filterLabels;
        this.changeText = changeText;
    }

    @Override
    public BLLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each child in the order written and stops at the first one that is absent. The root
     * is cast without a check, so a root of another type fails with ClassCastException rather than
     * the missing-view message.
     */
    public static AgentFilterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rvAgentList;
            NoScrollRecyclerView agentList = ViewBindings.findChildViewById(rootView, id);
            if (agentList == null) {
                break missingId;
            }

            id = R.id.rvFilterLabels;
            NoScrollRecyclerView filterLabels = ViewBindings.findChildViewById(rootView, id);
            if (filterLabels == null) {
                break missingId;
            }

            id = R.id.tvChange;
            ZfjTextView changeText = ViewBindings.findChildViewById(rootView, id);
            if (changeText == null) {
                break missingId;
            }

            return new AgentFilterBinding((BLLinearLayout) rootView, agentList, filterLabels,
                    changeText);
        }
        // id still holds the failed lookup. For example, if rvFilterLabels is absent, the message
        // names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
