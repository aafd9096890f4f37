/*
 * Sets the tvText child of the given view to the loading message; the view must contain that id.
 */
package app.comment

import android.view.View
import android.widget.TextView
import com.solrolia.app.R

internal object LoadingTextUpdater : (View) -> Unit {
    override fun invoke(view: View) {
        view.findViewById<TextView>(R.id.tvText).text = "加载中..."
    }
}
