/*
 * Shows a message dialog with an optional title, an optional cover image and up to three buttons,
 * and reports which button was tapped. Each shown value lives in a state-saved field. Its setter
 * stores the value and updates the matching view only when that view exists. onViewCreated looks
 * up the views and calls every setter again, so values set earlier or restored later reach the
 * screen. The type field picks the button layout, imageMode picks the cover margins, and a button
 * tap either goes to sizeListener as an index or closes the dialog.
 */
package com.elvalio.baseui.dialog;

import annotations.SaveState;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shape.EdgeInsets;

import com.solrolia.app.R;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.widget.RoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import density.DensityUtil;

public class BltMessageDialog extends BltBaseDialog implements View.OnClickListener {
    //类型：0--无按钮；1--只有一个按钮；2--确认和取消按钮
    @SaveState
    public int type = 1;
    @SaveState
    public CharSequence confirmText; //确认按钮文字
    @SaveState
    public CharSequence cancelText; //取消按钮文字
    @SaveState
    public CharSequence neutralText; //中间按钮文字

    @SaveState
    public int confirmColor;
    @SaveState
    public int cancelColor;
    @SaveState
    public int neutralColor;

    /**
     * Only 0 and 1 change the cover's margins. Any other value leaves its current layout
     * parameters as they are.
     */
    @SaveState
    public int imageMode = 0; //图片模式 0 全屏 1 缩小
    @SaveState
    public CharSequence titleText;
    @SaveState
    public CharSequence messageText;
    @SaveState
    public String imageUrl;

    public TextView titleView;
    public TextView messageView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView neutralView;
    public RoundedImageView coverView;
    public ViewGroup buttonLayout;

    /**
     * Default text colors for the confirm, cancel and neutral buttons, written as opaque ARGB
     * ints. They reach the views when onViewCreated replays the color setters.
     */
    public BltMessageDialog() {
        confirmColor = 0xffee3943;
        cancelColor = 0xff333333;
        neutralColor = 0xffee3943;
    }

    public int getImageMode() {
        return this.imageMode;
    }

    public void setType(int type) {
        // Type 2 shows the double-button row and hides the neutral button. Type 1 shows only the
        // neutral button. Any other value, such as 0, hides both. All these views are looked up
        // together, so checking buttonLayout alone is enough before using neutralView.
        this.type = type;
        if (null != buttonLayout) {
            buttonLayout.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
            neutralView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        }

    }

    public void setCancelText(CharSequence text) {
        // A null text leaves the view's current text in place instead of clearing it, even though
        // the field becomes null.
        this.cancelText = text;
        if (null != cancelView && null != text) {
            cancelView.setText(text);
        }

    }

    public void setCancelColor(int color) {
        this.cancelColor = color;
        if (null != cancelView) {
            cancelView.setTextColor(color);
        }
    }

    public void setConfirmText(CharSequence text) {
        this.confirmText = text;
        if (null != confirmView && null != text) {
            confirmView.setText(text);
        }
    }

    public void setConfirmColor(int color) {
        this.confirmColor = color;
        if (null != confirmView) {
            confirmView.setTextColor(color);
        }
    }

    //0 大尺寸  1 小尺寸
    public void setImageMode(int imageMode){
        // The cover's layout parameters must be MarginLayoutParams, or the casts below throw. With
        // no cover view yet, only the field is stored.
        this.imageMode = imageMode;
        if(null != coverView){
            // Mode 0 sets every margin to zero.
            if(imageMode == 0){
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) coverView.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dpToPx(requireContext(),0);
                layoutParams.leftMargin =  DensityUtil.dpToPx(requireContext(),0);
                layoutParams.rightMargin = DensityUtil.dpToPx(requireContext(),0);
                layoutParams.bottomMargin =  0;
                coverView.setLayoutParams(layoutParams);
            }else if(imageMode == 1){
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) coverView.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dpToPx(requireContext(),25);
                layoutParams.leftMargin =  DensityUtil.dpToPx(requireContext(),70);
                layoutParams.rightMargin = DensityUtil.dpToPx(requireContext(),70);
                layoutParams.bottomMargin =  DensityUtil.dpToPx(requireContext(),0);
                coverView.setLayoutParams(layoutParams);
            }
        }
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
        if (null != coverView) {
            // A null or empty URL hides the cover. A load happens only when screenInfo supplies an
            // image loader, and screenInfo is read without a null check here.
            coverView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
            if (null != screenInfo.getImageLoader() && !TextUtils.isEmpty(url)) {
                screenInfo.getImageLoader().loadImage(coverView, url);
            }
        }

    }

    public void setMessageText(CharSequence text) {
        this.messageText = text;
        if (null != messageView) {
            messageView.setText(text);
            if (!TextUtils.isEmpty(text)) {
                // The line count is known only after the text has been laid out, so the check is
                // posted to run after the next layout. For example, a one-line message is centered
                // and a three-line one is aligned to the start.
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

    public void setNeutralText(CharSequence text) {
        this.neutralText = text;
        if (null != neutralView && null != text) {
            neutralView.setText(text);
        }
    }

    public void setNeutralColor(int color) {
        this.neutralColor = color;
        if (null != neutralView) {
            neutralView.setTextColor(color);
        }

    }

    public void setTitleText(CharSequence text) {
        this.titleText = text;
        if (null != titleView) {
            titleView.setText(text);
            // An empty or null title hides the title view, so the message moves up.
            titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.baseui_dialog_tv_title);
        messageView = view.findViewById(R.id.baseui_dialog_tv_message);
        cancelView = view.findViewById(R.id.baseui_dialog_tv_cancel);
        confirmView = view.findViewById(R.id.baseui_dialog_tv_confirm);
        neutralView = view.findViewById(R.id.baseui_dialog_tv_nature);
        coverView = view.findViewById(R.id.baseui_dialog_iv_cover);
        buttonLayout = (ViewGroup) view.findViewById(R.id.ll_double_buttons);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        neutralView.setOnClickListener(this);
        // Replays every stored value through its setter now that the views exist. setImageMode
        // runs here because it needs coverView's layout parameters, which exist only after
        // inflation.
        setTitleText(titleText);
        setMessageText(messageText);
        setImageUrl(imageUrl);
        setType(type);
        setImageMode(imageMode);
        setConfirmText(confirmText);
        setCancelText(cancelText);
        setNeutralText(neutralText);
        setConfirmColor(confirmColor);
        setCancelColor(cancelColor);
        setNeutralColor(neutralColor);

        // A mode-0 cover gets its two top corners rounded with the screenInfo radius, given in dp
        // and converted to pixels here. A mode-1 cover keeps its corners as they are.
        if (getImageMode() == 0 && null != screenInfo) {
            int radius = DensityUtil.dpToPx(requireContext(), screenInfo.getRadius());
            coverView.setRadiusTopLeft(radius);
            coverView.setRadiusTopRight(radius);
        }
        if(null != screenInfo) {
            // The same dp radius in pixels becomes two of the neutral button's four insets, and
            // one inset each for confirm and cancel.
            int px = DensityUtil.dpToPx(requireContext(), screenInfo.getRadius());
            addViewInsets(neutralView, new EdgeInsets(0, 0, px, px));
            addViewInsets(confirmView, new EdgeInsets(0, 0, 0, px));
            addViewInsets(cancelView, new EdgeInsets(0, 0, px, 0));
        }
        setShadowColor(shadowColor);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With a sizeListener the dialog stays open and the tapped button is reported as an index:
        // confirm 0, cancel 1, neutral 2. Without one, any of the three buttons just dismisses.
        if(null != sizeListener) {
            if (v == confirmView) {
                sizeListener.onSizeChanged(this, 0);
            } else if (v == cancelView) {
                sizeListener.onSizeChanged(this, 1);
            } else if (v == neutralView) {
                sizeListener.onSizeChanged(this, 2);
            }
        }else {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
