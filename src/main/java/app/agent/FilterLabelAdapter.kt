/*
 * Shows string labels as rows and highlights the one equal to selectedLabel. The two backgrounds
 * and two text colors are built lazily from the first parent's context when the first holder is
 * created, and bindItem then reads them for every row. Setting selectedLabel refreshes the whole
 * list, so the old and new selections both repaint. The first two positions also show the tvHot
 * badge, whatever their text.
 */
package app.agent

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.quicktext.BindingViewHolder
import app.util.getCompatColor
import com.noober.background.drawable.DrawableCreator
import com.solrolia.app.R
import app.binding.FilterLabelBinding
import com.lanmetor.widget.BaseBindingAdapter

class FilterLabelAdapter :
    BaseBindingAdapter<String, FilterLabelBinding>(FilterLabelInflater) {
    private var uncheckedTextColor = 0
    private var checkedTextColor: Int = 0
    private lateinit var checkedBackground: Drawable
    private lateinit var uncheckedBackground: Drawable

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<FilterLabelBinding> {
        val context = parent.context
        // checkedBackground marks all four resource fields, since initResources assigns them
        // together; bindItem reads the lateinit drawables, so this must run before any row binds.
        if (!::checkedBackground.isInitialized) {
            initResources(context)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * It is public, so a caller may run it early or again with another context; each call replaces
     * all four values.
     */
    fun initResources(context: Context) {
        checkedBackground = DrawableCreator.Builder()
            .setSolidColor(context.getCompatColor(R.color.color_ffebe4))
            .build()
        uncheckedBackground = DrawableCreator.Builder()
            .setSolidColor(context.getCompatColor(R.color.white))
            .build()
        checkedTextColor = context.getCompatColor(R.color.color_ff7041)
        uncheckedTextColor = context.getCompatColor(R.color.gray_666666)
    }

    override fun bindItem(
        holder: BindingViewHolder<FilterLabelBinding>,
        binding: FilterLabelBinding,
        item: String
    ) {
        // bindingAdapterPosition is used, so the hot badge follows whatever item currently sits at
        // index 0 or 1, not a particular label.
        val pos = holder.bindingAdapterPosition
        // The first two labels carry the "hot" badge
        val showHot = pos == 0 || pos == 1
        val tvHot = binding.tvHot
        tvHot.visibility = if (showHot) View.VISIBLE else View.GONE
        val labelText = binding.tvText
        labelText.text = item
        // Matching is plain string equality, so duplicate labels equal to the selection all
        // highlight together.
        val selected = item == selectedLabel
        if (selected) {
            holder.itemView.background = checkedBackground
            labelText.setTextColor(checkedTextColor)
        } else {
            holder.itemView.background = uncheckedBackground
            labelText.setTextColor(uncheckedTextColor)
        }
    }


    /**
     * Every assignment, even of the current value, triggers notifyDataSetChanged and rebinds all
     * rows.
     */
    var selectedLabel: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private object FilterLabelInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FilterLabelBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean
        ): FilterLabelBinding =
            FilterLabelBinding.inflate(layoutInflater, root, attachToRoot)
    }
}
