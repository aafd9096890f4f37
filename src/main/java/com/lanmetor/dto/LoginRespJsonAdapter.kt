/*
 * Reads and writes a LoginResp as one JSON object with six string keys, ut, user_id, name,
 * nickname, head_portrait and mobile. fromJson collects each value by the index selectName returns
 * and builds the object after endObject. Every field may be absent or null. toJson writes the same
 * six keys in the same order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginRespJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResp>() {
    /**
     * The index of each key here must match its branch in fromJson: 0 is ut, through 5, which is
     * mobile.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("ut", "user_id",
            "name", "nickname", "head_portrait", "mobile"))
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet<Annotation>(), "ut")

    override fun toString(): String = StringBuilder(31)
            .append("GeneratedJsonAdapter(").append("LoginResp").append(')').toString()

    override fun fromJson(reader: JsonReader): LoginResp {
        var ut: String? = null
        var userId: String? = null
        var name: String? = null
        var nickname: String? = null
        var headPortrait: String? = null
        var mobile: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A later duplicate key overwrites the earlier value because each branch simply
                // reassigns.
                0 -> ut = (this.nullableStringAdapter.fromJson(reader))
                1 -> userId = (this.nullableStringAdapter.fromJson(reader))
                2 -> name = (this.nullableStringAdapter.fromJson(reader))
                3 -> nickname = (this.nullableStringAdapter.fromJson(reader))
                4 -> headPortrait = (this.nullableStringAdapter.fromJson(reader))
                5 -> mobile = (this.nullableStringAdapter.fromJson(reader))
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys arrive as null because no field is checked for presence.
        return LoginResp(ut, userId, name, nickname, headPortrait, mobile)
    }

    override fun toJson(writer: JsonWriter, resp: LoginResp?) {
        // A null LoginResp is rejected here; callers must wrap the adapter with nullSafe() to
        // write JSON null.
        if (resp == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null field is written as a name with null depends on the writer's
        // serializeNulls setting.
        writer.name("ut")
        this.nullableStringAdapter.toJson(writer, resp.ut)
        writer.name("user_id")
        this.nullableStringAdapter.toJson(writer, resp.userId)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, resp.name)
        writer.name("nickname")
        this.nullableStringAdapter.toJson(writer, resp.nickname)
        writer.name("head_portrait")
        this.nullableStringAdapter.toJson(writer, resp.headPortrait)
        writer.name("mobile")
        this.nullableStringAdapter.toJson(writer, resp.mobile)
        writer.endObject()
    }
}
