/*
 * Centered dialog where the user picks a city and an area for a house search, then starts the
 * search. The picks go into SmartFindHouseViewModel, whose demandReq holds the request. Search
 * requires an area and saves the demand when the user is logged in. It then copies the city into
 * DemandStore and publishes city and search-condition events. After 200 ms it hands demandReq to
 * the activity's MainViewModel and closes.
 */
package com.lanmetor.ui.recommend

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import area.AreaGroup
import area.AreaItem
import city.CityData
import com.solrolia.app.R
import app.binding.DialogSmartFindHouseBinding
import com.lanmetor.dto.BusinessCityResp
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.main.MainViewModel
import com.lanmetor.widget.ChooseCityDialog
import dagger.hilt.android.AndroidEntryPoint
import data.DemandStore
import data.UserSession
import event.Events
import toast.ToastUtils

@AndroidEntryPoint
class SmartFindHouseDialog : BaseCenterDialog<DialogSmartFindHouseBinding>(DialogSmartFindHouseBinding::inflate) {
    private val viewModel by viewModels<SmartFindHouseViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.Theme_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.cityText.setText(DemandStore.cityName)
        binding.cityText.setOnClickListener {
            val dialog = ChooseCityDialog()
            dialog.setOnCitySelectedListener { dialog, cityItem ->
                binding.cityText.setText(cityItem.name)
                // A new city makes the old area invalid, and the empty text blocks search until an
                // area is picked again.
                binding.areaText.setText("")
                viewModel.selectCity(
                    BusinessCityResp(
                        cityItem.id,
                        cityItem.name,
                        cityItem.business
                    )
                )
                dialog.dismiss()
            }
            dialog.showDialog(childFragmentManager)
        }

        binding.areaText.setOnClickListener {
            val findHouseReq = viewModel.demandReq.value
            // Falls back to "1" when there is no request or no city id yet.
            val cityId = findHouseReq?.cityId ?: "1"
            val bottomDialog = BottomAreaDialog.newInstance(cityId)
            bottomDialog.setOnAreaSelectedListener { areaItems: AreaGroup, childAreaItem: AreaItem ->
                binding.areaText.setText(areaItems.name + "-" + childAreaItem.name)
                viewModel.selectArea(areaItems, childAreaItem)
            }
            bottomDialog.show(childFragmentManager, "BottomAreaDialog")
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.searchButton.setOnClickListener {
            // The area text, not the view model, is what allows or blocks the search.
            if (binding.areaText.text.isNullOrEmpty()) {
                ToastUtils.show("请选择要住的区域")
                return@setOnClickListener
            }
            // Only saving depends on login; the store and events below update either way.
            if (UserSession.isLoggedIn()) {
                viewModel.saveDemand()
            }
            val value = viewModel.demandReq.value
            if (value != null) {
                DemandStore.cityId = value.cityId
                DemandStore.cityName = value.cityName
                DemandStore.isBusiness = value.isBusiness
                Events.cityEvent.value = CityData(
                    DemandStore.cityId ?: "1", DemandStore.cityName, DemandStore.isBusiness
                )
            }
            // Hand the demand to the activity after a short delay, then close
            it.postDelayed({
                // The dialog may already be closed when the delay ends, e.g. through the close
                // button, and activityViewModels needs it attached.
                if (!isAdded) return@postDelayed
                val mainViewModel by activityViewModels<MainViewModel>()
                mainViewModel.demandReq.value = value
                dismiss()
            }, 200)
            // Stops repeated taps from scheduling more delayed hand-offs.
            it.isEnabled = false
            // Published right away, so listeners get the search condition about 200 ms before
            // MainViewModel gets the demand.
            Events.searchConditionEvent.value = viewModel.searchCondition.value
        }
    }
}
