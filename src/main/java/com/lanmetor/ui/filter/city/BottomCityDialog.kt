/*
 * Shows a bottom wheel of city names from BottomCityViewModel's city list and reports the chosen
 * BusinessCityResp to the caller. selectedCity tracks the pick. It is reset to the first city on
 * each list update and moved by scrolling the wheel. Confirm passes it to callback, and cancel
 * only dismisses.
 */
package com.lanmetor.ui.filter.city

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import com.solrolia.app.R
import app.binding.DialogBottomCityBinding
import com.lanmetor.dto.BusinessCityResp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomCityDialog : Hilt_BottomCityDialog<DialogBottomCityBinding>(DialogBottomCityBinding::inflate) {
    /**
     * Stays null unless assigned from outside, and while it is null, confirm does nothing.
     */
    var callback: ((BusinessCityResp) -> Unit)? = null

    private val viewModel by viewModels<BottomCityViewModel>()

    private var selectedCity: BusinessCityResp? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireActivity(), R.style.Theme_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.cities.observe(viewLifecycleOwner) {
            views.wheelPicker.setDataList(it?.map { item -> item.cityName } ?: emptyList())
            // Lets confirm work without any scrolling. An empty or null list leaves this null.
            selectedCity = it?.firstOrNull()
            // Re-registered on every list update, so the index is looked up in the same list the
            // names were built from, in the same order.
            views.wheelPicker.setOnWheelChangeListener { data, index ->
                selectedCity = it?.get(index)
            }
        }
        views.cancelView.setOnClickListener {
            dismiss()
        }
        views.confirmView.setOnClickListener {
            // Nothing is passed on until a city has been selected
            callback?.invoke(selectedCity ?: return@setOnClickListener)
        }
    }
}
