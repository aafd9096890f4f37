/*
 * Wraps a single nullable string read under the view_num key.
 */
package com.lanmetor.dto

import app.api.JsonField

data class SubletPopResp(
        @JsonField("view_num")
        val viewNum: String?
)
