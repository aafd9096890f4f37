/*
 * Binds string items to quick-ask rows and marks the row at checkedPosition as selected. A
 * selected row gets accent-colored text and a white background with an accent stroke. Every other
 * row gets grey text and a plain grey background. Both backgrounds are built in
 * onCreateViewHolder, which runs before any bindItem, so the lateinit fields are set before they
 * are read. The same two Drawable instances are assigned to every bound row.
 */
package app.question

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import app.chat.quicktext.BindingViewHolder
import density.dp
import app.util.getCompatColor
import app.util.setTextColorRes
import com.noober.background.drawable.DrawableCreator
import com.solrolia.app.R
import app.binding.PublishQuestionQuickAskItemBinding
import com.lanmetor.widget.BaseBindingAdapter

class QuestionTypeAdapter : BaseBindingAdapter<String, PublishQuestionQuickAskItemBinding>(PublishQuestionQuickAskItemBinding::inflate) {

    /**
     * The default -1 matches no row, so nothing starts selected. Assigning a new value does not
     * redraw rows by itself; only rows bound afterwards pick up the change.
     */
    var checkedPosition: Int = -1
    lateinit var checkedBackground: Drawable
    lateinit var uncheckedBackground: Drawable

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<PublishQuestionQuickAskItemBinding> {
        val context = parent.context

        // Each new view holder rebuilds both drawables from the parent's context and replaces the
        // previous instances.
        buildBackgrounds(context)
        return super.onCreateViewHolder(parent, viewType)
    }

    fun buildBackgrounds(context: Context) {
        checkedBackground = DrawableCreator.Builder()
            .setSolidColor(context.getCompatColor(R.color.white))
            .setCornersRadius(4.dp)
            .setStrokeWidth(1.dp)
            .setStrokeColor(context.getCompatColor(R.color.color_f1bc2d))
            .build()

        uncheckedBackground = DrawableCreator.Builder()
            .setSolidColor(context.getCompatColor(R.color.grey_f7f7f7))
            .setCornersRadius(4.dp)
            .build()

    }

    override fun bindItem(
        holder: BindingViewHolder<PublishQuestionQuickAskItemBinding>,
        binding: PublishQuestionQuickAskItemBinding,
        item: String
    ) {
        binding.tvContent.text = item

        // The check uses the holder's layoutPosition. For example, with checkedPosition 2, only
        // the third row is highlighted.
        if (checkedPosition == holder.layoutPosition) {
            binding.tvContent.setTextColorRes(R.color.color_f1bc2d)
            binding.tvContent.background = checkedBackground
        } else {
            binding.tvContent.setTextColorRes(R.color.gray_666666)
            binding.tvContent.background = uncheckedBackground
        }
    }
}
