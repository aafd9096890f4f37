/*
 * Inflates the loading layout with no parent on every call, returning a fresh View for the caller
 * to attach.
 */
package app.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solrolia.app.R

internal object LoadingViewFactory : (Context) -> View {
    override fun invoke(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_loading, null)
    }
}
