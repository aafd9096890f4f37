/*
 * Response holding an enable string and a list of strings.
 */
package com.lanmetor.dto

import app.api.JsonField

class AppCheckHostResp(
    @JsonField("enable") val enable: String?,
    @JsonField("list") val list: List<String>?,
)
