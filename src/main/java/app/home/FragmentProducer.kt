/*
 * Returns the same fragment it was built with, as a producer lambda.
 */
package app.home

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
