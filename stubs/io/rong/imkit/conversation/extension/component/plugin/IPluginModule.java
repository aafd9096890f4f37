// Stand-in for RongCloud IMKit's IPluginModule: one button on the input bar's plugin board.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;

public interface IPluginModule {
    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension, int index);

    /** The result of an activity the plugin started with RongExtension.startActivityForPluginResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** The result of RongExtension.requestPluginPermissions; true when handled. */
    default boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode,
                                              String[] permissions, int[] grantResults) {
        return false;
    }
}
