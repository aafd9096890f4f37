/*
 * Collects a rental demand (city, area, price band and hire way) into one mutable DemandReq as the
 * user taps a city grid, a price grid, a hire-way radio group and a bottom area dialog. The view
 * model supplies the city list, and each chosen city id is handed to the repository's
 * initializedAreaSubways. Finishing needs an area label other than 不限 and a RESULT_OK return from
 * LoginActivity. After that, the demand is submitted, the city is written to AppSettings and
 * GlobalEvents, and MainActivity opens with the demand attached. Back and next go straight to
 * MainActivity and submit nothing.
 */
package com.lanmetor.ui.recommend

import ui.adapter.BusinessCityAdapter
import ui.adapter.ChoicePriceAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.solrolia.app.R
import app.binding.ActivitySmartFindHouseBinding
import com.lanmetor.dto.BusinessCityResp
import com.lanmetor.dto.DemandReq
import com.lanmetor.dto.SubmitDemandReq
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import density.DensityUtil
import app.store.GlobalEvents
import app.selvilin.SelviLin
import javax.inject.Inject
import app.agent.CityData
import app.repository.Repository
import toast.ToastUtils
import app.util.AppSettings
import app.util.ScreenUtils

@AndroidEntryPoint
class SmartFindHouseActivity :
    Hilt_SmartFindHouseActivity<ActivitySmartFindHouseBinding>(ActivitySmartFindHouseBinding::inflate),
    View.OnClickListener {

    @Inject
    lateinit var repository: Repository

    private val viewModel: SmartFindHouseViewModel by viewModels()

    /**
     * The screen's working demand: listeners below overwrite its fields in place and
     * handleActivityResult reads it. It starts on city id "1" named 上海, not on the view model's
     * AppSettings-based copy.
     */
    private val demandReq = DemandReq(
        "1",
        "上海",
        isBusiness = "1"
    )

    private val cityAdapter by lazy { BusinessCityAdapter() }
    private val priceAdapter by lazy {
        ChoicePriceAdapter().apply {
            // Each tap copies the tapped option's min into startPrice and its max into endPrice,
            // as strings, replacing any earlier choice.
            setItemClickListener { _, _, position ->
                setCheckedPosition(position)
                // A non-SelviLin item still moves the check mark but leaves both prices
                // unchanged.
                val filter = data?.get(position) as SelviLin? ?: return@setItemClickListener
                demandReq.startPrice = filter.min.toString()
                demandReq.endPrice = filter.max.toString()
            }
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches the created state; registering later in a click handler would throw.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // renderCities runs on every emission of the city list, including the one caused by
        // getCity at the end of this method.
        viewModel.cities.observe(this, ::renderCities)

        (views.ivBack.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Left margin is 15dp; top is the status bar height plus 6dp, so the back button
            // clears the status bar. For example, a 72px status bar at density 3 gives a top
            // margin of 72 + 18 = 90px.
            setMargins(
                DensityUtil.dpToPx(15).toInt(),
                ScreenUtils.statusBarHeight + DensityUtil.dpToPx(6).toInt(), 0, 0
            )
            views.ivBack.layoutParams = this
        }
        views.ivBack.setOnClickListener(this)
        views.tvArea.setOnClickListener(this)
        views.tvFinishDegree.setOnClickListener(this)
        views.tvNext.setOnClickListener(this)

        // Ids other than these three leave hireWay unchanged; until a button is checked, hireWay
        // keeps whatever DemandReq defaulted it to.
        views.rgHireWay.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbSingle -> demandReq.hireWay = "2"
                R.id.rbUnLimit -> demandReq.hireWay = "0"
                R.id.rbWhole -> demandReq.hireWay = "1"
            }
        }

        // Three columns: the seven price options lay out as rows of 3, 3 and 1.
        views.rvPrice.layoutManager = GridLayoutManager(this, 3)
        views.rvPrice.adapter = priceAdapter
        priceAdapter.replaceData(buildPriceOptions())

        viewModel.getCity()
    }

    private fun handleActivityResult(activityResult: ActivityResult) {
        // Only a RESULT_OK return from LoginActivity continues; otherwise the user stays here with
        // the demand intact.
        if (activityResult.resultCode != RESULT_OK || activityResult.resultCode != RESULT_OK) return
        val req = demandReq
        // The submission is not awaited, so navigation below happens whatever the outcome; it
        // outlives this screen.
        viewModel.submitDemand(
            SubmitDemandReq(
                cityId = req.cityId,
                areaId = req.areaId,
                startPrice = req.startPrice,
                endPrice = req.endPrice,
                hireWay = req.hireWay,
                entrance = "14",
            )
        )
        // The settings are written first so that the CityData built below reads the same values; a
        // null cityId falls back to "1".
        AppSettings.cityId = demandReq.cityId
        AppSettings.cityName = demandReq.cityName
        AppSettings.isBusinessCity = demandReq.isBusiness
        GlobalEvents.searchState.value = CityData(
            AppSettings.cityId ?: "1",
            AppSettings.cityName,
            AppSettings.isBusinessCity
        )
        // The extra carries the whole demand, including price, hire way and area, not just the
        // city.
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra("demandReq", demandReq)
        })
        finish()
    }

    /**
     * A null or empty list leaves the adapter's current data in place. Otherwise, the first city
     * is passed to saveCityData, but demandReq's city fields change only when the user taps a
     * city. The click listener is reattached on every emission.
     */
    private fun renderCities(cities: List<BusinessCityResp>?) {
        views.rvCity.layoutManager = GridLayoutManager(this, 3)
        views.rvCity.adapter = cityAdapter
        if (!cities.isNullOrEmpty()) {
            cities.first().let {
                saveCityData(CityData(it.cityId ?: "1", it.cityName ?: ""))
            }
            cityAdapter.replaceData(cities)
        }
        cityAdapter.setItemClickListener { _, _, position ->
            val city = cityAdapter.data?.getOrNull(position) ?: return@setItemClickListener
            cityAdapter.setCheckedPosition(position)
            // Resetting the label to 不限 makes tvFinishDegree refuse to continue until an area is
            // picked for the new city.
            if (demandReq.cityId != city.cityId) views.tvArea.text = "不限"
            saveCityData(CityData(city.cityId ?: "1", city.cityName))
            demandReq.cityId = city.cityId
            demandReq.cityName = city.cityName
            demandReq.isBusiness = city.isBusiness
        }
    }

    /**
     * The adapter position indexes straight into this list, so the order here is the order the
     * options appear in and are checked.
     */
    private fun buildPriceOptions(): List<SelviLin> = listOf(
        SelviLin(99999, 0, "不限"),
        SelviLin(1500, 0, "1500以下"),
        SelviLin(2000, 1500, "1500-2000"),
        SelviLin(3000, 2000, "2000-3000"),
        SelviLin(4000, 3000, "3000-4000"),
        SelviLin(5000, 4000, "4000-5000"),
        SelviLin(99999, 5000, "5000元以上"),
    )

    private fun showAreaDialog(cityData: CityData) {
        // The dialog is keyed by city id. A selection writes a "group-area" label, which lets
        // tvFinishDegree pass its 不限 check, and stores the area id and group on the demand.
        BottomAreaDialog.newInstance(cityData.cityId).apply {
            onAreaSelected = { group, area ->
                views.tvArea.text = "${group.name}-${area.name}"
                demandReq.areaId = area.areaId
                demandReq.currentAreaGroup = group
            }
        }.show(supportFragmentManager, "BottomAreaDialog")
    }

    /**
     * Called for the first listed city and on each city tap; the repository work is handed the
     * view model's scope rather than the activity's.
     */
    fun saveCityData(cityData: CityData) {
        repository.initializedAreaSubways(viewModel.viewModelScope, cityData.cityId)
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            R.id.tvArea -> {
                // Falls back to city "1" and 上海 when the demand has no city.
                val cityData = CityData(demandReq.cityId ?: "1", demandReq.cityName ?: "上海")
                showAreaDialog(cityData)
            }
            R.id.tvFinishDegree -> {
                // The check compares the displayed label rather than demandReq.areaId, so a city
                // change (which resets the label) forces a new area choice.
                if (views.tvArea.text == "不限") {
                    ToastUtils.show("请选择要住的区域")
                    return
                }
                resultLauncher.launch(Intent(this, LoginActivity::class.java))
            }
            // Like ivBack, this leaves without submitting anything.
            R.id.tvNext -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }
}
