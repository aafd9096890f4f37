package di

import android.app.Application
import com.lanmetor.ZfjApplication

/**
 * The application the context module holds is the app's own ZfjApplication.
 */
object ApplicationProvider {
    @JvmStatic
    fun provide(application: Application): ZfjApplication = application as ZfjApplication
}
