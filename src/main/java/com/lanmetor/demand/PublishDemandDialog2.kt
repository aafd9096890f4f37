/*
 * Dialog where the user enters a rental demand by picking city, area and price in child dialogs.
 * Each pick goes to an activity-scoped view model, and the LiveData observers copy the model's
 * values back into the text views. Submit turns the radio choices into numeric codes, and the
 * dialog closes when submission succeeds.
 */
package com.lanmetor.demand

import app.util.AppSettings
import app.util.createLoadingDialog
import app.util.observeDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.activityViewModels
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.solrolia.app.R
import app.binding.PublishDemandDialogBinding
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.widget.ChooseCityDialog
import com.lanmetor.widget.ChoosePriceDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * 发布租房需求弹窗
 */
@SensorsDataFragmentTitle(title = "im页面发布需求弹窗")
@AndroidEntryPoint
class PublishDemandDialog2: Hilt_PublishDemandDialog2<PublishDemandDialogBinding>(PublishDemandDialogBinding::inflate) {

	/**
	 * Scoped to the host activity, so picks made here outlive this dialog.
	 */
	private val viewModel by activityViewModels<PublishDemandDialogViewModel>()

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return AppCompatDialog(requireActivity(),R.style.Theme_Dialog_Transparent)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val dialog = this
		// Tapping the root view outside the content closes the dialog.
		view.setOnClickListener {
			dialog.dismiss()
		}
		views.tvSubmit.setOnClickListener {
			// Codes: rbWhole gives 1, rbSingle gives 2, and 0 means nothing is checked.
			val hireWay = when(views.hireWayGroup.checkedRadioButtonId) {
				R.id.rbSingle -> 2
				R.id.rbWhole -> 1
				else -> 0
			}
			// Codes: one room gives 1, two rooms 2, more rooms 3, and 0 when nothing is checked.
			val roomType =	when(views.typeGroup.checkedRadioButtonId) {
				R.id.rbOneRoom -> 1
				R.id.rbTwoRoom -> 2
				R.id.rbMoreRoom -> 3
				else -> 0
			}
			viewModel.submit(hireWay, roomType)
		}
		//初始化城市
		views.tvCity.text = viewModel.cityData.value?.cityName ?: AppSettings.cityName2
		// The text starts from the model's city, or from AppSettings.cityName2 if none is set yet.
		views.tvCity.setOnClickListener {
			ChooseCityDialog().apply {
				onCitySelected = { cityData ->
					viewModel.setCityData(cityData)
					dismiss()
				}
			}.showWithDefaultTag(childFragmentManager)
		}

		views.tvAddress.setOnClickListener {
			BottomAreaDialog.newInstance().apply {
				onAreaSelected = { areaGroup, area ->
					viewModel.setAreaGroupAndArea(areaGroup, area)
				}
			}.show(childFragmentManager, "BottomAreaDialog")
		}
		views.tvPrice.setOnClickListener {
			ChoosePriceDialog().apply {
				onPriceSelected = { rent ->
					viewModel.setRent(rent)
					dismiss()
				}
			}.showWithDefaultTag(childFragmentManager)
		}
		viewModel.cityData.observe(viewLifecycleOwner) {
			// Compared with the shown text, so an emission that matches the current name does not
			// wipe the address. A real change clears the address text and blanks areaId on the
			// existing area object without posting a new value.
			if (views.tvCity.text != it.cityName) {
				views.tvAddress.text = ""
				viewModel.area.value?.areaId = ""
				views.tvCity.text  = it.cityName
			}
		}
		viewModel.rent.observe(viewLifecycleOwner) {
			// A null rent clears the price text.
			views.tvPrice.text = it?.desc
		}

		viewModel.area.observe(viewLifecycleOwner) {
			updateAreaText()
		}
		// Shows a loading dialog while the request is pending and closes this dialog on success.
		viewModel.submitResult.observeDialog(viewLifecycleOwner, createLoadingDialog(), onSuccess = { _, _ ->
			dismiss()
		})
		// The label needs both area and group, so each observer rebuilds it.
		viewModel.areaGroup.observe(viewLifecycleOwner) {
			updateAreaText()
		}
	}

	private fun updateAreaText() {
		val selectedArea = viewModel.area.value
		val areaGroup = viewModel.areaGroup.value
		// A group "A" and area "B" give "A-B"; if either is null the text is cleared.
		if (selectedArea != null && areaGroup != null) {
			views.tvAddress.text = "${areaGroup.name}-${selectedArea.name}"
		} else {
			views.tvAddress.text = null
		}
	}
}
