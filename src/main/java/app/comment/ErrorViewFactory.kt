/*
 * Inflates the error layout with no parent on every call, so the caller must attach the returned
 * View, and the root's layout params are dropped.
 */
package app.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solrolia.app.R

internal object ErrorViewFactory : (Context) -> View {
    override fun invoke(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_error, null)
    }
}
