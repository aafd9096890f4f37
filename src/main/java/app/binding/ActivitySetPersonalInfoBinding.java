/*
 * Binds the personal-info editing screen to typed fields: nickname and WeChat-number inputs, a
 * portrait image, female and male radio buttons, and birthday and save texts. inflate creates the
 * tree from its layout and passes the root to bind. bind checks seventeen child IDs one after
 * another before it constructs the binding. Only seven children and the root are kept as fields.
 * The toolbar, label texts, change-portrait text and divider views must still exist, or bind
 * throws. A caller therefore gets either a fully populated binding or a NullPointerException
 * naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLRadioButton;
import com.solrolia.app.R;
import com.lanmetor.widget.CircleImageView;
import com.lanmetor.widget.ZfjTextView;
import com.lanmetor.widget.ZfjToolbar;

public final class ActivitySetPersonalInfoBinding implements ViewBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etWechatNum;

  @NonNull
  public final CircleImageView ivHeadPortrait;

  @NonNull
  public final BLRadioButton rbFemale;

  @NonNull
  public final BLRadioButton rbMale;

  @NonNull
  public final ZfjTextView tvBirthday;

  @NonNull
  public final ZfjTextView tvSave;

  /**
   * The top view of activity_set_personal_info. bind casts it to ConstraintLayout, so a different
   * top element fails there.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Takes every looked-up view in bind's order but stores only the seven public ones, and the
   * other parameters are dropped. Exposing another view needs a new field and an assignment here,
   * and the argument order must keep matching the call in bind.
   */
  public ActivitySetPersonalInfoBinding(@NonNull ConstraintLayout root,
      @NonNull EditText etNickname, @NonNull EditText etWechatNum,
      @NonNull CircleImageView ivHeadPortrait, @NonNull BLRadioButton rbFemale,
      @NonNull BLRadioButton rbMale, @NonNull ZfjToolbar toolbar, @NonNull ZfjTextView tvBirthday,
      @NonNull TextView tvChangePortrait, @NonNull ZfjTextView tvNickname,
      @NonNull ZfjTextView tvSave, @NonNull ZfjTextView tvSexual,
      @NonNull ZfjTextView tvTitleBirthday, @NonNull ZfjTextView tvWechatNum,
      @NonNull View viewLineAboutUs, @NonNull View viewLinePersonInfo,
      @NonNull View viewLinePrivacyPolicy, @NonNull View viewLineToolbar) {
    this.root = root;
    this.etNickname = etNickname;
    this.etWechatNum = etWechatNum;
    this.ivHeadPortrait = ivHeadPortrait;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.tvBirthday = tvBirthday;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySetPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps attaching under this method's control, while the parent can still
    // supply layout params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_set_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. For example, if the toolbar lookup returns
    // null, id stays R.id.toolbar when control leaves the block, and the fourteen later lookups
    // never run.
    missingId: {
      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, R.id.etNickname);
      if (etNickname != null) {
        id = R.id.etWechatNum;
        EditText etWechatNum = ViewBindings.findChildViewById(rootView, R.id.etWechatNum);
        if (etWechatNum != null) {
          id = R.id.ivHeadPortrait;
          CircleImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, R.id.ivHeadPortrait);
          if (ivHeadPortrait != null) {
            id = R.id.rbFemale;
            BLRadioButton rbFemale = ViewBindings.findChildViewById(rootView, R.id.rbFemale);
            if (rbFemale != null) {
              id = R.id.rbMale;
              BLRadioButton rbMale = ViewBindings.findChildViewById(rootView, R.id.rbMale);
              if (rbMale != null) {
                // The toolbar is not exposed as a field, but a layout without it still makes bind
                // throw.
                id = R.id.toolbar;
                ZfjToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                  id = R.id.tvBirthday;
                  ZfjTextView tvBirthday = ViewBindings.findChildViewById(rootView, R.id.tvBirthday);
                  if (tvBirthday != null) {
                    id = R.id.tvChangePortrait;
                    TextView tvChangePortrait = ViewBindings.findChildViewById(rootView, R.id.tvChangePortrait);
                    if (tvChangePortrait != null) {
                      id = R.id.tvNickname;
                      ZfjTextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tvNickname);
                      if (tvNickname != null) {
                        id = R.id.tvSave;
                        ZfjTextView tvSave = ViewBindings.findChildViewById(rootView, R.id.tvSave);
                        if (tvSave != null) {
                          id = R.id.tvSexual;
                          ZfjTextView tvSexual = ViewBindings.findChildViewById(rootView, R.id.tvSexual);
                          if (tvSexual != null) {
                            id = R.id.tvTitleBirthday;
                            ZfjTextView tvTitleBirthday = ViewBindings.findChildViewById(rootView, R.id.tvTitleBirthday);
                            if (tvTitleBirthday != null) {
                              id = R.id.tvWechatNum;
                              ZfjTextView tvWechatNum = ViewBindings.findChildViewById(rootView, R.id.tvWechatNum);
                              if (tvWechatNum != null) {
                                // The divider views are typed as plain View, so any view type
                                // carrying these IDs satisfies the check.
                                id = R.id.viewLineAboutUs;
                                View viewLineAboutUs = ViewBindings.findChildViewById(rootView, R.id.viewLineAboutUs);
                                if (viewLineAboutUs != null) {
                                  id = R.id.viewLinePersonInfo;
                                  View viewLinePersonInfo = ViewBindings.findChildViewById(rootView, R.id.viewLinePersonInfo);
                                  if (viewLinePersonInfo != null) {
                                    id = R.id.viewLinePrivacyPolicy;
                                    View viewLinePrivacyPolicy = ViewBindings.findChildViewById(rootView, R.id.viewLinePrivacyPolicy);
                                    if (viewLinePrivacyPolicy != null) {
                                      id = R.id.viewLineToolbar;
                                      View viewLineToolbar = ViewBindings.findChildViewById(rootView, R.id.viewLineToolbar);
                                      if (viewLineToolbar != null) {
                                        // Runs only after all seventeen lookups succeed, which
                                        // gives every NonNull field a real view.
                                        return new ActivitySetPersonalInfoBinding((ConstraintLayout) rootView, etNickname, etWechatNum, ivHeadPortrait, rbFemale, rbMale, toolbar, tvBirthday, tvChangePortrait, tvNickname, tvSave, tvSexual, tvTitleBirthday, tvWechatNum, viewLineAboutUs, viewLinePersonInfo, viewLinePrivacyPolicy, viewLineToolbar);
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
    }

    // The message names only the first ID that failed, even if several are absent.
    String msg = "Missing required view with ID: ";
    throw new NullPointerException(msg.concat(rootView.getResources().getResourceName(id)));
  }
}
