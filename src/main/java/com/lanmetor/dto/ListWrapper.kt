/*
 * Generic Gson wrapper for a JSON list field.
 */
package com.lanmetor.dto

import com.google.gson.annotations.SerializedName

/**
 * Parsing needs a full TypeToken so T survives erasure.
 */
class ListWrapper<T>(
    @field:SerializedName("list")
    val list: List<T>?,
)
