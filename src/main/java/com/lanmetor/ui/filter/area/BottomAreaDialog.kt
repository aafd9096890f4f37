/*
 * Shows a two-wheel picker for an area group and one of its child areas, driven by
 * BottomAreaViewModel. The view model's group and child lists fill the two wheels, and each wheel
 * move goes back to it as a selection call, so the child wheel reloads whenever the group changes.
 * Confirm passes the current group and child to onAreaSelected and dismisses; cancel or a tap on
 * the root dismisses without a callback.
 */
package com.lanmetor.ui.filter.area

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import app.binding.DialogBottomAreaBinding
import city.model.Area
import city.model.AreaGroup
import com.solrolia.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomAreaDialog : Hilt_BottomAreaDialog<DialogBottomAreaBinding>(DialogBottomAreaBinding::inflate) {

    private val viewModel: BottomAreaViewModel by viewModels()
    /**
     * Set by the caller before confirm; if it is null, confirm still dismisses but reports
     * nothing.
     */
    var onAreaSelected: ((parent: AreaGroup, child: Area) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireActivity(), R.style.Theme_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.parentAreas.observe(viewLifecycleOwner) { parentAreas ->
            parentAreas?.apply {
                views.dataPickerFirst.dataList = map { it.name }
            }
        }

        viewModel.childAreas.observe(viewLifecycleOwner) { childAreas ->
            childAreas?.apply {
                views.dataPickerSecond.dataList = map { it.name }
                // Each new child list moves the second wheel back to its first entry, so the wheel
                // never points past the end of a shorter list.
                views.dataPickerSecond.setCurrentPosition(0, false, true)
            }
        }

        views.root.setOnClickListener {
            dismiss()
        }

        views.dataPickerFirst.setOnWheelChangeListener { localData, position ->
            viewModel.selectParentAt(position)
        }

        views.dataPickerSecond.setOnWheelChangeListener { localData, position ->
            viewModel.selectChildAt(position)
        }

        views.tvCancel.setOnClickListener {
            dismiss()
        }

        views.tvConfirm.setOnClickListener {
            // Confirm does nothing, not even dismiss, until the view model holds both a selected
            // group and a selected child.
            val parent = viewModel.selectedParent.value ?: return@setOnClickListener
            val child = viewModel.selectedChild.value ?: return@setOnClickListener

            onAreaSelected?.invoke(parent, child)
            dismiss()
        }
    }

    companion object {
        fun newInstance(cityId: String? = null): BottomAreaDialog {
            val args = Bundle()
            // Only a non-null, non-blank id is stored under the key the view model reads;
            // otherwise the view model uses its own fallback.
            if (cityId?.isNullOrBlank()?.not() == true) {
                args.putString("cityId", cityId)
            }
            val fragment = BottomAreaDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
