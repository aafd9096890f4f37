/*
 * Binds the gold agent list item, a BLConstraintLayout holding an avatar, an auth icon, several
 * text views, a recommendation box and call and chat buttons, to final fields. inflate builds
 * R.layout.item_gold_agent under the parent and calls bind. bind looks up sixteen children in a
 * fixed order before it constructs the binding. If any child is absent, bind throws a
 * NullPointerException naming that id, so a returned binding has every field populated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.ZfjTextView;

public final class ItemGoldAgentBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout root;

    @NonNull
    public final IconView authIcon;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ZfjTextView agentNameText;

    @NonNull
    public final TextView areasText;

    @NonNull
    public final BLTextView callText;

    @NonNull
    public final BLTextView chatText;

    @NonNull
    public final ImageView infoCardImage;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView livingText;

    @NonNull
    public final ZfjTextView onlineText;

    @NonNull
    public final ZfjTextView rankingText;

    @NonNull
    public final BLLinearLayout recLayout;

    @NonNull
    public final ZfjTextView recContentText;

    @NonNull
    public final ZfjTextView scoreText;

    @NonNull
    public final TextView takeLookInfoText;

    /**
     * Parameters are named after layout ids and mapped to readable fields: iconAuth goes to
     * authIcon, iconCall to callText, iconChat to chatText, llRec to recLayout and tvIsOnline to
     * onlineText.
     */
    public ItemGoldAgentBinding(@NonNull BLConstraintLayout rootView,
            @NonNull BLConstraintLayout root, @NonNull BLTextView iconCall,
            @NonNull BLTextView iconChat, @NonNull IconView iconAuth,
            @NonNull CircleImageView avatarImage, @NonNull ImageView ivInfoCard,
            @NonNull BLLinearLayout llRec, @NonNull ZfjTextView tvAgentName,
            @NonNull TextView tvAreas, @NonNull TextView tvInfo, @NonNull ZfjTextView tvIsOnline,
            @NonNull TextView tvLiving, @NonNull ZfjTextView tvRanking,
            @NonNull ZfjTextView tvRecContent, @NonNull ZfjTextView tvScore,
            @NonNull TextView tvTakeLookInfo, @NonNull Space viewLine) {
        this.root = rootView;
        this.authIcon = iconAuth;
        this.avatarImage = avatarImage;
        this.agentNameText = tvAgentName;
        this.areasText = tvAreas;
        // The views with ids iconCall and iconChat are BLTextViews, so callText and chatText are
        // typed as text views despite the icon prefix in their ids.
        this.callText = iconCall;
        this.chatText = iconChat;
        this.infoCardImage = ivInfoCard;
        this.infoText = tvInfo;
        this.livingText = tvLiving;
        this.onlineText = tvIsOnline;
        this.rankingText = tvRanking;
        this.recLayout = llRec;
        this.recContentText = tvRecContent;
        this.scoreText = tvScore;
        this.takeLookInfoText = tvTakeLookInfo;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGoldAgentBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a BLConstraintLayout therefore
            // throws ClassCastException before any missing-id error, even when every child exists.
            BLConstraintLayout root = (BLConstraintLayout) view;
            // Each lookup reassigns id first, so when the chain stops, id names the first absent
            // child. The order runs iconCall, iconChat, iconIsAuth, ivAvatar and onward to
            // viewLine.
            id = R.id.iconCall;
            BLTextView iconCall = (BLTextView) ViewBindings.findChildViewById(view, id);
            if (iconCall != null) {
                id = R.id.iconChat;
                BLTextView iconChat = (BLTextView) ViewBindings.findChildViewById(view, id);
                if (iconChat != null) {
                    // The view with id iconIsAuth is read as the IconView stored in authIcon.
                    // Here, as in every lookup, a view of another type under the id throws
                    // ClassCastException.
                    id = R.id.iconIsAuth;
                    IconView iconAuth = (IconView) ViewBindings.findChildViewById(view, id);
                    if (iconAuth != null) {
                        id = R.id.ivAvatar;
                        CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(view, id);
                        if (avatarImage != null) {
                            id = R.id.ivInfoCard;
                            ImageView ivInfoCard = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivInfoCard != null) {
                                id = R.id.llRec;
                                BLLinearLayout llRec = (BLLinearLayout) ViewBindings.findChildViewById(view, id);
                                if (llRec != null) {
                                    id = R.id.tvAgentName;
                                    ZfjTextView tvAgentName = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvAgentName != null) {
                                        id = R.id.tvAreas;
                                        TextView tvAreas = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvAreas != null) {
                                            id = R.id.tvInfo;
                                            TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvInfo != null) {
                                                id = R.id.tvIsOnline;
                                                ZfjTextView tvIsOnline = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvIsOnline != null) {
                                                    id = R.id.tvLiving;
                                                    TextView tvLiving = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvLiving != null) {
                                                        id = R.id.tvRanking;
                                                        ZfjTextView tvRanking = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvRanking != null) {
                                                            id = R.id.tvRecContent;
                                                            ZfjTextView tvRecContent = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvRecContent != null) {
                                                                id = R.id.tvScore;
                                                                ZfjTextView tvScore = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvScore != null) {
                                                                    id = R.id.tvTakeLookInfo;
                                                                    TextView tvTakeLookInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvTakeLookInfo != null) {
                                                                        // viewLine is checked last and must be present, as a
                                                                        // Space, for bind to return.
                                                                        id = R.id.viewLine;
                                                                        Space viewLine = (Space) ViewBindings.findChildViewById(view, id);
                                                                        if (viewLine != null) {
                                                                            // Reached only after all sixteen lookups succeed;
                                                                            // the same root reference fills both root arguments.
                                                                            return new ItemGoldAgentBinding(root, root, iconCall, iconChat, iconAuth, avatarImage, ivInfoCard, llRec, tvAgentName, tvAreas, tvInfo, tvIsOnline, tvLiving, tvRanking, tvRecContent, tvScore, tvTakeLookInfo, viewLine);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking tvScore passes the first thirteen checks, leaves id at
        // R.id.tvScore and throws with that resource's name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemGoldAgentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflated detached with the parent's layout parameters, so the item's own root reaches
        // bind. Adding it to parent is left to the attachToParent flag.
        View root = inflater.inflate(R.layout.item_gold_agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
