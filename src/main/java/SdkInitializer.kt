import android.content.Context
import app.did.DidClient
import app.util.AppSettings

/**
 * Runs first in initSdks, once the user has agreed: reads the device's OAID and keeps it as
 * AppSettings.deviceId, which Bugly and the analytics profile report.
 */
object SdkInitializer {
    fun init(context: Context) {
        val client = DidClient()
        client.bind(context.applicationContext) { _, _, oaid ->
            // A failed read reports null and keeps the stored id.
            if (!oaid.isNullOrEmpty()) {
                AppSettings.deviceId = oaid
            }
            client.release()
        }
    }
}
