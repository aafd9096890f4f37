/*
 * Holds one pager page's title, the fragment class to create, and its arguments.
 */
package app.chat.quicktext

import android.os.Bundle
import androidx.fragment.app.Fragment

data class FilterPage(
    val name: String,
    val fragment: Class<out Fragment>,
    val params: Bundle = Bundle()
)
