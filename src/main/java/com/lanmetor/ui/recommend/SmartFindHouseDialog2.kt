/*
 * Collects a housing demand through a dialog: a city, an area, a price range and a rent type, each
 * pushed into SmartFindHouseViewModel. The view model's demandReq LiveData drives the city label,
 * and its areaSelection drives the area label. Finishing needs an area and then launches
 * LoginActivity for a result. On RESULT_OK it saves the demand, stores the city in AppSettings,
 * publishes a CityData to GlobalEvents.searchState, hands demandReq to the activity-scoped
 * MainViewModel, and dismisses.
 */
package com.lanmetor.ui.recommend

import ui.adapter.ChoicePriceAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import city.model.Area
import city.model.AreaGroup
import app.agent.CityData
import app.store.GlobalEvents
import app.selvilin.SelviLin
import com.solrolia.app.R
import app.binding.DialogSmartFindHouse2Binding
import com.lanmetor.dto.DemandReq
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.filter.city.BottomCityDialog
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.main.MainViewModel
import app.util.AppSettings
import app.util.setElementContent
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils as ToastUtil

@AndroidEntryPoint
class SmartFindHouseDialog2 :
    Hilt_SmartFindHouseDialog2<DialogSmartFindHouse2Binding>(DialogSmartFindHouse2Binding::inflate) {

    private val viewModel by viewModels<SmartFindHouseViewModel>()
    /**
     * The price list is fixed when the adapter is built. The view model is reached only later,
     * inside the click listener, so its lazy delegate is not touched during construction.
     */
    private val priceAdapter = ChoicePriceAdapter().apply {
        replaceData(
            listOf(
                SelviLin(99999, 0, "不限"),
                SelviLin(1500, 0, "1500以下"),
                SelviLin(2000, 1500, "1500-2000"),
                SelviLin(3000, 2000, "2000-3000"),
                SelviLin(4000, 3000, "3000-4000"),
                SelviLin(5000, 4000, "4000-5000"),
                SelviLin(99999, 5000, "5000元以上"),
            )
        )
        // An out-of-range position returns early. Otherwise the row is marked checked and its item
        // is passed to selectPrice.
        setItemClickListener { _, _, pos ->
            val bean = data?.getOrNull(pos) ?: return@setItemClickListener
            setCheckedPosition(pos)
            viewModel.selectPrice(bean)
        }
    }
    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.saveDemand()
                // The chosen city is written first, as SmartFindHouseActivity does.
                viewModel.demandReq.value?.let {
                    AppSettings.cityId = it.cityId
                    AppSettings.cityName = it.cityName
                    AppSettings.isBusinessCity = it.isBusiness
                }
                // Falls back to "1" when AppSettings holds no city id.
                val cityId = AppSettings.cityId ?: "1"
                GlobalEvents.searchState.value = CityData(
                    cityId = cityId,
                    cityName = AppSettings.cityName,
                    isBusiness = AppSettings.isBusinessCity,
                )
                // Resolves the MainViewModel instance owned by the host activity. The assignment
                // then shares the same DemandReq reference with it.
                val mainViewModel by activityViewModels<MainViewModel>()
                mainViewModel.demandReq.value = viewModel.demandReq.value
                dismiss()
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses a transparent theme instead of the default dialog frame.
        return AppCompatDialog(requireContext(), R.style.Theme_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.iconViewClose.isEnabled = true
        views.rvPrice.adapter = priceAdapter
        views.tvCity.setOnClickListener {
            BottomCityDialog().apply {
                // Picking a city clears the area label first. The finish check then refuses until
                // an area is chosen again.
                callback = {
                    this@SmartFindHouseDialog2.views.tvArea.text = null
                    this@SmartFindHouseDialog2.viewModel.selectCity(it)
                    dismiss()
                }
            }.show(childFragmentManager, "BottomCityDialog")
        }
        views.tvArea.setOnClickListener {
            // Uses the same "1" fallback as the result handler when no city is selected yet.
            val cityId = viewModel.demandReq.value?.cityId ?: "1"
            BottomAreaDialog.newInstance(cityId).apply {
                onAreaSelected = { group, area ->
                    this@SmartFindHouseDialog2.viewModel.applyArea(group, area)
                }
            }.show(childFragmentManager, "BottomAreaDialog")
        }
        views.iconViewClose.setOnClickListener { dismiss() }
        views.tvFinishDegree.setElementContent("想住哪里？专业经纪人帮你找！弹窗-去看房")
        views.tvFinishDegree.setOnClickListener {
            // The guard reads the displayed area text, not view model state. It therefore depends
            // on showAreaText and the city callback keeping that label in sync.
            if (views.tvArea.text.isNullOrEmpty()) {
                ToastUtil.show("请选择要住的区域")
                return@setOnClickListener
            }
            resultLauncher.launch(Intent(requireActivity(), LoginActivity::class.java))
        }

        // Whole maps to "1", single maps to "2", and unlimited maps to null.
        views.rgRent.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbWhole -> viewModel.setRentType("1")
                R.id.rbSingle -> viewModel.setRentType("2")
                R.id.rbUnLimit -> viewModel.setRentType(null)
            }
        }

        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed.
        viewModel.demandReq.observe(viewLifecycleOwner) {
            showCityName(it)
        }
        viewModel.areaSelection.observe(viewLifecycleOwner) {
            showAreaText(it)
        }
    }

    private fun showCityName(req: DemandReq) {
        views.tvCity.text = req.cityName
    }

    /**
     * A null selection clears the label. A pair is shown as "group-area".
     */
    private fun showAreaText(pair: Pair<AreaGroup, Area>?) {
        pair?.let {
            views.tvArea.text = it.first.name + "-" + it.second.name
        } ?: let {
            views.tvArea.text = null
        }
    }
}
