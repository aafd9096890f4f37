/*
 * Shows a bottom dialog that lists string choices in a RecyclerView under a title, with a cancel
 * button, and reports the tapped row to an OnChoiceListener. The items and the title are kept in
 * state-saved fields. Their setters store the value and touch a view only once it exists, and
 * onViewCreated replays the stored values, so callers may set them before or after the view is
 * built. Background, stroke and shadow colors from the base dialog go to the title background and
 * to the adapter.
 */
package com.elvalio.baseui.dialog;


import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import shape.EdgeInsets;

import com.solrolia.app.R;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import annotations.SaveState;
import density.DensityUtil;
import util.ShapeBuilder;
import adapters.ChoiceAdapter;

public class BltBottomChoiceDialog extends BltBaseDialog implements View.OnClickListener {

    /**
     * Created with the dialog, so setItems can fill it before any view exists. It is attached to
     * the RecyclerView in onViewCreated.
     */
    public final ChoiceAdapter adapter = new ChoiceAdapter();

    @SaveState
    public List<String> items;
    @SaveState
    public CharSequence title;

    public RecyclerView recyclerView;

    public TextView cancelView;
    public TextView titleView;
    /**
     * Optional. When it is null, picking a row only dismisses the dialog. When it is set, the
     * dialog stays open unless the listener closes it.
     */
    public OnChoiceListener listener;

    public interface OnChoiceListener {
        /**
         * Receives the zero-based adapter position of the tapped row.
         */
        void onItemSelected(BltBottomChoiceDialog dialog, int which);
    }


    /**
     * Turns 10dp into pixels (30px at density 3) and uses it as two of the four corner radii,
     * leaving the other two at zero. requireContext means this must run while the dialog is
     * attached.
     */
    public final Drawable createBackground() {
        int px = DensityUtil.dpToPx(requireContext(), 10);
        return new ShapeBuilder()
                .solidColor(getBackgroundColor())
                .cornerRadii(0, 0, px, px)
                .strokeColor(getStrokeColor())
                .build();
    }


    /**
     * The adapter gets the list at once, even before the view exists. The field keeps the list for
     * state saving and for the replay in onViewCreated.
     */
    public void setItems(List<String> items) {
        adapter.setData(items);
        this.items = items;
    }

    public void setListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Before onViewCreated only the field changes. The view picks the title up in the replay
     * there.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        if (null != titleView) {
            titleView.setText(title);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the cancel view is registered with this listener, so every other click is ignored
        // here apart from tracking.
        if (v == cancelView) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.ElvalioDialog);
        // Translucent status lets the window draw behind the status bar. The flag exists only from
        // API 19, which is why the version check is there.
        if (null != dialog.getWindow() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_bottom_choice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.baseui_dialog_rv_choices);
        cancelView = view.findViewById(R.id.baseui_dialog_tv_cancel);
        titleView = view.findViewById(R.id.baseui_dialog_tv_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        setBackground2(new ColorDrawable(Color.TRANSPARENT));
        titleView.setBackground(createBackground());

        adapter.setBackgroundColor(getBackgroundColor());
        adapter.setStrokeColor(getStrokeColor());
        adapter.setShadowColor(shadowColor);

        adapter.setOnItemClickListener(new ChoiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ChoiceAdapter adapter, int position) {
                // With a listener the dialog stays open, so the listener decides whether to
                // dismiss.
                if (null != listener) {
                    listener.onItemSelected(BltBottomChoiceDialog.this, position);
                } else {
                    dismiss();
                }
            }
        });
        cancelView.setOnClickListener(this);
        // Taps that land on the root view, and not on a child that handles them, close the dialog
        // only when it is cancelable.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (isCancelable()) {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Replays values that were set before the view existed, or restored from saved state,
        // through the normal setters.
        List<String> items = this.items;
        if (items != null) {
            setItems(items);
        }
        // An empty or null title is not applied, so the layout's own text stays.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        // The window fills the screen, so the root view covers the area around the content and its
        // click handler acts as the outside-tap dismissal.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        addViewInsets(cancelView, new EdgeInsets());
        setShadowColor(shadowColor);

    }

}
