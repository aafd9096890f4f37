/*
 * Returns the given activity's default ViewModel factory each time it is invoked, packaged as a
 * no-argument function.
 */
package com.lanmetor.ui.subdistrict

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
