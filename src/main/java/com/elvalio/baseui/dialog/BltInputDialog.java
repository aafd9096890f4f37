/*
 * An input dialog fragment that keeps its title, message, button labels, input text and input
 * limits in @SavedState fields and pushes them onto its views. Each setter stores the value first
 * and touches a view only when that view is already bound. onViewCreated binds the views and then
 * replays every stored value through the same setters, so values set before the view exists still
 * take effect. Clicks go to buttonClickListener with code 1 for cancel, 0 for confirm and 2 for
 * nature, and a text watcher keeps inputText in step with the edit box.
 */
package com.elvalio.baseui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolia.app.R;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;

import state.SavedState;

public class BltInputDialog extends BltBaseDialog implements View.OnClickListener {

    public TextView titleView;
    public TextView messageView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView natureView;
    public ViewGroup doubleButtons;
    public TextView previewView;
    public EditText inputView;
    public TextView unitView;
    public ImageView closeView;

    @SavedState
    public CharSequence title;
    @SavedState
    public CharSequence message;

    @SavedState
    public int buttonMode;
    @SavedState
    public CharSequence confirmText;
    @SavedState
    public CharSequence cancelText;
    @SavedState
    public CharSequence natureText;
    @SavedState
    public CharSequence previewText;
    @SavedState
    public CharSequence hint;
    @SavedState
    public CharSequence unitText;
    @SavedState
    public CharSequence inputText;
    @SavedState
    public int inputType;
    @SavedState
    public int lines;
    @SavedState
    public int maxLines;
    @SavedState
    public int maxLength;

    /**
     * The defaults are single-button mode, one line and no practical length limit. An inputType of
     * -1 means "keep the layout's input type", because setInputType applies only values of 0 or
     * more.
     */
    public BltInputDialog() {
        buttonMode = 1;
        inputType = -1;
        lines = 1;
        maxLines = 1;
        maxLength = Integer.MAX_VALUE;
    }

    /**
     * Never returns null: it gives an empty string when nothing was set or typed.
     */
    public CharSequence getInputText() {
        return inputText == null ? "" : inputText;
    }

    /**
     * Returns the index of the first LengthFilter, or -1 for a null or empty array or when none is
     * present. setMaxLength uses this to replace an existing length limit rather than stack a
     * second one.
     */
    public final int findLengthFilterIndex(InputFilter[] filters) {
        if (filters != null && filters.length > 0) {
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] instanceof InputFilter.LengthFilter) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 设置按钮的模式
     * @param mode 1：单个按钮，2：取消+确定
     */
    public void setButtonMode(int mode) {
        buttonMode = mode;
        // natureView is not null-checked here. Both views are bound together in onViewCreated. A
        // mode other than 1 or 2, for example 3, hides both the double row and the nature button.
        if (null != doubleButtons) {
            doubleButtons.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
            natureView.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        }
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        // A null label is stored but leaves the view's current text, such as the layout default,
        // in place. setInputText, by contrast, passes null straight through.
        if (null != cancelView && null != cancelText) {
            cancelView.setText(cancelText);
        }
    }

    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        if (null != confirmView && null != confirmText) {
            confirmView.setText(confirmText);
        }
    }

    public void setInputText(CharSequence inputText) {
        this.inputText = inputText;
        if (null != inputView) {
            inputView.setText(inputText);
        }
    }

    public void setInputHint(CharSequence hint) {
        this.hint = hint;
        if (null != inputView) {
            inputView.setHint(hint);
        }
    }

    public void setPreviewText(CharSequence previewText) {
        this.previewText = previewText;
        if (null != previewView) {
            previewView.setText(previewText);
            // Hidden when the text is null or empty, so the stored value alone decides visibility.
            previewView.setVisibility(TextUtils.isEmpty(previewText) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 设置输入类型
     * @param inputType InputType.anything
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
        // Negative values are stored but never applied, so the default of -1 leaves the layout's
        // type untouched.
        if (null != inputView && inputType >= 0) {
            inputView.setInputType(inputType);
        }
    }

    public void setUnitText(CharSequence unitText) {
        this.unitText = unitText;
        if (null != unitView) {
            unitView.setText(unitText);
            unitView.setVisibility(TextUtils.isEmpty(unitText) ? View.GONE : View.VISIBLE);
        }
    }

    public void setLines(int lines) {
        this.lines = lines;
        // Keeps maxLines at least as large as lines. For example, lines=3 with maxLines=1 first
        // raises maxLines to 3.
        if (this.maxLines < lines) {
            setMaxLines(lines);
        }
        if (null != inputView) {
            inputView.setLines(lines);
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (null != inputView) {
            // 限制文字
            InputFilter[] filters = inputView.getFilters();
            // getFilters is not trusted to be non-null here; an empty array lets both branches
            // below work unchanged.
            if (filters == null) {
                filters = new InputFilter[0];
            }
            int index = findLengthFilterIndex(filters);
            if (index > -1) {
                // The existing array is updated in place and then set again, so the view picks up
                // the new limit.
                filters[index] = new InputFilter.LengthFilter(maxLength);
                inputView.setFilters(filters);
            } else {
                // All other filters are kept and the limit is appended: [A] becomes [A,
                // LengthFilter(maxLength)].
                InputFilter[] dest = Arrays.copyOf(filters, filters.length + 1);
                dest[filters.length] = new InputFilter.LengthFilter(maxLength);
                inputView.setFilters(dest);
            }
        }
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        if (null != inputView) {
            inputView.setMaxLines(maxLines);
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (null != messageView) {
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(message)) {
                // The line count is only known after layout, so the check is posted. A message of
                // up to two lines is centred, and a longer one is aligned to the start.
                messageView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (messageView.getLineCount() <= 2) {
                            messageView.setGravity(Gravity.CENTER);
                        } else {
                            messageView.setGravity(Gravity.START);
                        }
                    }
                });
            }
        }
    }

    public void setNatureText(CharSequence natureText) {
        this.natureText = natureText;
        if (null != natureView && null != natureText) {
            natureView.setText(natureText);
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (null != titleView) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener, every click, including close, simply dismisses the dialog.
        if (null == buttonClickListener) {
            dismiss();
        } else {
            if (v == cancelView) {
                buttonClickListener.onButtonClick(this, 1);
            } else if (v == confirmView) {
                buttonClickListener.onButtonClick(this, 0);
            } else if (v == natureView) {
                buttonClickListener.onButtonClick(this, 2);
            } else if (v == closeView) {
                closeDialog();
            }
        }
        // Tracking runs after every branch, whichever view was clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_input, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.baseui_dialog_tv_title);
        messageView = view.findViewById(R.id.baseui_dialog_tv_message);
        cancelView = view.findViewById(R.id.baseui_dialog_tv_cancel);
        confirmView = view.findViewById(R.id.baseui_dialog_tv_confirm);
        natureView = view.findViewById(R.id.baseui_dialog_tv_nature);
        doubleButtons = view.findViewById(R.id.ll_double_buttons);
        previewView = view.findViewById(R.id.baseui_dialog_tv_input_preview);
        inputView = view.findViewById(R.id.baseui_dialog_et_input);
        unitView = view.findViewById(R.id.baseui_dialog_tv_input_unit);
        closeView = view.findViewById(R.id.baseui_dialog_iv_close);

        // 监听点击事件
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        natureView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // 赋值
        setTitle(title);
        // setLines runs before setMaxLines, so a maxLines value already raised by setLines is the
        // one applied last.
        setMessage(message);
        setButtonMode(buttonMode);
        setConfirmText(confirmText);
        setCancelText(cancelText);
        setNatureText(natureText);
        setPreviewText(previewText);
        setUnitText(unitText);
        setInputHint(hint);
        setInputText(inputText);
        setLines(lines);
        setMaxLines(maxLines);
        setInputType(inputType);

        // 设置公共属性
        setupButton(natureView, null);
        setupButton(confirmView, null);
        setupButton(cancelView, null);
        applyStyle(style);
        // The length filter is merged into whatever filters the EditText holds at this point,
        // after the style has been applied.
        setMaxLength(maxLength);

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The live Editable is stored rather than a copy, so getInputText and the stored
                // field reflect the latest typed text.
                inputText = s;
            }
        });
    }

}
