/*
 * Suspending shortcut that returns cityDao's city count, with no filter argument.
 */
package app.repository

suspend fun Repository.cityCountDeferred() = cityDao.countCities()
