/*
 * Shows an operation dialog with an optional title, message, icon and close button, plus either a
 * confirm/cancel row or up to three operator buttons, and reports which control was tapped. Each
 * value sits in a state-saved field. Its setter stores the value and touches a view only when the
 * view exists, and onViewCreated looks up all views and replays every setter. Which buttons show
 * depends on both type and operatorState, the state mattering only for type 2. The icon comes from
 * a drawable resource or from a URL loaded with Glide, sized by imageSize or by the screen ratio.
 */
package com.elvalio.baseui.dialog;

import annotations.SaveState;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolia.app.R;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import density.DensityUtil;
import utils.ImageSizeTarget;

public class BltOperationDialog extends BltBaseDialog implements View.OnClickListener {
    @SaveState
    public CharSequence titleText;
    @SaveState
    public CharSequence messageText;
    @SaveState
    public String imageUrl;
    @SaveState
    public CharSequence confirmText; //确认按钮文字
    @SaveState
    public CharSequence cancelText; //取消按钮文字
    @SaveState
    public CharSequence operator1Text; //处理1按钮文字
    @SaveState
    public CharSequence operator2Text; //处理2按钮文字
    @SaveState
    public CharSequence operator3Text; //处理3按钮文字

    /**
     * Zero or below, including the default -1, means the loaded icon is sized from screenInfo's
     * ratio instead.
     */
    @SaveState
    public int imageSize = -1;
    /**
     * -1 means no drawable resource. The icon is then shown only if a URL is set.
     */
    @SaveState
    public int iconRes = -1;
    @SaveState
    //类型：0--仅纯label，1--只有一个处理按钮，2--2个按钮3--3个按钮
    public int type = 1;
    @SaveState
    public boolean closeVisible = false;
    /**
     * Read only when type is 2. States 0 and 1 show the confirm/cancel row, and any other state
     * shows operator buttons 1 and 2.
     */
    @SaveState
    public int operatorState = 0; //处理状态

    public TextView titleView;
    public TextView messageView;
    public TextView cancelView;
    public TextView confirmView;
    public ImageView iconView;
    public ViewGroup buttonsLayout;
    public TextView operator1View;
    public TextView operator2View;
    public TextView operator3View;
    public ImageView closeView;

    /**
     * Type 0 hides every button, type 1 shows only operator 1, and type 3 shows all three
     * operators. Type 2 depends on operatorState. A value outside 0–3 changes no visibility. The
     * check on buttonsLayout also covers the operator views, which are looked up alongside it.
     */
    public void setType(int type) {
        this.type = type;
        if (null != buttonsLayout) {
            switch (type) {
                case 0:
                    buttonsLayout.setVisibility(View.GONE);
                    operator1View.setVisibility(View.GONE);
                    operator2View.setVisibility(View.GONE);
                    operator3View.setVisibility(View.GONE);
                    break;
                case 1:
                    buttonsLayout.setVisibility(View.GONE);
                    operator1View.setVisibility(View.VISIBLE);
                    operator2View.setVisibility(View.GONE);
                    operator3View.setVisibility(View.GONE);
                    break;
                case 2:
                    // For example, type 2 with operatorState 2 hides the row and shows operators 1
                    // and 2.
                    if (operatorState == 0 || operatorState == 1) {
                        buttonsLayout.setVisibility(View.VISIBLE);
                        operator1View.setVisibility(View.GONE);
                        operator2View.setVisibility(View.GONE);
                        operator3View.setVisibility(View.GONE);
                    } else {
                        buttonsLayout.setVisibility(View.GONE);
                        operator1View.setVisibility(View.VISIBLE);
                        operator2View.setVisibility(View.VISIBLE);
                        operator3View.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    buttonsLayout.setVisibility(View.GONE);
                    operator1View.setVisibility(View.VISIBLE);
                    operator2View.setVisibility(View.VISIBLE);
                    operator3View.setVisibility(View.VISIBLE);
                    break;
            }

        }

    }

    public void setOperatorState(int state) {
        // An unchanged state returns at once, so the replay in onViewCreated does nothing here;
        // setType has already applied the stored state.
        if (operatorState == state)
            return;
        this.operatorState = state;
        // Other types ignore the state, but the field still changes, so a later setType(2) uses
        // it.
        if (type == 2) {
            if (null != operator1View) {
                if (state == 0 || state == 1) {
                    buttonsLayout.setVisibility(View.VISIBLE);
                    operator1View.setVisibility(View.GONE);
                    operator2View.setVisibility(View.GONE);
                    operator3View.setVisibility(View.GONE);
                } else {
                    buttonsLayout.setVisibility(View.GONE);
                    operator1View.setVisibility(View.VISIBLE);
                    operator2View.setVisibility(View.VISIBLE);
                    operator3View.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setCancelText(CharSequence text) {
        this.cancelText = text;
        if (null != cancelView && null != text) {
            cancelView.setText(text);
        }

    }

    public CharSequence getMessageText() {
        return this.messageText;
    }

    public void setConfirmText(CharSequence text) {
        this.confirmText = text;
        if (null != confirmView && null != text) {
            confirmView.setText(text);
        }

    }

    public void setIconRes(int resId) {
        this.iconRes = resId;
        if (null != iconView) {
            // Hidden only when there is neither a resource nor a URL. For example, with resId -1
            // and a URL already stored, the view stays visible for the loaded image.
            iconView.setVisibility((-1 == resId && TextUtils.isEmpty(imageUrl)) ? View.GONE : View.VISIBLE);
            if (-1 != resId) {
                this.iconView.setImageResource(resId);
            }
        }
    }

    public void loadImage(Context context, String url) {
        // The URL is stored even when no view exists, and the replay in onViewCreated loads it
        // later. A null context falls back to the dialog's own, which can still be null when it is
        // detached.
        imageUrl = url;
        if(null != iconView){
            if(context == null){
                context =getContext();
            }
            iconView.setVisibility((TextUtils.isEmpty(url) && -1 == iconRes) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(url)) {
                // A positive imageSize is used directly as the target size, and the context is not
                // needed.
                if (imageSize > 0) {
                    Glide.with(this).load(url).into(new ImageSizeTarget(iconView, imageSize));
                } else {
                    if (null != context) {
                        // Without imageSize the target is 80% of ratio times density, for example
                        // ratio 100 at density 3 gives 300 and a 240 by 240 target. screenInfo
                        // must be non-null on this path.
                        int scale = (int) (screenInfo.getRatio() * DensityUtil.getDensity(context));
                        Glide.with(this).load(url).into(new ImageSizeTarget(iconView, (int) (scale * 0.8), (int) (scale * 0.8)));
                    } else {
                        // With no context at all, the image loads into a target without a size.
                        Glide.with(this).load(url).into(new ImageSizeTarget(iconView));
                    }
                }
            }
        }
    }

    public void setImageUrl(String url){
        loadImage(getContext(),url);
    }

    public void setMessageText(CharSequence text) {
        this.messageText = text;
        if (null != messageView) {
            messageView.setText(text);
            if (!TextUtils.isEmpty(text)) {
                // Waits for layout so getLineCount is valid: up to two lines are centered, longer
                // text starts at the leading edge.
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

    public void setOperator1Text(CharSequence text) {
        this.operator1Text = text;
        if (null != operator1View) {
            operator1View.setText(text);
        }
    }

    public void setOperator2Text(CharSequence text) {
        this.operator2Text = text;
        if (null != operator2View) {
            operator2View.setText(text);
        }
    }

    public void setOperator3Text(CharSequence text) {
        this.operator3Text = text;
        if (null != operator3View) {
            operator3View.setText(text);
        }
    }

    public void setImageSize(int size) {
        // Only stored. It takes effect on the next load, so set it before setImageUrl or before
        // the view is created.
        this.imageSize = size;
    }

    public void setCloseVisible(boolean visible) {
        this.closeVisible = visible;
        if (null != closeView) {
            closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleText(CharSequence text) {
        this.titleText = text;
        if (null != titleView) {
            titleView.setText(text);
            titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_operation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.baseui_dialog_tv_title);
        messageView = view.findViewById(R.id.baseui_dialog_tv_message);
        cancelView = view.findViewById(R.id.baseui_dialog_tv_cancel);
        confirmView = view.findViewById(R.id.baseui_dialog_tv_confirm);
        iconView = view.findViewById(R.id.baseui_dialog_iv_cover);
        buttonsLayout = view.findViewById(R.id.ll_double_buttons);
        closeView = view.findViewById(R.id.baseui_dialog_iv_close);
        operator1View = view.findViewById(R.id.baseui_dialog_tv_operator1);
        operator2View = view.findViewById(R.id.baseui_dialog_tv_operator2);
        operator3View = view.findViewById(R.id.baseui_dialog_tv_operator3);
        // Replays every stored value. setIconRes and setImageUrl each check both iconRes and
        // imageUrl for visibility, so the icon ends up visible when either is set.
        setTitleText(titleText);
        setMessageText(messageText);
        setCancelText(cancelText);
        setConfirmText(confirmText);
        setCloseVisible(closeVisible);
        setType(type);
        setOperator1Text(operator1Text);
        setOperator2Text(operator2Text);
        setOperator3Text(operator3Text);
        setIconRes(iconRes);
        setImageUrl(imageUrl);
        setOperatorState(operatorState);

        // Every tappable view goes to the same onClick, which tells them apart by identity.
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        operator1View.setOnClickListener(this);
        operator2View.setOnClickListener(this);
        operator3View.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With a sizeListener the dialog stays open and reports an index: confirm 0, cancel 1,
        // close 2, operators 1 to 3 as 3 to 5. Without one, any tap dismisses.
        if (null != sizeListener) {
            if (v == cancelView) {
                sizeListener.onSizeChanged(this, 1);
            } else if (v == confirmView) {
                sizeListener.onSizeChanged(this, 0);
            } else if (v == closeView) {
                sizeListener.onSizeChanged(this, 2);
            } else if (v == operator1View) {
                sizeListener.onSizeChanged(this, 3);
            } else if (v == operator2View) {
                sizeListener.onSizeChanged(this, 4);
            } else if (v == operator3View) {
                sizeListener.onSizeChanged(this, 5);
            }
        } else {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
