/*
 * Supplies the city grid's data. loadCities reads the repository's local list and uses the fixed
 * six-city list when that list is null or empty. It maps each city to CityData, with cityId "1"
 * when missing, and publishes the result through the read-only cities LiveData. Loading happens
 * only when a caller invokes loadCities.
 */
package com.lanmetor.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import city.model.City
import app.agent.CityData
import kotlinx.coroutines.launch
import app.repository.Repository

class ChoiceCityViewModel(
    savedStateHandle: SavedStateHandle, val repository: Repository
) : ViewModel() {

    /**
     * Only this class writes the list; screens see it through cities.
     */
    private val _cities = MutableLiveData<List<CityData>>()
    val cities: LiveData<List<CityData>> = _cities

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

    fun loadCities() {
        viewModelScope.launch {
            val localList = repository.getLocalList()
            val finalList = if (localList.isNullOrEmpty()) defaultCities() else localList
            val mapperList = finalList.map {
                CityData(it.cityId ?: "1", it.cityName, it.isBusiness)
            }
            // Each call replaces the whole list, and observers receive the newest value.
            _cities.value = mapperList
        }
    }

}
