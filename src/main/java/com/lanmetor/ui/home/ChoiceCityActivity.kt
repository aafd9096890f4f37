/*
 * A screen for picking a city from a four-column grid, which hands the choice back to the caller
 * as a "city_choice" extra with RESULT_OK. onCreate calls initView. initView observes the view
 * model's cities before asking it to load them, then wires the tap handlers. Tapping the
 * current-city label returns the stored cityId2 and cityName2 unchanged. Tapping a grid item saves
 * that item to AppSettings, posts it to GlobalEvents and returns it.
 */
package com.lanmetor.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agent.CityAdapter
import app.agent.CityData
import app.binding.ActivityChoiceCityBinding
import com.lanmetor.dto.DemandReq
import dagger.hilt.android.AndroidEntryPoint
import app.store.GlobalEvents
import javax.inject.Inject
import app.repository.Repository
import app.util.AppSettings
import app.util.OnItemClickListener

@AndroidEntryPoint
class ChoiceCityActivity :
    Hilt_ChoiceCityActivity<ActivityChoiceCityBinding>(ActivityChoiceCityBinding::inflate) {

    private val viewModel: ChoiceCityViewModel by viewModels()

    // 适配器初始化
    private val cityAdapter = CityAdapter()

    @Inject
    lateinit var repository: Repository


    fun initView() {
        // 观察城市列表变化
        viewModel.cities.observe(this) {
            // 将获取到的城市数据设置到适配器中
            cityAdapter.replaceData(it)
        }

        // 设置当前城市
        views.currentCity.text = AppSettings.cityName2
        views.currentCity.setOnClickListener {
            // 点击当前城市，直接返回当前城市
            val city = CityData(AppSettings.cityId2 ?: "1", AppSettings.cityName2)
            returnCity(city)
        }

        // 配置 RecyclerView 布局为网格布局，每行显示 4 个城市
        views.hotCityList.layoutManager = GridLayoutManager(this, 4)
        views.hotCityList.adapter = cityAdapter

        // 加载城市数据
        viewModel.loadCities()

        // 设置适配器的点击事件，响应用户选择的城市
        cityAdapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                // 获取选中的城市数据
                val cityData = cityAdapter.data?.getOrNull(position) ?: return

                // A DemandReq is posted only when the tapped id differs from cityId2, so picking
                // the already-current city does not post one.
                if (AppSettings.cityId2 != cityData.cityId) {
                    GlobalEvents.demandRequest.value = DemandReq(cityId = cityData.cityId,
                        cityName = cityData.cityName, isBusiness = cityData.isBusiness)
                }

                // 保存所选城市信息
                AppSettings.cityId = cityData.cityId
                AppSettings.cityName = cityData.cityName
                AppSettings.isBusinessCity = cityData.isBusiness
                GlobalEvents.searchState.value = cityData
                returnCity(cityData)
            }
        })
    }

    fun returnCity(city: CityData) {
        val intent = Intent()
        // 将选择的城市信息返回给上一个页面
        intent.putExtra("city_choice", city)
        // The result is set before finish, so the caller receives the chosen city when this screen
        // closes.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
