package app.chat.quicktext

import city.model.Area
import city.model.AreaGroup
import city.model.Subway
import city.model.SubwayLine

interface FilterActionListener{

    fun onDismiss()

    fun onLocationChanged(longitude: String, latitude: String, radius: Int)

    /**
     * Either bound may be null.
     */
    fun onRangeSelected(min: Int?, max: Int?)

    /**
     * Only the active mode's pair is set; with no group picked all four are null.
     */
    fun onFilterSelected(areaGroup: AreaGroup?, area: Area?, subwayLine: SubwayLine?, subway: Subway?)

    fun onReset()
}
