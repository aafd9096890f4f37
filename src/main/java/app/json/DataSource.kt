package app.json

import app.repository.Repository
import wa.e_2

/**
 * Implementations supply both the session and the repository to callers.
 */
interface DataSource {
    fun getSession(): e_2
    fun getRepository(): Repository
}
