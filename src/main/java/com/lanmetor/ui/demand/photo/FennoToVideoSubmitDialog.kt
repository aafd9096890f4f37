/*
 * Collects a city, area, price range and free-text request, then hands them to a view model for
 * submission. Each picker dialog writes its choice into the view model, and the view model's
 * LiveData values flow back into the matching text views, so the view model holds all form state.
 * Typing updates both the word counter and the stored content. Submitting checks area, price and
 * content in that order, and only then asks the view model to submit. When a result is delivered,
 * the host's submitCallback runs and this dialog closes.
 */
package com.lanmetor.ui.demand.photo

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import city.model.Area
import city.model.AreaGroup
import app.agent.CityData
import com.solrolia.app.R
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.widget.ChooseCityDialog
import com.lanmetor.widget.ChoosePriceDialog
import app.binding.DemandVideoSubmitBinding
import app.util.createLoadingDialog
import app.util.observeDialog
import app.selvilin.SelviLin
import toast.ToastUtils

/**
 * The binding is built through BindingInflater, which is passed to the Hilt-generated base class.
 */
class FennoToVideoSubmitDialog : Hilt_FennoToVideoSubmitDialog<DemandVideoSubmitBinding>(BindingInflater) {

    private val viewModel by viewModels<FennoToPhotoSubmitViewModel>()

    /**
     * Set by the host before showing; invoked when a submit result is delivered, just before this
     * dialog dismisses.
     */
    var submitCallback: (() -> Unit)? = null

    object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DemandVideoSubmitBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToRoot: Boolean
        ): DemandVideoSubmitBinding {
            return DemandVideoSubmitBinding.inflate(inflater, parent, attachToRoot)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireActivity(), R.style.Theme_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 点击背景关闭
        view.setOnClickListener(::onCancelClick)
        // The close icon and a background tap both just dismiss; neither clears the view model
        // state.
        views.iconClose.setOnClickListener(::onDismissClick)
        // 选择城市
        views.tvCity.setOnClickListener(::onChooseCityClick)
        // 选择区域
        views.tvAddress.setOnClickListener(::onChooseAreaClick)
        // 选择价格
        views.tvPrice.setOnClickListener(::onChoosePriceClick)
        // 需求内容
        views.content.addTextChangedListener(object : TextWatcher {
            // Used only for the counter display, so typing 35 characters shows "35/200"; nothing
            // here cuts input at this length.
            val maxCount = 200
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                views.tvWordCount.text = "${s?.length ?: 0}/$maxCount"

                // Null text is stored as an empty string, which submit then rejects as blank.
                viewModel.setContent(s?.toString()?: "")
            }

        })

        // 提交
        views.tvSubmit.setOnClickListener(::onSubmitClick)
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // reattach with the current values when it is recreated.
        viewModel.apply {
            cityData.observe(viewLifecycleOwner, ::updateCityText)
            areaSelection.observe(viewLifecycleOwner, ::updateAreaText)
            rent.observe(viewLifecycleOwner, ::updatePriceText)

            // observeDialog supplies the loading dialog handling. On a result, the host callback
            // fires first and this dialog dismisses after it.
            submitResult.observeDialog(viewLifecycleOwner, createLoadingDialog()) { _, _ ->
                submitCallback?.invoke()
                dismiss()
            }
        }
    }

    /**
     * 选择城市
     */
    private fun onChooseCityClick(clickView: View) {
        ChooseCityDialog().apply {
            // Inside apply the receiver is the picker, so this dismiss closes the city picker, not
            // the submit form.
            onCitySelected = { cityData ->
                viewModel.selectCity(cityData)
                dismiss()
            }
        }.also { dialog ->
            dialog.showWithDefaultTag(childFragmentManager)
        }
    }

    private fun updateCityText(cityData: CityData?) {
        views.tvCity.text = cityData?.cityName
    }

    /**
     * 选择区域
     */
    private fun onChooseAreaClick(clickView: View) {
        val areaDialog = BottomAreaDialog()
        val bundle = Bundle()
        // Passes the selected city id, or the fixed id "1" when no city has been chosen yet.
        bundle.putString("cityId", viewModel.cityData.value?.cityId ?: "1")
        areaDialog.arguments = bundle
        // The chosen group and area are stored in areaSelection, which updateAreaText then
        // renders.
        areaDialog.onAreaSelected = { areaGroup, area ->
            viewModel.selectArea(areaGroup, area)
        }

        areaDialog.show(childFragmentManager, "BottomAreaDialog")
    }

    private fun updateAreaText(areaSelection: Pair<AreaGroup, Area>?) {
        areaSelection?.let {
            // Joins the group and area names with a hyphen, so group "A" with area "B" shows
            // "A-B". A null selection clears the text.
            views.tvAddress.text = "${it.first.name}-${it.second.name}"
        } ?: run {
            views.tvAddress.text = null
        }
    }

    /**
     * 选择 价格
     */
    private fun onChoosePriceClick(clickView: View) {
        ChoosePriceDialog().apply {
            // As with the city picker, dismiss here closes the price picker.
            onPriceSelected = { rent ->
                viewModel.setRent(rent)
                dismiss()
            }
        }.also {
            it.showWithDefaultTag(childFragmentManager)
        }
    }

    private fun updatePriceText(rent: SelviLin?) {
        // A missing rent or bound shows as 0. A min of 1000 and a max of 3000 gives "1000-3000",
        // and a null rent gives "0-0".
        views.tvPrice.setText("${rent?.min ?: 0}-${rent?.max ?: 0}")
    }

    /**
     * 提交需求
     */
    fun submit() {
        // Checks run area, then price, then content. The first failure shows its toast and
        // returns, so each tap shows only one message.
        if (viewModel.areaSelection.value == null) {
            ToastUtils.show("请选择区域")
            return
        }
        if (viewModel.rent.value == null) {
            ToastUtils.show("请选择价格")
            return
        }

        val content = viewModel.content.value
        // Whitespace-only text counts as empty.
        if (content.isNullOrBlank()) {
            ToastUtils.show("请填写需要帮拍的内容")
            return
        }

        // Reached only when all three checks pass.
        viewModel.submit()
    }

    private fun onSubmitClick(view: View) {
        submit()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
