// Stand-in for RongCloud IMKit's ImagePlugin: picks an image and sends it as an ImageMessage.
package io.rong.imkit.conversation.extension.component.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.message.ImageMessage;

/** Asks for storage access, lets the user pick an image, keeps a copy in the app's files and sends it. */
public class ImagePlugin implements IPluginModule {
    static final int REQUEST_PERMISSIONS = 100;
    static final int REQUEST_IMAGE = 200;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Fragment fragment;
    private RongExtension extension;

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugin_image);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        this.fragment = currentFragment;
        this.extension = extension;
        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(), PERMISSIONS)) {
            pick();
        } else {
            extension.requestPluginPermissions(PERMISSIONS, REQUEST_PERMISSIONS, this);
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode,
                                             String[] permissions, int[] grantResults) {
        this.fragment = fragment;
        this.extension = extension;
        if (PermissionCheckUtil.checkPermissions(fragment.getContext(), permissions)) {
            pick();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null || fragment == null || fragment.getContext() == null) {
            return;
        }
        Uri image = keep(fragment.requireContext(), data.getData());
        if (image != null) {
            RongIM.getInstance().sendMessage(extension.getConversationType(), extension.getTargetId(),
                    ImageMessage.obtain(image), null, null, null);
        }
    }

    private void pick() {
        // Opens the system picker through ACTION_GET_CONTENT for images only, while IMKit opens
        // its own picture selector, which also offers videos.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        extension.startActivityForPluginResult(intent, REQUEST_IMAGE, this);
    }

    /** Copies the picked image into the app's files, where it stays readable; null when it can't be read. */
    private static Uri keep(Context context, Uri picked) {
        File dir = new File(context.getFilesDir(), "rong_images");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(picked);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
