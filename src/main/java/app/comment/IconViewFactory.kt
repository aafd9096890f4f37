/*
 * Builds a new IconView on every call, set to the blt_dianzan icon string resource and tinted with
 * the grey_999999 color resource.
 */
package app.comment

import android.content.Context
import com.solrolia.app.R
import com.lanmetor.widget.IconView

internal object IconViewFactory : (Context) -> IconView {
    override fun invoke(context: Context): IconView {
        return IconView(context).apply {
            setIcon(R.string.blt_dianzan)
            setTintRes(R.color.grey_999999)
        }
    }
}
