/*
 * Maps IndexMainSelectInfo to and from a JSON object with a location object and a guess_like
 * object. Each is delegated to the adapter Moshi supplies for IndexMainLocation or
 * IndexMainGuessLike. This adapter only routes names: fromJson passes each known value to its
 * nested adapter and skips the others, and toJson writes location and then guess_like.
 * IndexMainRespJsonAdapter asks Moshi for an IndexMainSelectInfo adapter to handle its select_info
 * value.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IndexMainSelectInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IndexMainSelectInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location", "guess_like")
    /**
     * Both nested adapters are fetched once, at construction. If Moshi has no adapter for either
     * type, this constructor fails rather than the first read.
     */
    private val nullableIndexMainLocationAdapter: JsonAdapter<IndexMainLocation?> =
            moshi.adapter(IndexMainLocation::class.java, emptySet(), "location")
    private val nullableIndexMainGuessLikeAdapter: JsonAdapter<IndexMainGuessLike?> =
            moshi.adapter(IndexMainGuessLike::class.java, emptySet(), "guessLike")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("IndexMainSelectInfo").append(')')
    }

    /**
     * A missing location or guess_like leaves its property null, so an empty object {} gives both
     * as null.
     */
    override fun fromJson(reader: JsonReader): IndexMainSelectInfo {
        var location: IndexMainLocation? = null
        var guessLike: IndexMainGuessLike? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> location = nullableIndexMainLocationAdapter.fromJson(reader)
                1 -> guessLike = nullableIndexMainGuessLikeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown name's value is skipped whole, even if it is a nested object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IndexMainSelectInfo(
            location = location,
            guessLike = guessLike
        )
    }

    /**
     * Only a null top-level value triggers this throw. Null location or guessLike values go to
     * their nested adapters.
     */
    override fun toJson(writer: JsonWriter, value_: IndexMainSelectInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        nullableIndexMainLocationAdapter.toJson(writer, value_.location)
        writer.name("guess_like")
        nullableIndexMainGuessLikeAdapter.toJson(writer, value_.guessLike)
        writer.endObject()
    }
}
