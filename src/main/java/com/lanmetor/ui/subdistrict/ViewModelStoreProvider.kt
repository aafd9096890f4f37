/*
 * Hands out the given activity's ViewModelStore on each call, as a no-argument function value.
 */
package com.lanmetor.ui.subdistrict

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
