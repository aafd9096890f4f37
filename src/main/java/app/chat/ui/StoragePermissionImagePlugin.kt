/*
 * Wraps the chat image plugin so a tap first checks read and write external storage permissions.
 * If either is missing, it explains their use in a dialog before handing over to the base plugin.
 * A permission result that still lacks the permissions shows PermissionResultHelper's denial
 * dialog and is reported as handled.
 */
package app.chat.ui

import android.Manifest
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin
import io.rong.imkit.utils.PermissionCheckUtil

/**
 * 存储权限插件
 *
 * 为融云图片上传等功能提供存储权限检查，在未授予权限时提供友好提示。
 *
 */
class StoragePermissionImagePlugin : ImagePlugin() {

    override fun onClick(
        currentFragment: Fragment,
        extension: RongExtension?,
        i: Int,
    ) {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        // Only the dialog's button calls super.onClick, so dismissing the dialog another way
        // leaves the picker unopened.
        if (!PermissionCheckUtil.checkPermissions(currentFragment.context, permissions)) {
            AlertDialog.Builder(currentFragment.requireContext())
                .setMessage("存储权限用于图片/视频的存储及上传，读取应用系统文件。如您不开启此权限，将无法上传图片/视频，但不影响您使用其他功能。")
                .setPositiveButton(
                    "我知道了",
                ) { di, which ->
                    super.onClick(currentFragment, extension, i)
                    SensorsDataAutoTrackHelper.trackDialog(di, which)
                }
                .show()
            return
        }
        super.onClick(currentFragment, extension, i)
    }

    override fun onRequestPermissionResult(
        fragment: Fragment,
        extension: RongExtension?,
        i: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ): Boolean {
        if (!PermissionCheckUtil.checkPermissions(fragment.activity, permissions)) {
            val activity = fragment.requireActivity()
            PermissionResultHelper.showPermissionDeniedDialog(activity, permissions, grantResults)
            // Returning true marks the result as handled, so the base plugin's own result handling
            // is skipped.
            return true
        }
        return super.onRequestPermissionResult(fragment, extension, i, permissions, grantResults)
    }
}
