/*
 * Carries a tag's name plus two color strings, each bound to its @JsonField key.
 */
package com.lanmetor.dto

import app.api.JsonField

/**
 * This is not a data class, so equality compares references and no copy or componentN functions
 * are generated.
 */
class TagResp(
    @JsonField("name")
    val name: String,
    @JsonField("solid_color")
    val solidColor: String,
    @JsonField("text_color")
    val textColor: String
)
