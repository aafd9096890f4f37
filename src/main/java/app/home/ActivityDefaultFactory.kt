/*
 * Produces the host activity's default ViewModel factory when invoked, for activity-scoped view
 * models.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
