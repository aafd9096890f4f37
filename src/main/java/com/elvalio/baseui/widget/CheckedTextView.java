/*
 * A text view that implements Checkable and merges the checked state into its drawable state, so
 * state-list drawables and colors can react to it. setChecked and toggle refresh the drawable
 * state only when the value actually changes.
 */
package com.elvalio.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 支持选中状态的TextView
 */
public class CheckedTextView extends AppCompatTextView implements Checkable {
    public static final int[] CHECKED_STATE_SET = new int[]{
            android.R.attr.state_checked
    };
    public boolean checked;

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Extra slots are reserved so the checked state has room to be merged into the array the
        // superclass fills.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);

        if (checked) {
            TextView.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }


}
