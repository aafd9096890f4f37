package com.lanmetor.dto

import hb.h_2
import hb.m_2
import hb.s_2
import hb.v_2
import hb.y_2
import oe.m0_2

class CommentListRespJsonAdapter(
    moshi: v_2
) : h_2<CommentListResp>() {
    /**
     * "ad" is read as a list of Ad, while "comment" is read as a single Comment object. Each goes
     * through the adapter that moshi supplies for its type.
     */
    private val options: m_2.b_2 = m_2.b_2.a("ad", "comment")

    private val nullableListOfAdAdapter: h_2<List<CommentListResp.Ad>?> =
        moshi.f(y_2.j(MutableList::class.java, CommentListResp.Ad::class.java), m0_2.d(), "ad")

    private val nullableCommentAdapter: h_2<CommentListResp.Comment?> =
        moshi.f(CommentListResp.Comment::class.java, m0_2.d(), "comment")

    override fun toString(): String {
        // Capacity 37 is 21 for "GeneratedJsonAdapter(", 15 for "CommentListResp", and 1 for ')'.
        val stringBuilder = StringBuilder(37)
        stringBuilder.append("GeneratedJsonAdapter(").append("CommentListResp")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: m_2): CommentListResp {
        var ad: List<CommentListResp.Ad>? = null
        var comment: CommentListResp.Comment? = null
        reader.c()
        while (reader.k()) {
            when (reader.c0(options)) {
                0 -> {
                    ad = nullableListOfAdAdapter.fromJson(reader)
                }

                1 -> {
                    comment = nullableCommentAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.m0()
                    reader.p0()
                }
            }
        }
        reader.e()

        return CommentListResp(
            ad = ad,
            comment = comment
        )
    }

    /**
     * Both keys are named on every call, in the order ad then comment, whatever their values are.
     */
    override fun toJson(writer: s_2, value: CommentListResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("ad")
        nullableListOfAdAdapter.toJson(writer, value.ad)
        writer.v("comment")
        nullableCommentAdapter.toJson(writer, value.comment)
        writer.f()
    }
}
