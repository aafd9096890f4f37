package app.json

import app.repository.Repository
import com.google.gson.Gson

/**
 * Implementations supply both the session and the repository to callers.
 */
interface DataSource {
    val session: Gson
    val repository: Repository
}
