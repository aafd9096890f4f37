/*
 * Binds the item_subdistrict_detail_rec_agent layout: bind requires eight children under a
 * ConstraintLayout root, and the constructor keeps six of them, while leftLayout and spaceFlag are
 * only required to exist. inflate builds the tree, optionally adds it to the parent and passes the
 * root to bind, so both entry points share the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.ZfjTextView;

public final class SubdistrictAgentItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Field names differ from layout IDs: avatar is ivAvatar, askHouse is tvAskHouse, desc is
     * tvDesc, distName is tvDistName, houseCount is tvHouseCnt and name is tvName.
     */
    public final CircleImageView avatar;

    public final ZfjTextView askHouse;

    public final TextView desc;

    public final ZfjTextView distName;

    public final ZfjTextView houseCount;

    public final ZfjTextView name;

    public SubdistrictAgentItemBinding(ConstraintLayout rootView, CircleImageView avatar,
            BLLinearLayout leftLayout, Space spaceFlag, ZfjTextView askHouse, TextView desc,
            ZfjTextView distName, ZfjTextView houseCount, ZfjTextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.askHouse = askHouse;
        this.desc = desc;
        this.distName = distName;
        this.houseCount = houseCount;
        this.name = name;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false so inflate returns this layout's root for bind. addView attaches it
     * afterwards when asked, which requires a non-null parent.
     */
    public static SubdistrictAgentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_subdistrict_detail_rec_agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each ID is written into id just before its lookup, and a null result breaks out with id
     * unchanged. A layout without tvHouseCnt therefore produces an error naming tvHouseCnt, and
     * the names after it are not searched.
     */
    public static SubdistrictAgentItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivAvatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.llLeft;
            BLLinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.spaceFlag;
            Space spaceFlag = ViewBindings.findChildViewById(rootView, id);
            if (spaceFlag == null) {
                break missingId;
            }

            id = R.id.tvAskHouse;
            ZfjTextView askHouse = ViewBindings.findChildViewById(rootView, id);
            if (askHouse == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.tvDistName;
            ZfjTextView distName = ViewBindings.findChildViewById(rootView, id);
            if (distName == null) {
                break missingId;
            }

            id = R.id.tvHouseCnt;
            ZfjTextView houseCount = ViewBindings.findChildViewById(rootView, id);
            if (houseCount == null) {
                break missingId;
            }

            id = R.id.tvName;
            ZfjTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Unchecked cast: the layout's root must be a ConstraintLayout, or ClassCastException
            // is thrown here even though every child was found.
            return new SubdistrictAgentItemBinding((ConstraintLayout) rootView, avatar, leftLayout,
                    spaceFlag, askHouse, desc, distName, houseCount, name);
        }
        // getResourceName converts the numeric ID into the package:id/name form shown in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
