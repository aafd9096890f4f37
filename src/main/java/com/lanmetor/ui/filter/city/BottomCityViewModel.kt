/*
 * Loads a city list once, when the view model is created, and publishes it as BusinessCityResp
 * items through cities. The repository's local list is used when it has entries; otherwise the
 * fixed six-city list from defaultCities is used.
 */
package com.lanmetor.ui.filter.city

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import city.model.City
import com.lanmetor.dto.BusinessCityResp
import kotlinx.coroutines.launch
import app.repository.Repository

class BottomCityViewModel(
    private val repository: Repository,
) : ViewModel() {

    /**
     * Stays without a value until the load coroutine assigns the mapped list.
     */
    val cities = MutableLiveData<List<BusinessCityResp>>()

    init {
        // Runs in init, so the load starts as soon as the view model is built and observers added
        // later still get the latest value.
        loadCities()
    }

    private fun defaultCities(): List<City> {
        return listOf(
            City(cityId = "1", cityName = "上海", isBusiness = "1"), // 上海
            City(cityId = "1272", cityName = "广州", isBusiness = "1"), // 广州
            City(cityId = "758", cityName = "深圳", isBusiness = "1"), // 深圳
            City(cityId = "1439", cityName = "苏州", isBusiness = "1"), // 苏州
            City(cityId = "618", cityName = "南京", isBusiness = "1"), // 南京
            City(cityId = "530", cityName = "杭州", isBusiness = "1"), // 杭州
        )
    }

    private fun loadCities() {
        viewModelScope.launch {
            val localList = repository.getLocalList()
            // Both a null and an empty local list fall back to the defaults.
            val finalList = if (localList.isNullOrEmpty()) defaultCities() else localList
            val mappedList = finalList.map {
                // A null cityId becomes "1", which is also the id of the first default city.
                BusinessCityResp(it.cityId ?: "1", it.cityName, it.isBusiness)
            }
            cities.value = mappedList

        }
    }

}
