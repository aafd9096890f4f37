/*
 * Runs Repository against a local JDK HttpServer and an in-memory Room database, covering comment
 * paging, how failures become errors, and the city and area caches. setUp starts the server on a
 * free port, builds a Retrofit ApiService on it with a converter that uses the app's createGson,
 * and gives Repository the API and the database's DAOs. The handler stores each request body in
 * posted and answers with the current status and answer. A test therefore sets those two fields
 * before a call and reads posted after it. tearDown stops the server and closes the database.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.room.Room
import app.api.ApiService
import app.exception.ApiException
import app.json.createGson
import com.google.gson.Gson
import com.lanmetor.db.AreaSubwayDatabase
import com.lanmetor.dto.AreaGroupResp
import com.lanmetor.dto.AreaResp
import com.lanmetor.dto.WaitMyAnswerResp
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Type
import java.net.InetSocketAddress
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepositoryTest {
    private lateinit var server: HttpServer
    private lateinit var db: AreaSubwayDatabase
    private lateinit var repository: Repository
    /**
     * The status code the handler sends next; it is read on the server's thread when the request
     * arrives.
     */
    private var status = 200
    /**
     * The body the handler sends next; an empty string means no body at all.
     */
    private var answer = ""
    /**
     * The raw body of the last request, such as a form-encoded "P=1&S=2".
     */
    private var posted = ""

    /** Reads each answer with the app's Gson, as the app's converter does. */
    private class GsonConverters(private val gson: Gson) : Converter.Factory() {
        /**
         * Only responses are converted here; each body is closed after Gson reads it into the
         * requested type.
         */
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
            Converter<ResponseBody, Any> { body -> body.use { gson.fromJson(it.charStream(), type) } }
    }

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, read back below for the base URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            posted = exchange.requestBody.readBytes().decodeToString()
            val bytes = answer.toByteArray()
            // With HttpServer, a length of 0 means a chunked body and -1 means none, so an empty
            // answer is sent as -1.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverters(createGson()))
            .build()
            .create(ApiService::class.java)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AreaSubwayDatabase::class.java)
            .allowMainThreadQueries().build()
        repository = Repository(api, db, db.areaDao(), db.subwayDao(), db.cityDao())
    }

    @After
    fun tearDown() {
        server.stop(0)
        db.close()
    }

    private fun loadFirstPage(loadSize: Int) = runBlocking {
        // A refresh with a null key loads the first page.
        WaitMyAnswerPagingSource(repository).load(PagingSource.LoadParams.Refresh(null, loadSize, false))
    }

    @Test
    fun fullPageAsksForTheNextAndFailuresBecomeErrors() {
        answer = """{"code":0,"msg":"","result":{"comment_list":[{"id":"1","content":"a"},{"id":"2","content":"b"}]}}"""
        val page = loadFirstPage(2) as PagingSource.LoadResult.Page<Int, WaitMyAnswerResp.Comment>
        assertEquals(listOf("1", "2"), page.data.map { it.id })
        // Two items for a load size of 2 make a full page, so the next key is 2; the first page
        // has no previous key.
        assertEquals(2, page.nextKey)
        assertNull(page.prevKey)
        // Compared as a set because the order of the form fields is not fixed.
        assertEquals(setOf("P=1", "S=2"), posted.split('&').toSet())

        answer = """{"code":401,"msg":"请先登录","result":null}"""
        // A 401 code inside a well-formed body becomes an error whose message is the body's msg
        // and which has no cause.
        val refused = (loadFirstPage(2) as PagingSource.LoadResult.Error).throwable as ApiException
        assertEquals("请先登录", refused.message)
        assertNull(refused.cause)

        status = 500
        answer = ""
        // An HTTP 500 with no body becomes an ApiException that wraps Retrofit's HttpException.
        val broken = (loadFirstPage(2) as PagingSource.LoadResult.Error).throwable as ApiException
        assertTrue(broken.cause is HttpException)
        // Called directly rather than through the paging source, the same 500 does not throw; it
        // returns a result whose code is checked against a fixed value.
        assertEquals(225388837, runBlocking { repository.waitMyAnswerList(1, 2) }.code)
    }

    @Test
    fun businessCitiesAreCachedInTheDatabase() = runBlocking {
        answer = """{"code":0,"msg":"","result":[{"city_id":"21","city_name":"上海","is_business":"1"},{"city_id":"22","city_name":"杭州"}]}"""
        assertTrue(!repository.hasCityData())
        // coroutineScope waits for whatever initializedCity launches in this scope before the
        // database is read.
        coroutineScope { repository.initializedCity(this) }
        assertEquals(listOf("21" to "上海", "22" to "杭州"), repository.getLocalList().map { it.cityId to it.cityName })
        // The second city arrives without is_business, yet its stored row reads "1".
        assertEquals("1", repository.getLocalList()[1].isBusiness)
        assertTrue(repository.hasCityData())
    }

    @Test
    fun savedAreasAreFoundUnderTheRequestedCity() = runBlocking {
        repository.saveAreaGroups(
            "12",
            listOf(AreaGroupResp("5", "朝阳", "chaoyang", listOf(AreaResp("51", "5", "望京", null, "116.4", "39.9"))))
        )
        // Areas saved under city 12 are found only under 12: by area id, by group id, and not
        // under city 13.
        assertTrue(repository.hasAreaSubwayData("12"))
        assertEquals("望京", repository.queryLocalData("12", "51")?.name)
        assertEquals("朝阳", repository.searchArea("12", "5")?.name)
        assertNull(repository.queryLocalData("13", "51"))
    }
}
