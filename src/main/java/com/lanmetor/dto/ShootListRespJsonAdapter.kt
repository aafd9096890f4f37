/*
 * Converts between ShootListResp and a JSON object with three keys: guess_like, house_list and
 * shoot_list. Each key is delegated to its own Moshi adapter. guess_like and house_list resolve to
 * the nested GuessLike and HouseList adapters, and shoot_list to a list adapter that handles each
 * ShootList element. fromJson collects whichever keys are present and skips unknown ones. toJson
 * always writes the three keys in fixed order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types



class ShootListRespJsonAdapter (moshi: Moshi) : JsonAdapter<ShootListResp>() {
    private val options: JsonReader.Options
    private val nullableGuessLikeAdapter: JsonAdapter<ShootListResp.GuessLike?>
    private val nullableHouseListAdapter: JsonAdapter<ShootListResp.HouseList?>
    /**
     * Each nested adapter is obtained once in init and reused for every call. This instance
     * therefore relies on the Moshi object having adapters available for all three types at
     * construction time.
     */
    private val nullableListOfShootListAdapter: JsonAdapter<List<ShootListResp.ShootList>?>
 
    init {
        val options = JsonReader.Options.of("guess_like", "house_list", "shoot_list")
        this.options = options
        val emptySet = emptySet<Annotation>()
        nullableGuessLikeAdapter = moshi.adapter(ShootListResp.GuessLike::class.java, emptySet,"guessLike")
        val emptySet1 = emptySet<Annotation>()
        nullableHouseListAdapter = moshi.adapter(ShootListResp.HouseList::class.java, emptySet1,"houseList")
        // MutableList::class.java and List::class.java are both java.util.List on the JVM. The
        // resulting type therefore matches the List<ShootListResp.ShootList>? field.
        val eh = Types.newParameterizedType(MutableList::class.java, ShootListResp.ShootList::class.java)
        val emptySet2 = emptySet<Annotation>()
        nullableListOfShootListAdapter = moshi.adapter(eh, emptySet2,"shootList")
    }
 
    override fun toString(): String {
        return "GeneratedJsonAdapter(ShootListResp)"
    }
 
    override fun fromJson(reader: JsonReader): ShootListResp {
        reader.beginObject()
        var guessLike: ShootListResp.GuessLike? = null
        var houseList: ShootListResp.HouseList? = null
        var shootList: List<ShootListResp.ShootList>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> guessLike = nullableGuessLikeAdapter.fromJson(reader)
                1 -> houseList = nullableHouseListAdapter.fromJson(reader)
                // Any key that is missing or null leaves its field null, and the object is still
                // built. A repeated key keeps its last value.
                2 -> shootList = nullableListOfShootListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ShootListResp(
            guessLike = guessLike,
            houseList = houseList,
            shootList = shootList
        )
    }
 
    override fun toJson(writer: JsonWriter, value: ShootListResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The order of writes follows the options table, not the order in which the keys were
        // read.
        writer.beginObject()
        writer.name("guess_like")
        nullableGuessLikeAdapter.toJson(writer, value.guessLike)
        writer.name("house_list")
        nullableHouseListAdapter.toJson(writer, value.houseList)
        writer.name("shoot_list")
        nullableListOfShootListAdapter.toJson(writer, value.shootList)
        writer.endObject()
    }
}
