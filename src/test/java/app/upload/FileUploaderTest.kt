/*
 * Checks that FileUploader, once initialized with a storage configuration, uploads a batch and
 * stores each file under the configured folder. The initialize lambda supplies the configuration,
 * and uploadFiles reports through UploadCallback, whose onComplete fails the test. The test pumps
 * the main looper until two status reports arrive or five seconds pass. Each stored copy is then
 * read back from filesDir under "oss", the bucket and the file's full path.
 */
package app.upload

import android.os.Looper
import app.error.UploadResponse
import app.error.WrappedException
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileUploaderTest {

    @Test
    fun batchIsStoredUnderTheConfiguredFolderAndReportsItsLastFile() {
        val app = RuntimeEnvironment.getApplication()
        // Storage type 0 is the OSS uploader; the config is what AppService reads from the server.
        FileUploader.initialize(app) {
            UploaderInitBean(secretId = "id", secretKey = "key", sessionToken = "token", expiredTime = 4_102_444_800,
                bucket = "photos", defaultFolder = "sublet/", type = 0)
        }
        // Each file holds its own name, so reading a stored copy back shows which source file
        // landed at that path.
        val files = listOf("a.jpg", "b.png").map { File(app.cacheDir, it).apply { writeText(it) } }
        val reports = mutableListOf<Pair<UploadFileBean, Boolean>>()
        FileUploader.uploadFiles(files, null, object : UploadCallback {
            override fun onStatusChanged(bean: UploadFileBean, isUploading: Boolean) {
                reports.add(bean to isUploading)
            }

            override fun onComplete(bean: UploadFileBean, exception: WrappedException?, response: UploadResponse?) {
                throw AssertionError("upload failed", exception ?: response)
            }
        })
        // The reports are posted to the paused main looper, so it is idled in a loop; the sleep
        // gives the upload work time to go on. The loop gives up after five seconds.
        val end = System.currentTimeMillis() + 5_000
        while (reports.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Exactly two reports are expected: the first not uploading and the second uploading.
        assertEquals(listOf(false, true), reports.map { it.second })
        // Sorting by filePosition pairs each report with files[i], whatever order the reports came
        // in.
        reports.map { it.first }.sortedBy { it.filePosition }.forEachIndexed { i, bean ->
            assertTrue(bean.fullPath, bean.fullPath.startsWith("sublet/") && bean.fullPath.endsWith(files[i].extension))
            assertEquals(files[i].name, File(app.filesDir, "oss/photos/${bean.fullPath}").readText())
        }
    }
}
