/*
 * Suspending shortcut that returns subwayDao's subway-line count for one city id.
 */
package app.repository

suspend fun Repository.subwayLineCountDeferred(cityId: String) = subwayDao.countSubwayLines(cityId)
