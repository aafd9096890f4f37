/*
 * Binds the video player screen. inflate builds the video player layout, and bind resolves its
 * toolbar frame, back button, title and view pager into final fields. All four are required and
 * checked in that order, and the first one missing stops binding with a NullPointerException that
 * names it.
 */
package app.album.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.solrolia.app.R;


public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout toolbar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager viewPager;

    public VideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout toolbar,
            @NonNull ImageView backButton, @NonNull TextView title, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the root is returned without a parent for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, only shapes the root's layout parameters here; when attachToParent
        // is true the root is added to it next, which needs a non-null parent.
        View root = inflater.inflate(R.layout.baseui_activity_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the failed view: with flToolbar and
        // ivBack present but tvTitle absent, the message names tvTitle.
        int id;
        missingId: {
            id = R.id.flToolbar;
            FrameLayout toolbar = (FrameLayout) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView backButton = (ImageView) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
            return new VideoPlayerBinding((LinearLayout) rootView, toolbar, backButton, title, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
