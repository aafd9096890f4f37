/*
 * A dialog fragment collects a rental demand (city, budget, area, hire way and start date) and
 * submits it through a view model shared with the host activity. The fragment wires clicks to
 * child picker dialogs and renders LiveData. The view model holds the selections, loads the area
 * group for an area, validates the input and posts the submit status. Picker callbacks call the
 * view model's select methods, and the resulting LiveData changes come back to the observers
 * registered in onViewCreated.
 */
package com.lanmetor.ui.home

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.activityViewModels
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agent.CityData
import app.api.LoadingStatus
import app.binding.DialogPublishDemandBinding
import livedata.SingleLiveEvent
import app.repository.Repository
import app.selvilin.SelviLin
import toast.ToastUtils
import app.util.AppSettings
import app.util.DateUtils
import app.util.createLoadingDialog
import app.util.observeDialog
import app.util.runWithLoadingDialog
import app.util.loadWithStatus
import com.solrolia.app.R
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.SubmitDemandReq
import com.lanmetor.ui.date.DatePickerDialog
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.widget.ChooseCityDialog
import com.lanmetor.widget.ChoosePriceDialog
import city.model.Area
import city.model.AreaGroup
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PublishDemandDialog : Hilt_PublishDemandDialog<DialogPublishDemandBinding>(DialogPublishDemandBinding::inflate) {

    /**
     * Invoked only from the submit-result observer, so closing by backdrop click or after a city
     * or price pick does not call it.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * Scoped to the activity, so selections outlive this dialog instance and reappear when it is
     * shown again in the same activity.
     */
    private val viewModel by activityViewModels<PublishDemandDialogViewModel>()

    /**
     * Produces dashed text in the date field, which onSubmitClick strips to eight digits before
     * sending.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireActivity(), R.style.Theme_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 点击空白关闭
        view.setOnClickListener(this::onCancelClick)

        // 初始化城市
        views.tvCity.setText(viewModel.demandLiveData.value?.cityName ?: AppSettings.cityName)
        views.tvCity.setOnClickListener(this::onCityClick)

        // 价格
        views.tvPrice.setOnClickListener(this::onPriceClick)

        // 地址
        views.tvAddress.setOnClickListener(this::onAreaClick)

        // 预计起租日
        views.tvRentStartDate.setOnClickListener(this::onDateClick)

        // 提交
        views.tvSubmit.setOnClickListener { onSubmitClick(views, it) }

        // demandLiveData already holds a value, so this fires at once; onCityChanged compares
        // against the text set above before clearing anything.
        viewModel.demandLiveData.observe(viewLifecycleOwner, this::onCityChanged)
        viewModel.rentLiveData.observe(viewLifecycleOwner, this::onRentChanged)
        viewModel.areaLiveData.observe(viewLifecycleOwner, this::onAreaSelected)
        // Whatever value reaches this observer through observeDialog runs dismissCallback and then
        // closes the dialog.
        viewModel.resultLiveData.observeDialog(viewLifecycleOwner, createLoadingDialog()) { output, _ ->
            dismissCallback?.invoke()
            dismiss()
        }
        viewModel.areaGroupLiveData.observe(viewLifecycleOwner, this::onAreaGroupSelected)

    }

    /**
     * With no radio button checked the id matches neither branch and hireWay becomes 0. An empty
     * date only shows a toast and nothing is submitted.
     */
    private fun onSubmitClick(binding: DialogPublishDemandBinding, view: View) {
        runWithLoadingDialog {
            val hireWay = when (binding.rgHireWay.checkedRadioButtonId) {
                R.id.rbWhole -> 1
                R.id.rbSingle -> 2
                else -> 0
            }
            val date = binding.tvRentStartDate.text.toString()
            if (date.isEmpty()) {
                ToastUtils.show("\u8bf7\u9009\u62e9\u9884\u8ba1\u8d77\u79df\u65e5")
            } else {
                // Dashes are removed, so the dashed date text becomes eight digits.
                viewModel.submit(hireWay, date.replace("-", ""))
            }
        }
    }

    /**
     * Blanking the current area's id makes submit reject the stale area until the user picks one
     * in the new city.
     */
    private fun onCityChanged(city: CityData) {
        // 城市变了，清空详细地址
        if (views.tvCity.text != city.cityName) {
            views.tvAddress.setText("")
            viewModel.areaLiveData.value?.areaId = ""
            views.tvCity.setText(city.cityName)
        }
    }

    private fun onRentChanged(rent: SelviLin?) {
        views.tvPrice.text = rent?.desc
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onAreaSelected(area: Area?) {
        updateAddressText()
    }

    private fun onAreaGroupSelected(group: AreaGroup?) {
        updateAddressText()
    }

    private fun onAreaClick(view: View) {
        // The picker is given the current city id, and its selection goes to selectArea, which
        // sets the group before the area.
        BottomAreaDialog.newInstance(viewModel.getCityId()).also {
            it.onAreaSelected = viewModel::selectArea
        }.show(childFragmentManager, "BottomAreaDialog")
    }

    private fun onCityClick(view: View) {
        ChooseCityDialog().also {
            it.onCitySelected = { city ->
                viewModel.selectCity(city)
                this.dismiss()
            }
        }.showWithDefaultTag(childFragmentManager)
    }

    private fun onPriceClick(view: View) {
        ChoosePriceDialog().also {
            it.onPriceSelected = { rent ->
                viewModel.selectRent(rent)
                this.dismiss()
            }
        }.showWithDefaultTag(childFragmentManager)
    }

    private fun onDateClick(view: View) {
        showDatePicker()
    }

    /**
     * A date earlier than DateUtils.today() is refused with a toast and the picker stays open; an
     * accepted date is formatted into the field and the picker closes.
     */
    private fun showDatePicker() {
        DatePickerDialog.newInstance().apply picker@{
            onDateSetListener = { _, date: Date ->
                if (DateUtils.today().time.time > date.time) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u4eca\u5929\u6216\u4eca\u540e\u7684\u65e5\u671f")
                } else {
                    val dateString = dateFormat.format(date)
                    views.tvRentStartDate.setText(dateString)
                    this@picker.dismiss()
                }
            }
        }.also {
            try {
                it.show(childFragmentManager, "")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The address shows only when both values exist; a group named "A" and an area named "B" give
     * "A-B", otherwise the field is cleared.
     */
    private fun updateAddressText() {
        val area = viewModel.areaLiveData.value
        val areaGroup = viewModel.areaGroupLiveData.value
        if (area != null && areaGroup != null) {
            views.tvAddress.text = "${areaGroup.name}-${area.name}"
        } else {
            views.tvAddress.text = null
        }
    }

    class PublishDemandDialogViewModel @ViewModelInject constructor(
        @Assisted private val savedStateHandle: SavedStateHandle,
        private val repository: Repository
    ) : ViewModel() {
        /**
         * Default city id, replaced in init.
         */
        private var cityId = "1"
        /**
         * Read once from saved state; when present, init loads the matching area.
         */
        private val areaId: String? = savedStateHandle.get<String>("areaId")

        private val areaResult = MutableLiveData<Area>()
        val areaLiveData = areaResult as LiveData<Area>

        private val rentSource = MutableLiveData<SelviLin>()
        val rentLiveData = rentSource as LiveData<SelviLin>

        private val areaGroupSource = MediatorLiveData<AreaGroup>()
        val areaGroupLiveData = areaGroupSource as LiveData<AreaGroup>

        private val resultSource = SingleLiveEvent<LoadingStatus<FennoToResp>>()
        val resultLiveData = resultSource as LiveData<LoadingStatus<FennoToResp>>

        private val demandSource = MutableLiveData<CityData>(
            CityData(AppSettings.cityId ?: "1", AppSettings.cityName)
        )

        val demandLiveData = demandSource as LiveData<CityData>

        /**
         * The city id comes from saved state, then AppSettings, then "1"; the saved area is looked
         * up in that city.
         */
        init {
            cityId = savedStateHandle.get<String>("cityId") ?: AppSettings.cityId ?: "1"

            if (areaId != null) {
                viewModelScope.launch { areaResult.value = repository.queryLocalData(cityId, areaId) }
            }

            // Every area emission, from selectArea or the saved-state lookup, triggers a group
            // reload check.
            areaGroupSource.addSource(areaLiveData) {
                loadAreaGroup()
            }
        }

        /**
         * After a 100 ms delay, the group is fetched by the area's fid only when that fid is
         * non-null and differs from the current group's areaId. A group set together with its area
         * via selectArea whose areaId equals the area's fid is therefore not fetched again.
         */
        private fun loadAreaGroup() {
            viewModelScope.launch {
                delay(100)
                if (areaResult.value?.fid != null && areaGroupSource.value?.areaId != areaResult.value?.fid) {
                    areaGroupSource.value = repository.searchArea(cityId, areaResult.value?.fid ?: "")
                }
            }
        }

        /**
         * The area is checked before the budget, so only the first missing field is reported.
         */
        fun submit(hireWay: Int, date: String) {
            // The checks below report only one missing field per tap.
            val cityId = getCityId()
            val areaId = areaResult.value?.areaId
            val minRent = rentSource.value?.min
            val maxRent = rentSource.value?.max
            when {
                areaId.isNullOrBlank() -> {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u5165\u4f4f\u533a\u57df")
                    return
                }
                minRent == null || maxRent == null -> {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u60a8\u7684\u9884\u7b97")
                    return
                }
                else -> {
                }
            }
            // areaId cannot be null here because the blank check returned earlier. Prices are sent
            // as their string forms (min 1000 and max 2000 become "1000" and "2000"), and entrance
            // is always "2".
            val req = SubmitDemandReq(
                cityId = cityId,
                areaId = areaId!!,
                startPrice = "$minRent",
                endPrice = "$maxRent",
                hireWay = "$hireWay",
                entrance = "2",
                rentTime = date
            )
            viewModelScope.launch {
                // loadWithStatus feeds the request's status into resultSource, which the fragment
                // observes through observeDialog.
                loadWithStatus(resultSource, { repository.submitDemandInfo(req) })
            }
        }

        fun selectArea(areaGroup: AreaGroup, area: Area) {
            areaGroupSource.value = areaGroup
            areaResult.value = area
        }

        /**
         * The area is not cleared here; the fragment's onCityChanged blanks it when the new city's
         * name differs from the displayed one.
         */
        fun selectCity(city: CityData) {
            repository.initializedAreaSubways(viewModelScope, city.cityId)
            demandSource.value = city
            cityId = city.cityId
        }

        fun selectRent(rent: SelviLin) {
            rentSource.value = rent
        }

        /**
         * Returns the mutable cityId field, which selectCity keeps in step with demandLiveData.
         */
        fun getCityId(): String {
            return cityId
        }
    }
}
