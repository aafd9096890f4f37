package app.json

import app.repository.Repository
import com.google.gson.Gson

/**
 * Implementations supply both the Gson and the repository to callers.
 */
interface DataSource {
    val gson: Gson
    val repository: Repository
}
