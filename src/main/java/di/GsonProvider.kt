package di

import app.json.createGson
import com.google.gson.Gson

/**
 * The app's one Gson (JsonField names, JsonIgnore), shared by the converter and by DataSource.
 */
object GsonProvider {
    @JvmStatic
    fun provide(): Gson = createGson()
}
