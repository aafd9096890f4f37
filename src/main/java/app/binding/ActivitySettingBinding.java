/*
 * Wraps the views of the activity_setting layout so callers reach them through typed final fields
 * instead of repeated id lookups. Either inflate the layout, which hands the new root to bind, or
 * call bind on a root that is already inflated. bind checks twenty child ids one after another and
 * builds the object only when all of them are found. A missing child ends in a
 * NullPointerException that names the id, so a layout edit that drops a required id fails on the
 * first bind rather than later at use. The binding holds only view references and keeps no other
 * state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;
import com.lanmetor.widget.ZfjToolbar;

/**
 * {@link ViewBinding} class for {@code activity_setting.xml} file.
 */
public final class ActivitySettingBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object, and it
     * is never looked up by id itself.
     */
    public final ConstraintLayout root;

    /**
     * XML ID: {@code R.id.flLogin}
     * <p>
     * Declared at View: {@code android.widget.FrameLayout}
     */
    public final FrameLayout flLogin;

    /**
     * XML ID: {@code R.id.flRecommendSetting}
     * <p>
     * Declared at View: {@code android.widget.FrameLayout}
     */
    public final FrameLayout flRecommendSetting;

    /**
     * XML ID: {@code R.id.tvAboutUs}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvAboutUs;

    /**
     * XML ID: {@code R.id.tvLogout}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvLogout;

    /**
     * XML ID: {@code R.id.tvPersonInfo}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvPersonInfo;

    /**
     * XML ID: {@code R.id.tvPrivacyPolicy}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvPrivacyPolicy;

    /**
     * XML ID: {@code R.id.tvRecommendSettingStatus}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvRecommendSettingStatus;

    /**
     * XML ID: {@code R.id.tvServicePolicy}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvServicePolicy;

    /**
     * XML ID: {@code R.id.tvTitleWriteOffAccount}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvTitleWriteOffAccount;

    /**
     * XML ID: {@code R.id.tvVersion}
     * <p>
     * Declared at View: {@code android.widget.TextView}
     */
    public final TextView tvVersion;

    /**
     * XML ID: {@code R.id.tvWriteOffAccount}
     * <p>
     * Declared at View: {@code com.lanmetor.widget.ZfjTextView}
     */
    public final ZfjTextView tvWriteOffAccount;

    /**
     * Keeps only the views that have fields here: toolbar, tvCurVersion and the seven viewLine
     * arguments are received but not stored, so nothing can reach them through this object. bind
     * guarantees that every child argument is non-null; calling the constructor directly skips
     * that check.
     */
    public ActivitySettingBinding(ConstraintLayout root,
                                  FrameLayout flLogin,
                                  FrameLayout flRecommendSetting,
                                  ZfjToolbar toolbar,
                                  ZfjTextView tvAboutUs,
                                  ZfjTextView tvCurVersion,
                                  ZfjTextView tvLogout,
                                  ZfjTextView tvPersonInfo,
                                  ZfjTextView tvPrivacyPolicy,
                                  ZfjTextView tvRecommendSettingStatus,
                                  ZfjTextView tvServicePolicy,
                                  ZfjTextView tvTitleWriteOffAccount,
                                  TextView tvVersion,
                                  ZfjTextView tvWriteOffAccount,
                                  View viewLineAboutUs,
                                  View viewLineAccount,
                                  View viewLinePersonInfo,
                                  View viewLinePrivacyPolicy,
                                  View viewLineRecommendSetting,
                                  View viewLineServicePolicy,
                                  View viewLineToolbar) {
        // The assignments are plain reference copies into final fields, so a binding always points
        // at the views of the one root it was built from.
        this.root = root;
        this.flLogin = flLogin;
        this.flRecommendSetting = flRecommendSetting;
        this.tvAboutUs = tvAboutUs;
        this.tvLogout = tvLogout;
        this.tvPersonInfo = tvPersonInfo;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRecommendSettingStatus = tvRecommendSettingStatus;
        this.tvServicePolicy = tvServicePolicy;
        this.tvTitleWriteOffAccount = tvTitleWriteOffAccount;
        this.tvVersion = tvVersion;
        this.tvWriteOffAccount = tvWriteOffAccount;
    }

    /**
     * Each call repeats all twenty lookups and returns a new object over the same views, so
     * callers that need the views again keep the returned binding rather than calling bind again.
     */
    public static ActivitySettingBinding bind(View view) {
        int resId;
        // resId is overwritten before each lookup, so when a check breaks out of this labelled
        // block it still holds the id that was not found. Example: if flLogin is found but
        // flRecommendSetting is not, the second check breaks with resId equal to
        // R.id.flRecommendSetting, and that name goes into the exception below. The checks run in
        // the order written, so when several views are absent only the first is reported.
        missingId: {
            resId = R.id.flLogin;
            // findChildViewById searches the descendants of view and returns null when none has
            // the id, which is the case each check tests.
            FrameLayout flLogin = ViewBindings.findChildViewById(view, resId);
            if (flLogin == null)
                break missingId;
            resId = R.id.flRecommendSetting;
            FrameLayout flRecommendSetting = ViewBindings.findChildViewById(view, resId);
            if (flRecommendSetting == null)
                break missingId;
            // The toolbar must exist for bind to succeed even though the binding exposes no field
            // for it; removing this id from the layout makes every bind throw.
            resId = R.id.toolbar;
            ZfjToolbar toolbar = ViewBindings.findChildViewById(view, resId);
            if (toolbar == null)
                break missingId;
            resId = R.id.tvAboutUs;
            ZfjTextView tvAboutUs = ViewBindings.findChildViewById(view, resId);
            if (tvAboutUs == null)
                break missingId;
            // tvCurVersion is likewise required here but not kept as a field.
            resId = R.id.tvCurVersion;
            ZfjTextView tvCurVersion = ViewBindings.findChildViewById(view, resId);
            if (tvCurVersion == null)
                break missingId;
            resId = R.id.tvLogout;
            ZfjTextView tvLogout = ViewBindings.findChildViewById(view, resId);
            if (tvLogout == null)
                break missingId;
            resId = R.id.tvPersonInfo;
            ZfjTextView tvPersonInfo = ViewBindings.findChildViewById(view, resId);
            if (tvPersonInfo == null)
                break missingId;
            resId = R.id.tvPrivacyPolicy;
            ZfjTextView tvPrivacyPolicy = ViewBindings.findChildViewById(view, resId);
            if (tvPrivacyPolicy == null)
                break missingId;
            resId = R.id.tvRecommendSettingStatus;
            ZfjTextView tvRecommendSettingStatus = ViewBindings.findChildViewById(view, resId);
            if (tvRecommendSettingStatus == null)
                break missingId;
            resId = R.id.tvServicePolicy;
            ZfjTextView tvServicePolicy = ViewBindings.findChildViewById(view, resId);
            if (tvServicePolicy == null)
                break missingId;
            resId = R.id.tvTitleWriteOffAccount;
            ZfjTextView tvTitleWriteOffAccount = ViewBindings.findChildViewById(view, resId);
            if (tvTitleWriteOffAccount == null)
                break missingId;
            resId = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(view, resId);
            if (tvVersion == null)
                break missingId;
            resId = R.id.tvWriteOffAccount;
            ZfjTextView tvWriteOffAccount = ViewBindings.findChildViewById(view, resId);
            if (tvWriteOffAccount == null)
                break missingId;
            // The seven viewLine ids that follow are also checked for presence only and are not
            // stored by the constructor.
            resId = R.id.viewLineAboutUs;
            View viewLineAboutUs = ViewBindings.findChildViewById(view, resId);
            if (viewLineAboutUs == null)
                break missingId;
            resId = R.id.viewLineAccount;
            View viewLineAccount = ViewBindings.findChildViewById(view, resId);
            if (viewLineAccount == null)
                break missingId;
            resId = R.id.viewLinePersonInfo;
            View viewLinePersonInfo = ViewBindings.findChildViewById(view, resId);
            if (viewLinePersonInfo == null)
                break missingId;
            resId = R.id.viewLinePrivacyPolicy;
            View viewLinePrivacyPolicy = ViewBindings.findChildViewById(view, resId);
            if (viewLinePrivacyPolicy == null)
                break missingId;
            resId = R.id.viewLineRecommendSetting;
            View viewLineRecommendSetting = ViewBindings.findChildViewById(view, resId);
            if (viewLineRecommendSetting == null)
                break missingId;
            resId = R.id.viewLineServicePolicy;
            View viewLineServicePolicy = ViewBindings.findChildViewById(view, resId);
            if (viewLineServicePolicy == null)
                break missingId;
            resId = R.id.viewLineToolbar;
            View viewLineToolbar = ViewBindings.findChildViewById(view, resId);
            if (viewLineToolbar == null)
                break missingId;
            // Reached only after all twenty checks pass. The root is cast to ConstraintLayout
            // here, after the children are found, so a layout whose top-level view is another
            // class fails with ClassCastException rather than with the missing-view error.
            return new ActivitySettingBinding(
                    (ConstraintLayout) view,
                    flLogin,
                    flRecommendSetting,
                    toolbar,
                    tvAboutUs,
                    tvCurVersion,
                    tvLogout,
                    tvPersonInfo,
                    tvPrivacyPolicy,
                    tvRecommendSettingStatus,
                    tvServicePolicy,
                    tvTitleWriteOffAccount,
                    tvVersion,
                    tvWriteOffAccount,
                    viewLineAboutUs,
                    viewLineAccount,
                    viewLinePersonInfo,
                    viewLinePrivacyPolicy,
                    viewLineRecommendSetting,
                    viewLineServicePolicy,
                    viewLineToolbar
            );
        }

        // Missing required view
        String resName = view.getResources().getResourceName(resId);
        // This is reached only through a break, so resId holds the first missing id.
        // getResourceName gives its full package:type/entry form, and it throws
        // Resources.NotFoundException instead if the id has no name in the resources of view.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Inflates with no parent and without attaching. The inflater then has no parent to build
     * LayoutParams from, so the root's layout_ attributes are not applied until the caller adds
     * the view somewhere.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is always false here. parent, when given, is used by the inflater only to
        // build LayoutParams for the root, and the returned view is the layout root rather than
        // parent.
        View view = inflater.inflate(R.layout.activity_setting, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws. addView runs
        // before bind, so a layout missing a required id is already attached when bind throws.
        if (attachToParent)
            parent.addView(view);

        return bind(view);
    }

    /**
     * Covariant override of ViewBinding.getRoot; it returns the stored root typed as
     * ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
