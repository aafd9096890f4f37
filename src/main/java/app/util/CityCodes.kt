/*
 * Maps a city id string to a city code using a fixed JSON table embedded in the code. The table is
 * parsed into a HashMap only on the first lookup, or again after the garbage collector has
 * reclaimed the weakly held map. An id that is not in the table is returned unchanged.
 */
package app.util

import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.HashMap

object CityCodes {
    // Held weakly; parsed again if the map has been collected.
    @Volatile
    private var cityCodeCache: WeakReference<Map<String, String>>? =
        null


    fun getCityCode(cityId: String): String {
        var cityCodes = cityCodeCache?.get()
        if (cityCodes == null) {
            synchronized(this) {
                cityCodes = cityCodeCache?.get()
                if (cityCodes == null) {
                    // The local variable holds a strong reference to the freshly parsed map until
                    // the lookup below, so collection cannot empty the result in between.
                    cityCodes = loadCityCodes()
                    cityCodeCache =
                        WeakReference(cityCodes)
                }
            }
        }
        // An unknown id falls back to itself. For example, an id missing from the table returns
        // that same string, never null.
        return cityCodes?.get(cityId) ?: cityId
    }

    private fun loadCityCodes(): Map<String, String> {
        val json =
            JSONArray("[{\"city_name\": \"上海市\",\"city_id\": \"1\",\"city_code\": \"021\"},{\"city_name\": \"北京市\",\"city_id\": \"238\",\"city_code\": \"010\"},{\"city_name\": \"深圳市\",\"city_id\": \"758\",\"city_code\": \"0755\"},{\"city_name\": \"杭州市\",\"city_id\": \"530\",\"city_code\": \"0571\"},{\"city_name\": \"南京市\",\"city_id\": \"618\",\"city_code\": \"025\"}, {\"city_name\": \"苏州市\",\"city_id\": \"1439\",\"city_code\": \"0512\"},{\"city_name\": \"广州市\",\"city_id\": \"1272\",\"city_code\": \"020\"},{\"city_name\": \"成都市\",\"city_id\": \"848\",\"city_code\": \"028\"},{\"city_name\": \"大连市\",\"city_id\": \"1100\",\"city_code\": \"0411\"},{\"city_name\": \"天津市\",\"city_id\": \"1548\",\"city_code\": \"022\"},{\"city_name\": \"重庆市\",\"city_id\": \"1703\",\"city_code\": \"023\"},{\"city_name\": \"武汉市\",\"city_id\": \"1824\",\"city_code\": \"027\"},{\"city_name\": \"西安市\",\"city_id\": \"1951\",\"city_code\": \"029\"},{\"city_name\": \"郑州市\",\"city_id\": \"2071\",\"city_code\": \"0371\"}]")
        val cityCodes = HashMap<String, String>()
        for (i in 0 until json.length()) {
            val obj: JSONObject = json.getJSONObject(i)
            // A later entry with a repeated city_id would overwrite an earlier one. An entry
            // lacking either key makes getString throw JSONException.
            cityCodes[obj.getString("city_id")] = obj.getString("city_code")
        }
        return cityCodes
    }
}
