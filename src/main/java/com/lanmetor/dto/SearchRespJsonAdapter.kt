/*
 * Converts between SearchResp and a JSON object whose only recognised key, "r", holds the list of
 * search results. The constructor builds the key table and gets from Moshi one adapter for
 * List<SearchResp.SearchItem>, which in turn reads and writes each element. Both fromJson and
 * toJson pass the whole list through that adapter and ignore any other keys.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types



class SearchRespJsonAdapter (moshi: Moshi) : JsonAdapter<SearchResp>() {
    private val options: JsonReader.Options
    private val nullableListOfSearchItemAdapter: JsonAdapter<List<SearchResp.SearchItem>?>
 
    init {
        val options = JsonReader.Options.of("r")
        this.options = options
        val eh = Types.newParameterizedType(List::class.java, SearchResp.SearchItem::class.java)
        val emptySet = emptySet<Annotation>()
        nullableListOfSearchItemAdapter = moshi.adapter(eh, emptySet,"searchList")
    }
 
    override fun toString(): String = "GeneratedJsonAdapter(SearchResp)"

    override fun fromJson(reader: JsonReader): SearchResp {
        reader.beginObject()
        var searchList: List<SearchResp.SearchItem>? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name, so
            // the unknown-key branch must skipName before skipValue to keep the reader in step.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If "r" is absent or JSON null, searchList stays null; if "r" appears twice, the
                // later value replaces the earlier one.
                0 -> searchList = nullableListOfSearchItemAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SearchResp(
            searchList = searchList
        )
    }
 
    override fun toJson(writer: JsonWriter, value_: SearchResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("r")
        // A null list goes to the element adapter like any other value, so no separate null check
        // is needed here.
        nullableListOfSearchItemAdapter.toJson(writer, value_.searchList)
        writer.endObject()
    }
}
