/*
 * Binds the activity_input_verify_code screen: inflate builds the view tree from the layout, bind
 * checks six children under a ConstraintLayout root, and the instance keeps verifyCode, countDown
 * and mobile for the caller. The one-argument inflate is for when no parent is available.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.VerifyCodeView;
import com.lanmetor.widget.ZfjToolbar;

public final class InputVerifyCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final VerifyCodeView verifyCode;

    public final TextView countDown;

    public final TextView mobile;

    /**
     * btnSmartFill, toolbar and inputCodeTitle must be found by bind but are not stored, so
     * callers cannot reach them through this binding.
     */
    public InputVerifyCodeBinding(ConstraintLayout rootView, Button btnSmartFill,
            VerifyCodeView verifyCode, ZfjToolbar toolbar, TextView countDown,
            TextView inputCodeTitle, TextView mobile) {
        this.rootView = rootView;
        this.verifyCode = verifyCode;
        this.countDown = countDown;
        this.mobile = mobile;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no parent to build layout params from, so the root
     * element's layout attributes get no LayoutParams at inflate time.
     */
    public static InputVerifyCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_input_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the six IDs in the order written. The IDs mix underscore and camel-case names, so
     * each must match the layout exactly; the first absent one ends the search with a
     * NullPointerException naming it.
     */
    public static InputVerifyCodeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSmartFill;
            Button btnSmartFill = ViewBindings.findChildViewById(rootView, id);
            if (btnSmartFill == null) {
                break missingId;
            }

            id = R.id.et_verify_code;
            VerifyCodeView verifyCode = ViewBindings.findChildViewById(rootView, id);
            if (verifyCode == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            ZfjToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.tv_input_code_title;
            TextView inputCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (inputCodeTitle == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView mobile = ViewBindings.findChildViewById(rootView, id);
            if (mobile == null) {
                break missingId;
            }

            // Unchecked cast: the layout root must be a ConstraintLayout.
            return new InputVerifyCodeBinding((ConstraintLayout) rootView, btnSmartFill, verifyCode,
                    toolbar, countDown, inputCodeTitle, mobile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
