package com.lanmetor.ui.main

/**
 * URL 持有器。volatile 保证跨线程可见性。
 */
internal class UrlHolder(@Volatile var url: String?)
