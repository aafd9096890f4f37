/*
 * Turns Android permission results into a single denial dialog that can send the user to the app's
 * system settings page. buildDeniedMessage collects a readable label for each denied permission
 * from string resources named "rc_" plus the permission name. showPermissionDeniedDialog shows
 * nothing when that message comes back empty.
 */
package app.chat.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solrolia.app.R
import io.rong.imkit.utils.PermissionCheckUtil
import java.util.ArrayList

/**
 * 融云权限结果统一处理工具
 */
object PermissionResultHelper {

    @JvmStatic
    fun showPermissionDeniedDialog(context: Context, permissions: Array<out String>, grantResults: IntArray) {
        val message = buildDeniedMessage(context, permissions, grantResults)
        // An empty message means the results were incompatible or a label resource was missing, so
        // no dialog appears.
        if (!TextUtils.isEmpty(message)) {
            // One listener serves both buttons: only the positive one opens the settings page, and
            // both clicks are tracked.
            val listener = DialogInterface.OnClickListener { di, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", context.packageName, null)
                    intent.data = uri
                    context.startActivity(intent)
                }
                SensorsDataAutoTrackHelper.trackDialog(di, which)
            }

            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.rc_confirm, listener)
                .setNegativeButton(R.string.rc_cancel, listener)
                .setCancelable(false)
                .create()
                .show()
        }
    }

    fun buildDeniedMessage(context: Context, permissions: Array<out String>, grantResults: IntArray): String {
        if (PermissionCheckUtil.checkPermissionResultIncompatible(permissions, grantResults)) {
            return ""
        }
        try {
            val message = ArrayList<String>(permissions.size)
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // For each denied permission P this looks up the string named "rc_" + P; a
                    // missing name gives id 0, which makes getString throw
                    // Resources.NotFoundException, caught below.
                    val label = context.getString(
                        context.resources.getIdentifier(
                            "rc_${permissions[i]}",
                            "string",
                            context.packageName,
                        ),
                        0,
                    )
                    // Skips labels already added, so two permissions sharing one label appear
                    // once.
                    if (!message.contains(label)) {
                        message.add(label)
                    }
                }
            }
            // The result is the grant-needed text followed by the labels joined by spaces inside
            // parentheses, e.g. "...(A B)".
            return StringBuilder(context.resources.getString(R.string.rc_permission_grant_needed))
                .append("(")
                .append(TextUtils.join(" ", message))
                .append(")")
                .toString()
        } catch (e: Resources.NotFoundException) {
            return ""
        }
    }
}
