/*
 * Converts one comment object with sixteen keys into CommentListResp.Comment and back. Nine keys
 * are read as nullable strings, image_list as a string list and four keys as nullable Int.
 * sub_comment becomes a list of CommentListResp.SubComment and tag becomes a TagResp, both through
 * adapters supplied by Moshi, so replies and the tag are parsed inside the same read. fromJson
 * collects each key into a local, skips unknown keys and builds the Comment at the end. toJson
 * writes all sixteen keys in options order.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types


class CommentListResp_CommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentListResp.Comment>() {
    /**
     * The when in fromJson relies on this order. For example, 7 is is_like, 12 is sub_comment and
     * 13 is tag, so inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("area_id", "area_name", "content", "create_time",
        "head_portrait", "id", "image_list", "is_like", "is_operator", "like_num", "on_create",
        "reply_cnt", "sub_comment", "tag", "user_id", "user_name")

    /**
     * This single adapter serves all nine string keys, and the trailing name is only the first
     * property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "areaId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        String::class.java), emptySet(), "imageList")

    /**
     * javaObjectType requests the adapter for boxed Integer, which Moshi makes null-tolerant, so a
     * JSON null yields null. The primitive int adapter would instead throw on null. A fractional
     * value such as 1.5 still makes reading fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "isLike")

    /**
     * Each array element is parsed by the adapter Moshi provides for SubComment, so the nested
     * reply objects never reach the when below.
     */
    private val nullableListOfSubCommentAdapter: JsonAdapter<List<CommentListResp.SubComment>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, CommentListResp.SubComment::class.java), emptySet(),
            "subComment")

    /**
     * The tag object is parsed entirely by the TagResp adapter from Moshi. This adapter only
     * chooses when to call it.
     */
    private val nullableTagRespAdapter: JsonAdapter<TagResp?> = moshi.adapter(TagResp::class.java, emptySet(),
        "tag")

    override fun toString(): String {
        // 45 is the exact output length: a 21-character prefix, a 23-character type name and a
        // closing parenthesis.
        val stringBuilder = StringBuilder(45)
        stringBuilder.append("GeneratedJsonAdapter(").append("CommentListResp.Comment")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    /**
     * A key missing from the JSON leaves its local null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CommentListResp.Comment {
        var areaId: String? = null
        var areaName: String? = null
        var content: String? = null
        var createTime: String? = null
        var headPortrait: String? = null
        var id: String? = null
        var imageList: List<String>? = null
        var isLike: Int? = null
        var isOperator: Int? = null
        var likeNum: Int? = null
        var onCreate: String? = null
        var replyCnt: Int? = null
        var subComment: List<CommentListResp.SubComment>? = null
        var tag: TagResp? = null
        var userId: String? = null
        var userName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    areaId = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    areaName = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    content = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    headPortrait = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    imageList = nullableListOfStringAdapter.fromJson(reader)
                }

                7 -> {
                    // is_like and is_operator are read as Int, so JSON true or false under these
                    // keys makes reading fail instead of being converted.
                    isLike = nullableIntAdapter.fromJson(reader)
                }

                8 -> {
                    isOperator = nullableIntAdapter.fromJson(reader)
                }

                9 -> {
                    likeNum = nullableIntAdapter.fromJson(reader)
                }

                10 -> {
                    onCreate = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    replyCnt = nullableIntAdapter.fromJson(reader)
                }

                12 -> {
                    // The reader is positioned at the sub_comment array and returns after its
                    // closing bracket, so this loop continues with the next key of this comment.
                    subComment = nullableListOfSubCommentAdapter.fromJson(reader)
                }

                13 -> {
                    tag = nullableTagRespAdapter.fromJson(reader)
                }

                14 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                }

                15 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unmatched key has its name dropped and then its value, which may be a
                    // whole nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Properties are passed by name, so the order of the locals does not need to match the
        // constructor's parameter order.
        return CommentListResp.Comment(
            areaId = areaId,
            areaName = areaName,
            content = content,
            createTime = createTime,
            headPortrait = headPortrait,
            id = id,
            imageList = imageList,
            isLike = isLike,
            isOperator = isOperator,
            likeNum = likeNum,
            onCreate = onCreate,
            replyCnt = replyCnt,
            subComment = subComment,
            tag = tag,
            userId = userId,
            userName = userName
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentListResp.Comment?) {
        // A null Comment is refused instead of being written as JSON null. Callers must use a
        // nullSafe() wrapper when they need null output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order. Null fields are either emitted as null or left out,
        // depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("area_id")
        nullableStringAdapter.toJson(writer, value.areaId)
        writer.name("area_name")
        nullableStringAdapter.toJson(writer, value.areaName)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("create_time")
        nullableStringAdapter.toJson(writer, value.createTime)
        writer.name("head_portrait")
        nullableStringAdapter.toJson(writer, value.headPortrait)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("image_list")
        nullableListOfStringAdapter.toJson(writer, value.imageList)
        writer.name("is_like")
        // The four Int fields are written as JSON numbers, so readers of this output see 1 and not
        // true or "1".
        nullableIntAdapter.toJson(writer, value.isLike)
        writer.name("is_operator")
        nullableIntAdapter.toJson(writer, value.isOperator)
        writer.name("like_num")
        nullableIntAdapter.toJson(writer, value.likeNum)
        writer.name("on_create")
        nullableStringAdapter.toJson(writer, value.onCreate)
        writer.name("reply_cnt")
        nullableIntAdapter.toJson(writer, value.replyCnt)
        writer.name("sub_comment")
        // Each reply is written through the SubComment adapter inside this object, so it produces
        // a nested array of objects.
        nullableListOfSubCommentAdapter.toJson(writer, value.subComment)
        writer.name("tag")
        nullableTagRespAdapter.toJson(writer, value.tag)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("user_name")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.endObject()
    }
}
