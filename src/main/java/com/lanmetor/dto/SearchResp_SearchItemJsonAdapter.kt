/*
 * Converts between SearchResp.SearchItem and a JSON object with ten string-valued keys, using one
 * shared nullable String adapter for every field. fromJson records which keys actually appeared in
 * a bitmask. When all ten keys were seen it calls the ordinary constructor. Otherwise it uses the
 * class's defaults-aware constructor, looked up once by reflection and cached. That way, absent
 * keys take their declared defaults instead of null. toJson writes all ten keys back in the same
 * order as the options table.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor



class SearchResp_SearchItemJsonAdapter (moshi: Moshi) : JsonAdapter<SearchResp.SearchItem>() {
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
    @Volatile
    private var constructorRef: Constructor<SearchResp.SearchItem>? = null
 
    init {
        val options = JsonReader.Options.of("is_search_department", "lat",
            "lon", "level", "name", "num", "numFound", "relation_id", "search_params",
            "title")
        this.options = options
        val emptySet = emptySet<Annotation>()
        // A single String? adapter serves all ten keys because every property is read as a
        // nullable string. The third argument only names the property in Moshi's error reporting.
        nullableStringAdapter = moshi.adapter(String::class.java,emptySet,"isSearchDepartment")
    }
 
    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchResp.SearchItem)"
    }
 
    override fun fromJson(reader: JsonReader): SearchResp.SearchItem {
        reader.beginObject()
        // mask0 starts as -1, with every bit set. Each recognised key clears its own bit, from
        // 0x01 for is_search_department up to 0x200 for title. After the loop, a set bit among the
        // low ten means that key never appeared.
        var mask0 = -1
        var isSearchDepartment: String? = null
        var lat: String? = null
        var lon: String? = null
        var level: String? = null
        var name: String? = null
        var num: String? = null
        var numFound: String? = null
        var relationId: String? = null
        var searchParams: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isSearchDepartment = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the constructor rather than being replaced by the property's
                    // default.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    lat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    lon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    num = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    numFound = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    relationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    searchParams = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }

        reader.endObject()
        // All ten fields present: use the primary constructor, otherwise the defaults constructor with the mask
        if (mask0 == 0xFFFFFC00.toInt()) {
            return SearchResp.SearchItem(isSearchDepartment, lat,
                lon, level, name, num, numFound, relationId, searchParams,
                title)
        } else {
            // Example: if only lat and title arrived, bits 0x02 and 0x200 are cleared and mask0 is
            // 0xFFFFFDFD. The other eight parameters then take their declared defaults. The lookup
            // signature is ten Strings, an Int mask and Moshi's constructor marker class.
            val localConstructor: Constructor<SearchResp.SearchItem> =
                this.constructorRef ?: SearchResp.SearchItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // The trailing null fills the marker parameter. mask0 is passed unchanged, and its
            // bits above the tenth do not correspond to any parameter.
            return localConstructor.newInstance(isSearchDepartment,
                lat, lon, level, name, num, numFound, relationId,
                searchParams, title,mask0, null)
        }
    }
 
    override fun toJson(writer: JsonWriter, value: SearchResp.SearchItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Whether a null property appears as "key":
        // null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("is_search_department")
        nullableStringAdapter.toJson(writer, value.isSearchDepartment)
        writer.name("lat")
        nullableStringAdapter.toJson(writer, value.lat)
        writer.name("lon")
        nullableStringAdapter.toJson(writer, value.lon)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value.level)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("num")
        nullableStringAdapter.toJson(writer, value.num)
        writer.name("numFound")
        nullableStringAdapter.toJson(writer, value.numFound)
        writer.name("relation_id")
        nullableStringAdapter.toJson(writer, value.relationId)
        writer.name("search_params")
        nullableStringAdapter.toJson(writer, value.search_params)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
