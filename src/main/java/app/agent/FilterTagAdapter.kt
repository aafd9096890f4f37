/*
 * Renders string tags as rounded chips and highlights the one equal to selectedLabel. The
 * drawables and colors are built once, lazily, from the first parent's context when a view holder
 * is first created, and bindItem reuses those shared instances for every row. A selected chip gets
 * a tinted fill, a 0.5dp stroke and the stroke's color as its text color. An unselected chip gets
 * a grey fill and gray text. Assigning selectedLabel refreshes every row.
 */
package app.agent

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.quicktext.BindingViewHolder
import density.dp
import app.util.getCompatColor
import com.noober.background.drawable.DrawableCreator
import com.solrolia.app.R
import app.binding.GoldAgentFilterLabelBinding
import com.lanmetor.widget.BaseBindingAdapter

class FilterTagAdapter : BaseBindingAdapter<String, GoldAgentFilterLabelBinding>(FilterTagInflater) {
    private var checkedTextColor: Int = 0
    private var uncheckedTextColor: Int = 0
    private lateinit var checkedBackground: Drawable
    private lateinit var uncheckedBackground: Drawable

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<GoldAgentFilterLabelBinding> {
        val context = parent.context
        // Only checkedBackground is checked, because initResources sets all four fields in one
        // call; without this step bindItem would touch uninitialized lateinit drawables.
        if (!::checkedBackground.isInitialized) {
            initResources(context)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    fun initResources(context: Context) {
        // The same Drawable instance is set on every selected row, so its state is shared rather
        // than copied per view.
        checkedBackground = DrawableCreator.Builder()
            .setSolidColor(context.getCompatColor(R.color.red_ffedec))
            .setStrokeColor(context.getCompatColor(R.color.color_ff8b52))
            .setStrokeWidth(0.5f.dp)
            .setCornersRadius(4.dp)
            .build()

        // This background has no stroke, so only the selected chip shows a border; both keep the
        // 4dp corner radius.
        uncheckedBackground = DrawableCreator.Builder()
            .setSolidColor(context.getCompatColor(R.color.grey_f7f7f7))
            .setCornersRadius(4.dp)
            .build()
        checkedTextColor = context.getCompatColor(R.color.color_ff8b52)
        uncheckedTextColor = context.getCompatColor(R.color.gray_666666)
    }

    override fun bindItem(
        holder: BindingViewHolder<GoldAgentFilterLabelBinding>,
        binding: GoldAgentFilterLabelBinding, item: String
    ) {
        val text = binding.text
        text.text = item
        // Rows compare by text, so with duplicate tags each copy equal to the selection is
        // highlighted.
        val selected = item == selectedLabel
        if (selected) {
            holder.itemView.background = checkedBackground
            text.setTextColor(checkedTextColor)
        } else {
            holder.itemView.background = uncheckedBackground
            text.setTextColor(uncheckedTextColor)
        }
    }

    /**
     * The setter always runs notifyDataSetChanged, even when the value is unchanged.
     */
    var selectedLabel: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private object FilterTagInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> GoldAgentFilterLabelBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
        ): GoldAgentFilterLabelBinding =
            GoldAgentFilterLabelBinding.inflate(layoutInflater, root, attachToRoot)
    }
}
