/*
 * Suspending shortcut that returns areaDao's area-group count for one city id.
 */
package app.repository

suspend fun Repository.areaGroupCountDeferred(cityId: String) = areaDao.countAreaGroups(cityId)
