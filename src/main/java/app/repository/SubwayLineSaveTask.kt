/*
 * Forwards one city's subway-line responses unchanged to saveSubwayLines for storage.
 */
package app.repository

import com.lanmetor.dto.SubwayLineResp

suspend fun Repository.subwayLineSaveTask(cityId: String, subwayLines: List<SubwayLineResp>) =
    saveSubwayLines(cityId,subwayLines)
