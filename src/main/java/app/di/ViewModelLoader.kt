package app.di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/**
 * Reaches an entry point of the application's component (such as app.json.DataSource) from code
 * that Hilt does not inject.
 */
object ViewModelLoader {
    operator fun <T : Any> get(context: Context, entryPoint: Class<T>): T =
        EntryPointAccessors.fromApplication(context, entryPoint)
}

fun <T : Any> Context.getLoader(entryPoint: Class<T>): T = ViewModelLoader[this, entryPoint]
