/*
 * Shows the rent filter: six preset ranges in a list plus two boxes for typing a custom minimum
 * and maximum. Tapping a preset, typing a bound or pressing clear all go through the view model's
 * filter. Its observer pushes the value back to the adapter for highlighting, and empties the
 * boxes when the value is not custom. Confirm hands the current bounds to the filter callbacks
 * found from the root view.
 */
package app.selvilin

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelviLinBinding
import app.chat.quicktext.SpacingItemDecoration
import density.DensityUtil
import app.ui.base.BaseBindingFragment
import app.ui.filter.getFilterCallbacks

/**
 * 租金筛选
 */
class SelviLinFragment : BaseBindingFragment<SelviLinBinding>(
    SelviLinBinding::inflate
) {

    private val viewModel by viewModels<SelviLinViewModel>()
    private val adapter = SelviLinAdapter()
    /**
     * True only while the observer empties the boxes, so the text-change callbacks this triggers
     * do not post a custom range that would replace the preset just chosen.
     */
    private var clearingBoxes = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        viewModel.filter.observe(viewLifecycleOwner) {
            adapter.selected = it
            if (it == null || !it.isCustom) {
                // 没有选中或者选中不是自定义
                clearingBoxes = true
                views.etRentMin.text.clear()
                views.etRentMax.text.clear()
                clearingBoxes = false
            }
        }
    }

    private fun initViews() {
        views.rvSelviLinItems.adapter = adapter

        adapter.replaceData(createRentOptions())

        // getOrNull turns an out-of-range position into null, which clears the filter.
        adapter.setItemClickListener { _, _, pos ->
            viewModel.setFilter(adapter.data?.getOrNull(pos))
        }

        views.rvSelviLinItems.addItemDecoration(
            SpacingItemDecoration(
                leftOffset = DensityUtil.dpToPx(6).toInt(),
                rightOffset = DensityUtil.dpToPx(6).toInt(),
                topOffset = DensityUtil.dpToPx(6).toInt(),
                bottomOffset = DensityUtil.dpToPx(6).toInt()
            )
        )
        // Adds outer insets for the first and last of every three positions, on top of the 6dp
        // spacing above.
        views.rvSelviLinItems.addItemDecoration(ItemSpacingDecoration())

        views.etRentMin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                applyPriceFilter()
            }
        })
        views.etRentMax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                applyPriceFilter()
            }
        })

        views.tvClear.setOnClickListener {
            viewModel.setFilter(null)
        }
        // With nothing selected both bounds are null; if no callbacks are found, nothing happens.
        views.tvConfirm.setOnClickListener {
            val callbacks = views.root.getFilterCallbacks()
            val selectedRent = viewModel.filter.value
            callbacks?.onRangeSelected(selectedRent?.min, selectedRent?.max)
        }

        // 点击灰色地方消失
        views.root.setOnClickListener {
            it.getFilterCallbacks()?.onDismiss()
        }
    }

    private fun applyPriceFilter() {
        if (clearingBoxes) return
        val min = views.etRentMin.text.toString()
        val max = views.etRentMax.text.toString()

        // With both boxes empty nothing is posted, so the current filter stays.
        if (min.isNotEmpty() || max.isNotEmpty()) {

            // A missing or non-numeric bound falls back to 0 or 99999; typing only 2000 in the min
            // box posts 2000 to 99999 as a custom range.
            var realMin = min.toIntOrNull() ?: 0
            var realMax = max.toIntOrNull() ?: 99999

            viewModel.setFilter(SelviLin(
                min = realMin,
                max = realMax,
                isCustom = true
            ))
        }
    }

    /**
     * The last preset uses 99999 as its open upper bound, the same cap used when only a minimum is
     * typed.
     */
    private fun createRentOptions() = listOf(
        SelviLin(min = 0, max = 1500, desc = "1500以下"),
        SelviLin(min = 1500, max = 2000, desc = "1500-2000"),
        SelviLin(min = 2000, max = 3000, desc = "2000-3000"),
        SelviLin(min = 3000, max = 4000, desc = "3000-4000"),
        SelviLin(min = 4000, max = 5000, desc = "4000-5000"),
        SelviLin(min = 5000, max = 99999, desc = "5000元以上"),
    )

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val pos = parent.getChildAdapterPosition(view)

            // Positions 0, 3 and 6 get a 14dp left inset, and 2, 5 and 8 a 14dp right inset; 1, 4
            // and 7 get neither.
            if (pos % 3 == 0) {
                outRect.left = DensityUtil.dpToPx(14).toInt()
            } else if ((pos + 1) % 3 == 0) {
                outRect.right = DensityUtil.dpToPx(14).toInt()
            }

        }
    }

}
