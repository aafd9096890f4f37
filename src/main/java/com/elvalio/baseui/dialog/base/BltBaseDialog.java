/*
 * Hosts a dialog fragment whose width is held by a FixedWidthLayout wrapper, whose window
 * background is a shape built from stored fill and stroke colors, and whose SaveState fields are
 * written to and read back from the saved Bundle by reflection. onSaveInstanceState and
 * restoreFields both go through getAnnotatedFields, so each field uses the same key on both sides.
 * restoreFields runs first in onCreateDialog, so restored colors feed the background built there.
 * onStart resolves the width and pushes it, with the height, to both the window and the wrapper
 * through updateLayoutSize. The width and height setters also resize through updateLayoutSize
 * later.
 */
package com.elvalio.baseui.dialog.base;


import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.collection.ArrayMap;

import annotations.SaveState;

import shape.EdgeInsets;

import com.elvalio.baseui.widget.FixedWidthLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.BundleUtils;
import util.DisplayUtils;
import util.ShapeBuilder;

import config.ScreenInfo;

/**
 * 在这里限制弹窗的宽度；设置弹窗背景; 负责弹窗状态的保存和恢复;
 */
public class BltBaseDialog extends DialogFragment {


    //默认弹框的圆角背景颜色
    @SaveState
    public int backgroundColor;
    //默认弹框的圆角背景边框颜色
    @SaveState
    public int strokeColor;

    //最大高度
    @SaveState
    public int maxHeight;
    //弹框的高度
    @SaveState
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    //弹窗宽度
    @SaveState
    public int width;

    //弹框是否需要自动关闭
    @SaveState
    public boolean dismissOnRestore = true;

    //监听弹窗自身高宽改变
    public SizeChangeListener sizeListener;
    //监听弹框关闭
    public DismissListener dismissListener;
    //监听View创建完成
    public ViewCreatedListener viewCreatedListener;

    //弹窗背景
    public Drawable background;
    //弹框的阴影颜色
    @SaveState
    public int shadowColor = 0x20000000;

    //需要用户自定义背景的View
    public Map<View, EdgeInsets> viewInsets;
    //控制弹框整体宽度的Layout
    public FixedWidthLayout contentLayout;

    public final String defaultTag = getClass().getSimpleName();
    public ScreenInfo screenInfo = ScreenInfo.get();

    /**
     * Seeds the stroke and background colors from the shared ScreenInfo; onCreateDialog may
     * overwrite them through restoreFields before the default background is built.
     */
    public BltBaseDialog() {
        int baseValue = screenInfo.getBaseValue();
        float strokeFactor = screenInfo.getStrokeFactor();
        this.strokeColor = DisplayUtils.resolve(baseValue, strokeFactor);
        this.backgroundColor = screenInfo.getBackgroundColor();
    }

    public boolean isDismissOnRestore() {
        return dismissOnRestore;
    }

    /**
     * addViewInsets alone gives registered views no background; this loop is what applies one, so
     * it only affects views added before the call. An entry whose insets are null falls back to
     * zero insets.
     */
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;

        //重新设置背景
        if (viewInsets != null && !viewInsets.isEmpty()) {
            for (Map.Entry<View, EdgeInsets> entry : viewInsets.entrySet()) {
                View view = entry.getKey();
                EdgeInsets insets = entry.getValue();
                if (insets == null) {
                    view.setBackground(createDefaultBackground());
                } else {
                    view.setBackground(createBackground(insets));
                }
            }
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }


    public int getStrokeColor() {
        return strokeColor;
    }

    public Drawable createDefaultBackground() {
        return createBackground(new EdgeInsets(0, 0, 0, 0));
    }

    /**
     * 部分view需要不需要固定的圆角背景，通常是为了view的阴影
     */
    public Drawable createBackground(EdgeInsets insets) {
        // On API 21 and later ShapeBuilder draws the shadow with shadowColor. The fallback stacks
        // two shapes with the same insets: one filled with shadowColor, nested inside one filled
        // with the background color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new ShapeBuilder()
                    .setFillColor(getBackgroundColor())
                    .setInsets(insets.left, insets.top, insets.right, insets.bottom)
                    .setShadow(true, shadowColor)
                    .build();
        } else {
            //系统小于21没有阴影，使用假的阴影
            Drawable shadow = new ShapeBuilder()
                    .setInsets(insets.left, insets.top, insets.right, insets.bottom)
                    .setFillColor(shadowColor)
                    .build();

            return new ShapeBuilder()
                    .setInsets(insets.left, insets.top, insets.right, insets.bottom)
                    .setFillColor(getBackgroundColor())
                    .setInnerDrawable(shadow)
                    .build();
        }

    }

    /**
     * 不需要固定背景View
     */
    public void addViewInsets(View view, EdgeInsets insets) {
        // Created lazily and keyed by the view, so adding the same view again replaces its insets.
        if (viewInsets == null) {
            viewInsets = new ArrayMap<>();
        }
        viewInsets.put(view, insets);
    }

    /**
     * 获取class被标记的属性字段
     */
    public final List<FieldBinding> getAnnotatedFields() {
        // Walks from the runtime class up to, but not including, Object, so a subclass's fields
        // are listed before this class's own. Each SaveState field becomes a binding keyed by the
        // annotation's value, or by the field name when that value is empty. Fields are made
        // accessible so private fields in subclasses can also be read and written.
        List<FieldBinding> list = new ArrayList<>();
        //获取父类的属性字段
        Class<?> clazz = getClass();
        while (clazz != null && !clazz.equals(Object.class)) {
            if (TextUtils.isEmpty(clazz.getName())) {
                clazz = clazz.getSuperclass();
                continue;
            }
            log("className=" + clazz.getSimpleName());
            Field[] declaredFields = clazz.getDeclaredFields();
            if (declaredFields.length > 0) {
                for (Field field : declaredFields) {
                    //修改访问权限
                    field.setAccessible(true);
                    SaveState ss = field.getAnnotation(SaveState.class);
                    if (ss != null) {
                        String key = ss.value();
                        if (TextUtils.isEmpty(key)) {
                            key = field.getName();
                        }
                        log("添加" + field.getName());
                        list.add(new FieldBinding(key, field));
                    }
                }
            }
            log("**********************");
            clazz = clazz.getSuperclass();
        }
        return list;
    }

    /**
     * Can run before the dialog exists; then only the wrapper, if already created, receives the
     * width, and the window is sized later in onStart.
     */
    public void updateLayoutSize(int width, int height) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            // The window is resized only when its width or height differs. The content layout is
            // updated either way.
            if (attributes.width != width || attributes.height != height) {
                getDialog().getWindow().setLayout(width, height);
            }
        }
        if (contentLayout != null) {
            contentLayout.setFixedWidth(width);
        }
    }

    /**
     * 从bundle恢复被标记的字段
     */
    public final void restoreFields(Bundle savedInstanceState) {
        // Null means a fresh show, so nothing is restored and the dialog is not dismissed.
        if (savedInstanceState != null) {
            List<FieldBinding> list = getAnnotatedFields();
            if (!list.isEmpty()) {
                for (FieldBinding binding : list) {
                    try {
                        binding.field.setAccessible(true);
                        // A missing key yields null from the Bundle, and setting null into a
                        // primitive field throws IllegalArgumentException. That exception is
                        // caught, so the field keeps its initializer or constructor value. A
                        // stored value of the wrong type is skipped the same way.
                        binding.field.set(this, savedInstanceState.get(binding.key));
                    } catch (Throwable ignored) {

                    }
                }
            }
            // With dismissOnRestore left true, a dialog recreated from saved state closes itself
            // at once instead of showing again.
            if (isDismissOnRestore()) {
                dismissSafely();
            }
        }
    }

    /*************************************************************
     * Dialog相关的生命周期
     */


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Runs before the background is built so the restored backgroundColor and strokeColor are
        // the ones used.
        restoreFields(savedInstanceState);

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置弹窗背景

        if (this.background == null) {
            // Built only when no drawable was supplied through setBackground2 beforehand; a
            // supplied one is used as is.
            this.background = new ShapeBuilder()
                    .setFillColor(backgroundColor)
                    .setStrokeColor(strokeColor)
                    .build();
        }
        if (dialog.getWindow() != null) {
            // The window's own background is made transparent so only the decor view's drawable
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().getDecorView().setBackground(this.background);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by super is wrapped in a FixedWidthLayout so its width is held to
        // getWidth(). The wrapper is kept in contentLayout so later size changes reach it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //用contentLayout限制宽度
        FixedWidthLayout contentLayout = new FixedWidthLayout(requireActivity());
        contentLayout.setFixedWidth(getWidth());
        contentLayout.addView(view);
        this.contentLayout = contentLayout;
        return contentLayout;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // dismissListener is told only after the fragment's own dismiss handling has run.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss2(this);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Mirrors restoreFields: each annotated field's current value is put under the same key,
        // and a field whose read or put throws is left out of the Bundle.
        List<FieldBinding> list = getAnnotatedFields();
        if (!list.isEmpty()) {
            for (FieldBinding binding : list) {
                try {
                    binding.field.setAccessible(true);
                    Object obj = binding.field.get(this);
                    BundleUtils.put(outState, binding.key, obj);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    //日志输出已关闭
    public final void log(String str) {
    }

    /**
     * A stored width of zero means unset. In that case the result is the screen width for the
     * current orientation times ScreenInfo's ratio, truncated. For example, a portrait width of
     * 1080 and a ratio of 0.8 give 864. A nonzero width is returned unchanged.
     */
    public final int getWidth() {
        if (this.width == 0) {
            if (requireContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                return (int) (DisplayUtils.portraitWidth(requireContext()) * screenInfo.getRatio());
            } else {
                //横屏
                return (int) (DisplayUtils.landscapeWidth(requireContext()) * screenInfo.getRatio());
            }
        } else {
            return this.width;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Storing the resolved width makes later getWidth calls return it instead of deriving it
        // from the screen again.
        this.width = getWidth();
        updateLayoutSize(width, height);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewCreatedListener != null) {
            // Posted to the view's queue so the listener runs after this callback has returned
            // rather than inside it.
            view.post(() -> notifyViewCreated(view));
        }
        // Only a positive maxHeight installs the height clamp.
        if (maxHeight > 0) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int height = v.getHeight();
                    // Passes with zero height are ignored. The listener removes itself on the
                    // first pass with a positive height, so the check runs once. For example, with
                    // maxHeight 600, a first measured height of 800 sets the layout height to 600.
                    if (height <= 0) {
                        return;
                    } else {
                        view.removeOnLayoutChangeListener(this);
                    }

                    if (height > getMaxHeight(BltBaseDialog.this)) {
                        ViewGroup.LayoutParams params = v.getLayoutParams();
                        params.height = getMaxHeight(BltBaseDialog.this);
                        v.setLayoutParams(params);
                    }
                }
            });
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

    }

    /**
     * Any exception from dismiss is printed and swallowed, so the caller keeps running.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the runtime class's simple name as the tag, so each subclass gets its own.
     */
    public void showWithDefaultTag(FragmentManager fragmentManager) {
        showSafely(fragmentManager, defaultTag);
    }

    /**
     * Like dismissSafely, an exception from show is printed and dropped.
     */
    public void showSafely(FragmentManager fragmentManager, String tag) {
        try {
            show(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置Drawable背景，例如：带状态的
     */
    public void setBackground2(Drawable background) {
        // Compared by reference. A new drawable is applied to the decor view at once if the window
        // exists; otherwise onCreateDialog picks it up and skips building the default.
        if (this.background != background) {
            this.background = background;
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().getDecorView().setBackground(this.background);
            }
        }
    }

    public static int getMaxHeight(BltBaseDialog dialog) {
        return dialog.maxHeight;
    }

    /**
     * 给已经完成显示的Dialog直接动态设置宽高
     */
    public void setHeight(int height) {
        // An unchanged value does nothing; otherwise the window and wrapper are resized at once if
        // they exist.
        if (this.height != height) {
            this.height = height;
            updateLayoutSize(width, height);
        }
    }

    /**
     * 给已经完成显示的Dialog直接动态设置宽高
     */
    public void setWidth(int width) {
        if (this.width != width) {
            // A nonzero width stored here also stops getWidth from deriving one from the screen.
            this.width = width;
            updateLayoutSize(width, height);
        }
    }

    public void setSizeListener(SizeChangeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setViewCreatedListener(ViewCreatedListener viewCreatedListener) {
        this.viewCreatedListener = viewCreatedListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    private void notifyViewCreated(View view) {
        viewCreatedListener.onViewReady(this, view);
    }

    public interface SizeChangeListener {
        /**
         * 监听弹框宽度改变
         */
        void onSizeChanged(BltBaseDialog dialog, int width);
    }

    public interface DismissListener {
        /**
         * 监听弹框关闭
         */
        void onDismiss2(BltBaseDialog dialog);
    }

    public interface ViewCreatedListener {
        /**
         * 监听View创建完成
         */
        void onViewReady(BltBaseDialog dialog, View view);
    }

    /**
     * 存储弹窗被序列化的字段
     */
    public static class FieldBinding {
        /**
         * Bundle key under which the field is both saved and restored.
         */
        public String key;
        public Field field;

        public FieldBinding(String key, Field field) {
            this.key = key;
            this.field = field;
        }
    }
}
