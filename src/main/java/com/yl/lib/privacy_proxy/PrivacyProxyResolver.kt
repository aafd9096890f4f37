/*
 * Wraps ContentResolver delete, insert, query and update calls. Each call is logged with a
 * readable target, then either forwarded or replaced by a fixed result when the guard config
 * reports isWriteLocally. Every overload follows the same sequence: log through Logger, read
 * PrivacyGuardHolder.config, then forward to the given resolver or return the fallback. JvmStatic
 * exposes the methods as static members of Proxy, and the resolver is passed in as the first
 * argument.
 */
package com.yl.lib.privacy_proxy

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import androidx.annotation.Keep
import logging.Logger
import logging.LogManager as PrivacyGuardHolder

@Keep
open class PrivacyProxyResolver {
    @Keep
    object Proxy {
        // Each proxy logs the access and skips the real call when the guard config blocks it
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun delete(resolver: ContentResolver?, url: Uri, where: String?, selection: Array<String?>?): Int? {
            Logger.log("delete", "删除服务: " + uriToLog(url))
            // Only an exact true blocks the call. A null config or a false result lets it through,
            // and a null resolver makes the result null rather than -1.
            if (PrivacyGuardHolder.config?.isWriteLocally() != true) {
                return resolver?.delete(url, where, selection)
            }
            // A blocked delete returns -1, which differs from the 0 a resolver returns when no
            // rows match.
            return -1
        }

        // Maps well-known sensitive providers to a readable label for the log
        private fun uriToLog(url: Uri?): String {
            // The substring checks run in order and the first match wins, so a URI containing both
            // contact and sms gets the contact label. Unmatched URIs are logged in full.
            if (url == null) return ""
            return when {
                url.toString().contains("contact") -> "联系人"
                url.toString().contains("calendar") -> "日历"
                url.toString().contains("calls") -> "通话"
                url.toString().contains("sms") -> "短信"
                else -> url.toString()
            }
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun insert(resolver: ContentResolver?, url: Uri, values: ContentValues?): Uri? {
            Logger.log("insert", "增加服务: " + uriToLog(url))
            if (PrivacyGuardHolder.config?.isWriteLocally() != true) {
                return resolver?.insert(url, values)
            }
            // Blocked inserts and queries return null, the same value a null resolver gives. A
            // null result alone therefore does not show that the call was blocked.
            return null
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun query(resolver: ContentResolver?, uri: Uri, projection: Array<String?>?, selection: String?, selectionArgs: Array<String?>?, sortOrder: String?): Cursor? {
            Logger.log("query", "查询服务: " + uriToLog(uri))
            if (PrivacyGuardHolder.config?.isWriteLocally() != true) {
                return resolver?.query(uri, projection, selection, selectionArgs, sortOrder)
            }
            return null
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun update(resolver: ContentResolver?, uri: Uri, values: ContentValues?, where: String?, selection: Array<String?>?): Int? {
            Logger.log("update", "更新服务: " + uriToLog(uri))
            if (PrivacyGuardHolder.config?.isWriteLocally() != true) {
                return resolver?.update(uri, values, where, selection)
            }
            // A blocked update returns -1, matching delete.
            return -1
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun insert(resolver: ContentResolver?, url: Uri, values: ContentValues?, extras: Bundle?): Uri? {
            Logger.log("insert", "增加服务: " + uriToLog(url))
            if (PrivacyGuardHolder.config?.isWriteLocally() != true) {
                return resolver?.insert(url, values, extras)
            }
            return null
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun query(resolver: ContentResolver?, uri: Uri, projection: Array<String?>?, selection: String?, selectionArgs: Array<String?>?, sortOrder: String?, cancellationSignal: CancellationSignal?): Cursor? {
            Logger.log("query", "查询服务: " + uriToLog(uri))
            if (PrivacyGuardHolder.config?.isWriteLocally() != true) {
                // The cancellation signal passes through unchanged, so a blocked call never
                // touches it.
                return resolver?.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal)
            }
            return null
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun delete(resolver: ContentResolver?, url: Uri, extras: Bundle?): Int? {
            Logger.log("delete", "删除服务: " + uriToLog(url))
            if (PrivacyGuardHolder.config?.isWriteLocally() != true) {
                return resolver?.delete(url, extras)
            }
            return -1
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun update(resolver: ContentResolver?, uri: Uri, values: ContentValues?, extras: Bundle?): Int? {
            Logger.log("update", "更新服务: " + uriToLog(uri))
            if (PrivacyGuardHolder.config?.isWriteLocally() != true) {
                return resolver?.update(uri, values, extras)
            }
            return -1
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun query(resolver: ContentResolver?, uri: Uri, projection: Array<String?>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor? {
            Logger.log("query", "查询服务: " + uriToLog(uri))
            if (PrivacyGuardHolder.config?.isWriteLocally() != true) {
                return resolver?.query(uri, projection, queryArgs, cancellationSignal)
            }
            return null
        }
    }
}
