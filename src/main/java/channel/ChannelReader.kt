package channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the distribution channel the build was packaged for: the manifest's "CHANNEL" meta-data,
 * or null when the build carries none.
 */
object ChannelReader {
    fun getChannel(context: Context): String? = try {
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
