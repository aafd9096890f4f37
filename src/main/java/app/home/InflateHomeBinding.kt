/*
 * Inflates the home screen binding and exposes the generated inflate call as a three-argument
 * function, so it can be passed wherever a binding inflater lambda is expected.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentHomeBinding

internal object InflateHomeBinding : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {
    fun inflate(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }

    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding {
        return inflate(layoutInflater, viewGroup, attachToParent)
    }
}
