package bus

import app.store.GlobalEvents

/**
 * The app-wide city and area events under the names the IM find-house dialog uses. They are
 * GlobalEvents' own LiveData, so the screens observing those follow each change.
 */
object AppEvents {
    // 快速找房的城市
    val cityChanged get() = GlobalEvents.searchState

    // 选中的区域（区域组, 区域）
    val areaSelected get() = GlobalEvents.mapCameraEvent
}
