/*
 * Forwards one city's area-group responses unchanged to saveAreaGroups for storage.
 */
package app.repository

import com.lanmetor.dto.AreaGroupResp

suspend fun Repository.areaGroupSaveTask(cityId: String, areaGroups: List<AreaGroupResp>) =
    saveAreaGroups(cityId,areaGroups)
