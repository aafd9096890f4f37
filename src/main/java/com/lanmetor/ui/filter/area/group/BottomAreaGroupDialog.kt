/*
 * Bottom dialog for choosing an area group from a wheel picker filled with the names in
 * BottomAreaGroupViewModel.areaGroups. Wheel changes send the index to the view model. Confirm
 * passes the view model's selectedArea to onAreaSelected and then dismisses. Cancel or a tap on
 * the root view dismisses without calling it.
 */
package com.lanmetor.ui.filter.area.group

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import com.solrolia.app.R
import app.binding.DialogBottomAreaGroupBinding
import dagger.hilt.android.AndroidEntryPoint
import city.model.AreaGroup

/**
 * 底部大商圈组选择 对话框
 */
@AndroidEntryPoint
class BottomAreaGroupDialog : Hilt_BottomAreaGroupDialog<DialogBottomAreaGroupBinding>(
    DialogBottomAreaGroupBinding::inflate
) {
    companion object {
        fun newInstance(cityId: String? = null): BottomAreaGroupDialog {
            val args = Bundle()
            // A null or blank cityId is left out, so the dialog gets an empty Bundle.
            if (!cityId.isNullOrBlank()) args.putString("cityId", cityId)
            val dialog = BottomAreaGroupDialog()
            dialog.arguments = args
            return dialog
        }
    }

    private val viewModel: BottomAreaGroupViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireActivity(), R.style.Theme_Dialog_Transparent)
    }

    var onAreaSelected: ((AreaGroup) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.apply {
            viewModel.areaGroups.observe(viewLifecycleOwner) { areas ->
                areas?.let {
                    // Wheel index i matches element i of the emitted list, and that index is what
                    // selectIndex receives.
                    wheelPicker.setDataList(it.map { area -> area.name })
                }
            }

            viewModel.selectedArea.observe(viewLifecycleOwner) {
            }

            wheelPicker.setOnWheelChangeListener { name, index ->
                    viewModel.selectIndex(index)
                }

            root.setOnClickListener { dismiss() }

            // 取消
            cancel.setOnClickListener { dismiss() }

            // 确认
            confirm.setOnClickListener {
                // With no selection yet, the tap is ignored and the dialog stays open.
                val selected = viewModel.selectedArea.value ?: return@setOnClickListener
                onAreaSelected?.invoke(selected)
                dismiss()
            }
        }
    }
}
