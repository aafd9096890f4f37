/*
 * Binds an item layout with a BLConstraintLayout root holding an avatar image and three text
 * views, for agent name, chat and house count. inflate builds
 * R.layout.item_message_subdistrict_info under the parent and calls bind. bind needs all four
 * children and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.ZfjTextView;

public final class ItemMessageSubdistrictInfoBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout root;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ZfjTextView agentNameText;

    @NonNull
    public final ZfjTextView chatText;

    @NonNull
    public final ZfjTextView houseCountText;

    /**
     * Arguments follow bind's lookup order and are stored unchanged.
     */
    public ItemMessageSubdistrictInfoBinding(@NonNull BLConstraintLayout rootView,
            @NonNull CircleImageView avatarImage, @NonNull ZfjTextView agentNameText,
            @NonNull ZfjTextView chatText, @NonNull ZfjTextView houseCountText) {
        this.root = rootView;
        this.avatarImage = avatarImage;
        this.agentNameText = agentNameText;
        this.chatText = chatText;
        this.houseCountText = houseCountText;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMessageSubdistrictInfoBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Lookups go ivAvatar, tvAgentName, tvChat, tvHouseCnt. A type mismatch on any of them
            // fails with ClassCastException rather than the missing-id error.
            id = R.id.ivAvatar;
            CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (avatarImage != null) {
                id = R.id.tvAgentName;
                ZfjTextView agentNameText = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                if (agentNameText != null) {
                    id = R.id.tvChat;
                    ZfjTextView chatText = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                    if (chatText != null) {
                        id = R.id.tvHouseCnt;
                        ZfjTextView houseCountText = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                        if (houseCountText != null) {
                            // The root cast to BLConstraintLayout comes after the lookups, so
                            // missing children are reported before a wrong root type.
                            return new ItemMessageSubdistrictInfoBinding((BLConstraintLayout) view, avatarImage, agentNameText, chatText, houseCountText);
                        }
                    }
                }
            }
        }
        // Example: a layout without tvChat leaves id at R.id.tvChat after two successful lookups,
        // and the message names tvChat.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMessageSubdistrictInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The item is inflated detached with the parent's layout parameters, so bind gets the item
        // root; it is added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_message_subdistrict_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
