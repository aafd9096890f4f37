package utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image into an ImageView at the given size in pixels (the image's own size when none is
 * given).
 */
public class ImageSizeTarget extends CustomTarget<Drawable> {
    private final ImageView view;

    public ImageSizeTarget(ImageView view) {
        this.view = view;
    }

    public ImageSizeTarget(ImageView view, int size) {
        this(view, size, size);
    }

    public ImageSizeTarget(ImageView view, int width, int height) {
        super(width, height);
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.setImageDrawable(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }
}
