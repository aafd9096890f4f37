/*
 * Builds a Moshi instance whose factory hands LoginResp to its generated adapter, wraps it in
 * ResultJsonAdapter, and checks that a full login envelope parses, with its unknown "extra" field
 * skipped, while a body without "code" raises JsonDataException.
 */
package com.lanmetor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The login answer read through the checked-in generated adapters: the envelope and its payload.
 */
class ResultJsonAdapterTest {
    private val moshi: Moshi = Moshi.Builder()
        .add { type, _, moshi -> if (type == LoginResp::class.java) LoginRespJsonAdapter(moshi) else null }
        .build()
    private val adapter: JsonAdapter<Result<LoginResp?>> =
        ResultJsonAdapter(moshi, arrayOf(LoginResp::class.java))

    @Test
    fun parsesLoginResponse() {
        val result = adapter.fromJson(
            """{"code":0,"msg":"ok","extra":[1,2],"result":{"ut":"t-1","user_id":"42","nickname":"小王","mobile":"13800000000"}}"""
        )!!
        assertTrue(result.isSuccessful)
        assertEquals("t-1", result.result?.ut)
        assertEquals("42", result.result?.userId)
        assertEquals("小王", result.result?.nickname)
    }

    @Test(expected = JsonDataException::class)
    fun rejectsResponseWithoutCode() {
        adapter.fromJson("""{"msg":"ok","result":null}""")
    }
}
