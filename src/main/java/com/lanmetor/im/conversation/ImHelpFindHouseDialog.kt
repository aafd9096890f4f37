/*
 * Collects a house-hunting demand in a dialog that can't be cancelled: city, area, price range,
 * rent type and, for some entrances, a rent start date. The nested Hilt view model holds each
 * choice in LiveData. The fragment's widgets write to it through setters, and observers render the
 * values back into text views. On submit, checkAndSubmit validates according to the entrance
 * argument. It then sends a SubmitDemandReq through the repository, whose status drives a loading
 * dialog and dismissal. For entrance "14" it also pushes the city and area to app settings,
 * app-wide events and the activity's MainViewModel.
 */
package com.lanmetor.im.conversation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bus.AppEvents
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.solrolia.app.R
import app.binding.HelpFindHouseDialogBinding
import com.lanmetor.dto.BusinessCityResp
import com.lanmetor.dto.DemandReq
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.SubmitDemandReq
import com.lanmetor.ui.date.DatePickerDialog
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.main.MainViewModel
import com.lanmetor.widget.ChooseCityDialog
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import app.agent.CityData
import city.model.Area
import city.model.AreaGroup
import app.repository.Repository
import app.api.LoadingStatus
import toast.ToastUtils
import app.util.AppSettings
import util.TimeUtils
import app.util.UserStore
import app.util.loadWithStatus
import app.util.createLoadingDialog
import app.util.observeDialog
import app.util.requireLogin
import util.setupDialogContainer
import app.util.setElementContent
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class ImHelpFindHouseDialog: Hilt_ImHelpFindHouseDialog<HelpFindHouseDialogBinding>(HelpFindHouseDialogBinding::inflate) {

    /**
     * Scoped to this dialog fragment through viewModels(), so its SavedStateHandle is filled from
     * the arguments set in newInstance; the keys read below must match the ones put there.
     */
    @HiltViewModel
    class ImHelpFindHouseViewModel @Inject constructor(
        private val repository: Repository,
        savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        private val targetUserId = savedStateHandle.get<String?>("targetUserId")
        /**
         * Selects which validation branch checkAndSubmit takes and whether the rent date row is
         * shown; it is also sent unchanged in the request.
         */
        var entrance: String? = savedStateHandle.get<String?>("entrance")
        /**
         * City starts from the app-wide saved city, falling back to id "1" and the default name
         * when none is stored; selectCity replaces both.
         */
        val cityId = MutableLiveData(AppSettings.cityId ?: "1")
        val cityName = MutableLiveData(AppSettings.cityName ?: "上海")
        /**
         * A null stored flag counts as a business city, and any stored value other than "1" counts
         * as not; only selectCity changes it afterwards.
         */
        var business: Boolean = AppSettings.isBusinessCity?.let { it == "1" } ?: true
            private set
        val selectedArea = MutableLiveData<Pair<AreaGroup, Area>?>()
        /**
         * Defaults span the full price scale: the seek bar listener maps its right end to 10000,
         * matching this initial maximum.
         */
        val minPrice = MutableLiveData(0)
        val maxPrice = MutableLiveData(10000)
        /**
         * 0 means no limit, 1 and 2 follow the whole-rent and shared-rent radio ids in
         * onViewCreated; 0 is sent as a null hire way.
         */
        val rentType = MutableLiveData(0)
        val rentStartDate = MutableLiveData<Date?>(null)

        /**
         * Receives the status of the submit call through loadWithStatus; the fragment renders it
         * with a loading dialog and dismisses on success.
         */
        val demandFlow = SingleLiveEvent<LoadingStatus<FennoToResp>>()

        // In a chat's card the agent is the chat's target; the dialog has it in its arguments.
        fun submit(demandContent: String?, agencyUserId: String? = targetUserId) {
            // Formatted as eight digits, year then month then day with no separators; null when no
            // date was picked, as for entrance "21" where the row is hidden.
            val rentStartDateStr = rentStartDate.value?.let {
                val f = SimpleDateFormat("yyyyMMdd")
                f.format(it)
            }
            // The "0" and "999999" fallbacks apply only if a price LiveData was set to null, since
            // both start non-null; hireWay sends rent type 2 as "2" and 0 as null.
            val req = SubmitDemandReq(
                cityId = cityId.value,
                areaId = selectedArea.value?.second?.areaId,
                startPrice = minPrice.value?.toString() ?: "0",
                endPrice = maxPrice.value?.toString() ?: "999999",
                hireWay = if (rentType.value != 0) rentType.value.toString() else null,
                agencyUserId = agencyUserId,
                content = demandContent,
                entrance = entrance,
                rentTime = rentStartDateStr
            )

            // The request is built before launching, so edits to the LiveData while the call runs
            // don't change what is sent.
            viewModelScope.launch {
                loadWithStatus(demandFlow, {
                    repository.submitDemand(req)
                })
            }
        }

        fun selectArea(
            areaGroup: AreaGroup,
            area: Area
        ) {
            selectedArea.value = areaGroup to area
        }

        fun selectCity(city: BusinessCityResp) {
            // The selected area comes from the previous city's list, so it is cleared only when
            // the id really changes; picking the same city again keeps it.
            if (city.cityId != cityId.value) {
                selectedArea.value = null
            }
            cityId.value = city.cityId // 更新城市 ID
            cityName.value = city.cityName // 更新城市名称
            business = city.isBusiness == "1"
            // 触发数据刷新
            repository.refreshCityData(viewModelScope, city.cityId ?: "1")
        }

        fun setRentType(i: Int) {
            rentType.value = i
        }

        fun setPriceRange(left: Int, right: Int) {
            minPrice.value = left
            maxPrice.value = right
        }

        fun setMaxPrice(right: Int) {
            maxPrice.value = right
        }

        fun setMinPrice(left: Int) {
            minPrice.value = left
        }
    }

    companion object {
        /**
         * Not cancelable, so back presses and outside taps don't close it; the close icon, a
         * successful submit and the entrance "14" path are the places that dismiss it.
         */
        fun newInstance(
            entrance: String,
            targetUserId: String? = null,
        ): ImHelpFindHouseDialog {
            val bundle = Bundle().apply {
                putString("entrance", entrance)
                putString("targetUserId", targetUserId)
            }
            return ImHelpFindHouseDialog().apply {
                isCancelable = false
                arguments = bundle
            }
        }
    }

    private val viewModel: ImHelpFindHouseViewModel by viewModels()

    private fun showArea(
        areaGroup: AreaGroup?,
        area: Area?
    ) {
        // Shows group and area joined by a dash, e.g. group "A" and area "B" give "A-B"; cleared
        // when either part is null, as after a city change.
        views.tvArea.text = if (areaGroup == null || area == null) null else {
            "${areaGroup.name}-${area.name}"
        }
    }

    private fun showRentStartDate(date: Date?) {
        views.tvRentStartDate.text = if (date == null) null else {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            sdf.format(date)
        }
    }

    private fun showCityName(cityName: String?) {
        views.tvCity.text = cityName
    }

    private fun showDatePicker() {
        val d = DatePickerDialog.newInstance()
        d.onDateSetListener = { _, date ->
            if (TimeUtils.startOfToday().time.time > date.time) {
                ToastUtils.show("请选择今天或今后的日期")
            } else {
                viewModel.rentStartDate.value = date
                d.dismiss()
            }
        }
        try {
            d.show(childFragmentManager, "")
        } catch (e: Exception) {

        }
    }

    // Publishes the chosen demand to the activity's MainViewModel and closes the dialog
    private fun submitAndDismiss() {
        // Delegate bound to the hosting activity, so the demand lands in the activity's
        // MainViewModel rather than one owned by this dialog.
        val mainViewModel by activityViewModels<MainViewModel>()
        mainViewModel.demandReq.value = DemandReq(
            viewModel.cityId.value,
            viewModel.cityName.value,
            if (viewModel.rentType.value != 0) viewModel.rentType.value.toString() else null,
            viewModel.selectedArea.value?.second?.areaId,
            viewModel.minPrice.value.toString(),
            viewModel.maxPrice.value.toString(),
            if (viewModel.business) "1" else "0",
            viewModel.selectedArea.value?.first,
        )
        dismiss()
    }

    private fun checkAndSubmit() {
        // An area is required for every entrance; the rent date check, where there is one, comes
        // per entrance after it.
        if (viewModel.selectedArea.value == null) {
            ToastUtils.show("请选择意向区域")
            return
        }
        when (viewModel.entrance) {
            "14" -> {
                if (viewModel.rentStartDate.value == null) {
                    ToastUtils.show("请选择预计起租日")
                    return
                }
                // Unlike entrances "21" and "24", a logged-out user isn't prompted here; the
                // server submit is skipped but the local city and area updates below still run.
                if (UserStore.isLoggedIn) {
                    viewModel.submit(null)
                }
                // Persists the dialog's city as the app-wide city and broadcasts it; the business
                // flag stored is the one from the last selectCity or the initial settings.
                AppSettings.cityId = viewModel.cityId.value
                AppSettings.cityName = viewModel.cityName.value
                val isBusiness = viewModel.business
                val businessFlag = if (isBusiness) "1" else "0"
                AppSettings.isBusinessCity = businessFlag
                AppEvents.cityChanged.value = CityData(
                    viewModel.cityId.value ?: "1",
                    viewModel.cityName.value ?: "上海",
                    businessFlag,
                )
                // Publishing the demand and dismissing waits 200 ms; the button is disabled at
                // once so repeated taps within that window can't schedule a second run.
                views.tvSubmit.postDelayed({
                    submitAndDismiss()
                }, 200)
                views.tvSubmit.isEnabled = false
                AppEvents.areaSelected.value = viewModel.selectedArea.value
            }

            "21" -> {
                // Demand text comes from the activity's ConversationViewModel, and a null text is
                // sent as an empty string; unlike "24", no rent date is required here.
                val activityViewModel by activityViewModels<ConversationViewModel>()
                requireActivity().requireLogin {
                    viewModel.submit(activityViewModel.demandContent ?: "")
                }
            }

            "24" -> {
                if (viewModel.rentStartDate.value == null) {
                    ToastUtils.show("请选择预计起租日")
                    return
                }
                val activityViewModel by activityViewModels<ConversationViewModel>()
                requireActivity().requireLogin {
                    viewModel.submit(activityViewModel.demandContent ?: "")
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(views) {
            contentLayout.setupDialogContainer()
            iconClose.setOnClickListener {
                dismiss()
            }
            tvArea.setOnClickListener {
                val areaDialog = BottomAreaDialog()
                areaDialog.onAreaSelected = { areaGroup, area ->
                    viewModel.selectArea(areaGroup, area)
                    areaDialog.dismiss()
                }
                areaDialog.show(childFragmentManager, BottomAreaDialog::class.simpleName)
            }
            // 2. 城市选择
            tvCity.text = AppSettings.cityName
            tvCity.setOnClickListener {
                ChooseCityDialog().apply {
                    // The city text is set directly here and again by the cityName observer once
                    // selectCity updates the view model, so both show the same name.
                    onCitySelected = { cityData ->
                        tvCity.text = cityData.cityName
                        viewModel.selectCity(BusinessCityResp(cityData.cityId, cityData.cityName, cityData.isBusiness))
                        dismiss()
                    }
                }.showWithDefaultTag(childFragmentManager)
            }

            // The when yields a rent type code; an unknown or null checked id returns from the
            // labelled lambda, leaving the current rent type unchanged.
            radioGroup
                .onCheckedChangeListener = listener@{ checkedView, _ ->
                    when (checkedView?.id) {
                        R.id.tvNoLimit -> 0 // 不限租法
                        R.id.tvWholeRent -> 1
                        R.id.tvShareRent -> 2
                        else -> return@listener
                    }.let(viewModel::setRentType)
                }

            seekBar.setOnRangeChangedListener(object: OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    // Scales the seek bar value by 100: a left thumb at 25.5 gives 2550, and a
                    // right thumb at 100 gives 10000, the initial maximum.
                    val leftPrice = (leftValue / 100f * 10000).roundToInt()
                    val rightPrice = (rightValue / 100f * 10000).roundToInt()
                    with(views) {
                        tvPriceRange.text = "${leftPrice}-${rightPrice}元"
                    }
                    viewModel.setPriceRange(leftPrice, rightPrice)
                }

                override fun onStartTrackingTouch(
                    view: RangeSeekBar?,
                    isLeft: Boolean
                ) {}

                override fun onStopTrackingTouch(
                    view: RangeSeekBar?,
                    isLeft: Boolean
                ) {}

            })
            // Calls the right seek bar's non-public slide(float) through reflection with 1.0f;
            // getDeclaredMethod finds it only if it is declared on that exact runtime class, not
            // inherited.
            run {
                val rsb = (views.seekBar.rightSeekBar as Any)
                val m = rsb::class.java.getDeclaredMethod("slide", Float::class.javaPrimitiveType)
                m.isAccessible = true
                m.invoke(rsb, 1.0f)
            }

            // The date row is shown only for the two entrances whose branch in checkAndSubmit
            // requires a date.
            if ("14" != viewModel.entrance && "24" != viewModel.entrance) {
                views.tvRentStartDate.isVisible = false
                views.tvRentStartDateTitle.isVisible = false
            }
            tvSubmit.setOnClickListener {
                it.setElementContent("提交用户全需求弹窗-提交")
                checkAndSubmit()
            }
            tvRentStartDate.setOnClickListener {
                showDatePicker()
            }
        }

        with(viewModel) {
            cityName.observe(viewLifecycleOwner, ::showCityName)
            selectedArea.observe(viewLifecycleOwner) {
                showArea(it?.first, it?.second)
            }
            // The loading dialog created here is handed to observeDialog; on success the callback
            // toasts and dismisses, ignoring resp and msg.
            viewModel.demandFlow.observeDialog(viewLifecycleOwner, this@ImHelpFindHouseDialog.createLoadingDialog()) { resp, msg ->
                ToastUtils.show("提交成功！")
                dismiss()
            }

            rentStartDate.observe(viewLifecycleOwner, ::showRentStartDate)
        }
    }
}
