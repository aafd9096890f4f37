package config;

import android.graphics.Color;
import android.widget.ImageView;

/**
 * Look of the baseui dialogs: colours, corner radius, width ratio and the loader for their cover
 * images (none unless one is set).
 */
public class ScreenInfo {

    public interface ImageLoader {
        void loadImage(ImageView view, String url);
    }

    private static final ScreenInfo INSTANCE = new ScreenInfo();

    private ImageLoader imageLoader;

    public static ScreenInfo get() {
        return INSTANCE;
    }

    /** Base colour of the dialog's border. */
    public int getBaseValue() {
        return Color.BLACK;
    }

    /** Opacity of the border colour, 0 to 1. */
    public float getStrokeFactor() {
        return 0.1f;
    }

    public int getBackgroundColor() {
        return Color.WHITE;
    }

    /** Dialog width as a share of the screen width. */
    public float getRatio() {
        return 0.8f;
    }

    /** Corner radius in dp. */
    public int getRadius() {
        return 10;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
