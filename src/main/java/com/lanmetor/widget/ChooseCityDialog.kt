/*
 * A bottom choice dialog that lists six fixed cities by name. The labels follow the order of
 * cities, so the tapped index picks the matching CityData, which is passed to onCitySelected with
 * this dialog as the receiver.
 */
package com.lanmetor.widget

import app.agent.CityData
import com.elvalio.baseui.dialog.BltBottomChoiceDialog

class ChooseCityDialog : BltBottomChoiceDialog() {
    val cities = listOf(
        CityData(cityId = "1", cityName = "上海"), CityData(cityId = "1272", cityName = "广州"),
        CityData(cityId = "758", cityName = "深圳"), CityData(cityId = "1439", cityName = "苏州"),
        CityData(cityId = "618", cityName = "南京"), CityData(cityId = "530", cityName = "杭州")
    )

    var onCitySelected: (ChooseCityDialog.(city: CityData) -> Unit)? = null

    init {
        setItems(cities.map { it.cityName })
        setListener { bottomChoiceDialog, index ->
            onCitySelected?.invoke(this, cities[index])
        }
    }
}
