package com.lanmetor.dto

import xa.c_2

/**
 * list may be null, not just empty, so check it before iterating.
 */
class ListWrapper<T>(
    @field:c_2("list")
    val list: List<T>?,
)
