/*
 * Binds the activity_login layout: eleven required children are looked up under a ConstraintLayout
 * root, and seven of them, such as the mobile field, the agreement checkbox and the get-code text,
 * are kept as public fields. Both inflate forms end in bind, so each route enforces the same
 * required children and throws before a partial binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrolia.app.R;
import com.lanmetor.widget.IconView;
import com.lanmetor.widget.ZfjTextView;

public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CheckBox cbAgree;

    public final TextInputEditText etMobile;

    public final IconView iconClose;

    public final ImageView ivOneStepLogin;

    public final TextView tvAgreement;

    public final ZfjTextView tvGetCode;

    public final ZfjTextView tvOneStepLogin;

    /**
     * inputEditText, llAgree, tvTitle and viewLine are accepted to match what bind finds but are
     * not stored. The parameter named inputEditText holds the TextInputLayout, while the editable
     * view is etMobile.
     */
    public LoginBinding(ConstraintLayout rootView, CheckBox cbAgree, TextInputEditText etMobile,
            IconView iconClose, TextInputLayout inputEditText, ImageView ivOneStepLogin,
            LinearLayout llAgree, TextView tvAgreement, ZfjTextView tvGetCode,
            ZfjTextView tvOneStepLogin, ZfjTextView tvTitle, View viewLine) {
        this.rootView = rootView;
        this.cbAgree = cbAgree;
        this.etMobile = etMobile;
        this.iconClose = iconClose;
        this.ivOneStepLogin = ivOneStepLogin;
        this.tvAgreement = tvAgreement;
        this.tvGetCode = tvGetCode;
        this.tvOneStepLogin = tvOneStepLogin;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the view is not attached and the caller adds getRoot
     * wherever it is needed.
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. Inflation itself never attaches; the root is
     * added by addView only after it has been created.
     */
    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its ID in id before searching, so when a lookup returns null the break
     * leaves id pointing at that view. For example, without ll_agree the error names ll_agree, and
     * tvAgreement is never searched.
     */
    public static LoginBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cb_agree;
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.et_mobile;
            TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.iconClose;
            IconView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.inputEditText;
            TextInputLayout inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.ivOneStepLogin;
            ImageView ivOneStepLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivOneStepLogin == null) {
                break missingId;
            }

            id = R.id.ll_agree;
            LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
            if (llAgree == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            ZfjTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tvOneStepLogin;
            ZfjTextView tvOneStepLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvOneStepLogin == null) {
                break missingId;
            }

            // Unlike the others, this ID comes from a separate R class, so the title view must use
            // the ID name that class defines.
            id = io.rong.imkit.R.id.tv_title;
            ZfjTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; another root type fails with
            // ClassCastException.
            return new LoginBinding((ConstraintLayout) rootView, cbAgree, etMobile, iconClose, inputEditText, ivOneStepLogin, llAgree, tvAgreement, tvGetCode, tvOneStepLogin, tvTitle, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
