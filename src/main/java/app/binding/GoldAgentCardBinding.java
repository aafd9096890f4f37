/*
 * Builds the view holder for the item_gold_agent_card layout. inflate creates the tree and
 * optionally attaches it, bind confirms that twelve children exist under a ConstraintLayout root,
 * and the constructor keeps nine of them as final fields. A missing child aborts with
 * NullPointerException naming its resource, so no half-filled binding is ever produced.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.TriangleView;
import com.lanmetor.widget.ZfjTextView;

/**
 * 金牌经纪人卡片
 */
public final class GoldAgentCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Field names do not match layout IDs: callIcon comes from iconCall, chatIcon from iconChat,
     * avatar from ivAgentAvatar, icon from ivIcon, agentName from tvAgentName, desc from tvDesc,
     * findHouseButton from tvFindHouse, title from tvTitle and message from tvTokerMsg.
     */
    public final IconView callIcon;

    public final IconView chatIcon;

    public final CircleImageView avatar;

    public final ImageView icon;

    public final TextView agentName;

    public final ZfjTextView desc;

    public final BLTextView findHouseButton;

    public final ZfjTextView title;

    public final TextView message;

    /**
     * Only nine of the twelve found views are stored; agentBarrier, triangle and divider are
     * passed in but not retained, so callers cannot reach them through this binding.
     */
    public GoldAgentCardBinding(ConstraintLayout rootView, Barrier agentBarrier,
            IconView callIcon, IconView chatIcon, CircleImageView avatar, ImageView icon,
            TriangleView triangle, TextView agentName, ZfjTextView desc,
            BLTextView findHouseButton, ZfjTextView title, TextView message, View divider) {
        this.rootView = rootView;
        this.callIcon = callIcon;
        this.chatIcon = chatIcon;
        this.avatar = avatar;
        this.icon = icon;
        this.agentName = agentName;
        this.desc = desc;
        this.findHouseButton = findHouseButton;
        this.title = title;
        this.message = message;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is passed as false so that inflate returns the card root itself, which bind
     * needs to cast to ConstraintLayout. Attaching is done afterwards through addView, so a null
     * parent with attachToParent true throws NullPointerException.
     */
    public static GoldAgentCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gold_agent_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the children in written order and leaves the labelled block at the first null. When
     * both iconChat and tvDesc are missing, only iconChat is reported.
     */
    public static GoldAgentCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.barrierAgent;
            Barrier agentBarrier = ViewBindings.findChildViewById(rootView, id);
            if (agentBarrier == null) {
                break missingId;
            }

            id = R.id.iconCall;
            IconView callIcon = ViewBindings.findChildViewById(rootView, id);
            if (callIcon == null) {
                break missingId;
            }

            id = R.id.iconChat;
            IconView chatIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatIcon == null) {
                break missingId;
            }

            id = R.id.ivAgentAvatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // This ID is taken from a different R class than every other lookup here, so the child
            // in the layout must carry the ID that class defines.
            id = io.rong.imkit.R.id.triangle;
            TriangleView triangle = ViewBindings.findChildViewById(rootView, id);
            if (triangle == null) {
                break missingId;
            }

            id = R.id.tvAgentName;
            TextView agentName = ViewBindings.findChildViewById(rootView, id);
            if (agentName == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            ZfjTextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.tvFindHouse;
            BLTextView findHouseButton = ViewBindings.findChildViewById(rootView, id);
            if (findHouseButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ZfjTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvTokerMsg;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast is unchecked: a root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            return new GoldAgentCardBinding((ConstraintLayout) rootView, agentBarrier, callIcon,
                    chatIcon, avatar, icon, triangle, agentName, desc, findHouseButton, title,
                    message, divider);
        }
        // id holds the ID of the lookup that broke out; it is turned into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
