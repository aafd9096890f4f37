/*
 * Binds the dialog layout made of a BLLinearLayout root, a BLEditText input and a submit text
 * view. inflate builds R.layout.dialog_conversation_input_phone_number under the parent and calls
 * bind. bind requires both children and throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class DialogConversationInputPhoneNumberBinding implements ViewBinding {
    @NonNull
    public final BLLinearLayout root;

    @NonNull
    public final BLEditText wechatNumberEdit;

    @NonNull
    public final ZfjTextView submitText;

    /**
     * Stores the root and the two children that bind found.
     */
    public DialogConversationInputPhoneNumberBinding(@NonNull BLLinearLayout rootView,
            @NonNull BLEditText etWechatNumber, @NonNull ZfjTextView tvSubmit) {
        this.root = rootView;
        this.wechatNumberEdit = etWechatNumber;
        this.submitText = tvSubmit;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogConversationInputPhoneNumberBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // etWechatNumber is checked before tvSubmit, so when both are absent the error names
            // etWechatNumber.
            id = R.id.etWechatNumber;
            BLEditText etWechatNumber = (BLEditText) ViewBindings.findChildViewById(view, id);
            if (etWechatNumber != null) {
                id = R.id.tvSubmit;
                ZfjTextView tvSubmit = (ZfjTextView) ViewBindings.findChildViewById(view, id);
                if (tvSubmit != null) {
                    // The root must be a BLLinearLayout, or the cast throws ClassCastException.
                    return new DialogConversationInputPhoneNumberBinding((BLLinearLayout) view, etWechatNumber, tvSubmit);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogConversationInputPhoneNumberBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached but with the parent's layout parameters, then attached
        // only on request, so bind receives the dialog root rather than parent.
        View root = inflater.inflate(R.layout.dialog_conversation_input_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
