package app.json

import app.api.JsonField
import app.api.JsonIgnore
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The app's Gson. A field's JSON name comes from @SerializedName, else from [JsonField], else the
 * field name; fields marked [JsonIgnore] are neither read nor written; String fields take any JSON
 * value through [StringJsonDeserializer].
 */
fun createGson(): Gson = GsonBuilder()
    .setFieldNamingStrategy(FieldNamingStrategy { it.getAnnotation(JsonField::class.java)?.name ?: it.name })
    .setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes) = f.getAnnotation(JsonIgnore::class.java)?.isIgnore == true
        override fun shouldSkipClass(clazz: Class<*>) = false
    })
    .registerTypeAdapter(String::class.java, StringJsonDeserializer())
    .create()
