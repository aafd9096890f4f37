/*
 * Uploads files to one of two object-storage backends, Tencent COS or the legacy Alibaba OSS
 * client, through one singleton whose state lasts for the whole process. The first upload fetches
 * a config from the secret provider on the IO dispatcher. That config picks the backend and its
 * bucket, region and prefix, and later uploads reuse the choice. Each backend's client is built
 * lazily under a lock, and its credential provider gets a fallback lambda that switches
 * uploadType, restarts the running job on the other backend and drops the old client. Callers get
 * an UploadJob at once, progress is forwarded as reported, and completion callbacks are posted to
 * the main thread.
 */
package app.upload

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import app.cos.CosConfigProvider
import app.cos.CosProgressListener
import app.cos.CosUploadJob
import app.error.UploadResponse
import app.error.WrappedException
import app.legacy.LegacyConfigProvider
import app.legacy.LegacyProgressListener
import app.legacy.LegacyUploadJob
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.yl.lib.privacy_proxy.PrivacyProxyResolver
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Being an object, it keeps appContext for the life of the process, and initialize stores only the
 * application context there.
 */
@SuppressLint("StaticFieldLeak")
object FileUploader {

    /**
     * Built lazily by ensureCosService and set back to null by the fallback to the legacy backend,
     * so the next COS upload builds a new one.
     */
    @Volatile private var cosService: CosXmlSimpleService? = null
    @Volatile private var legacyClient: OSSClient? = null

    private var appContext: Context? = null
    /**
     * Invoked on the IO dispatcher by initUploadType and handed to each credential provider; both
     * client builders throw while it is null.
     */
    private var secretProvider: (() -> UploaderInitBean)? = null

    /**
     * Filled by initUploadType or applyCosConfig; the region is read only when a service is built,
     * so a later change affects only the next service.
     */
    @Volatile private var cosRegion: String? = null
    @Volatile private var cosBucket: String? = null
    @Volatile private var cosPrefix: String? = null

    /**
     * Legacy counterparts of the COS target fields, filled by initUploadType or applyLegacyConfig.
     */
    private var legacyRegion: String? = null
    private var legacyBucket: String? = null
    private var legacyPrefix: String? = null

    /**
     * Config from initUploadType or from a fallback, passed to the next credential provider
     * constructor and then cleared.
     */
    private var pendingConfig: UploaderInitBean? = null
    /**
     * Guard the double-checked client creation in ensureCosService and ensureLegacyClient.
     */
    private val cosLock = Any()
    private val legacyLock = Any()

    /** -1: not loaded yet, 0: legacy client, any other value: COS */
    @Volatile private var uploadType: Int = -1
    /**
     * True while one coroutine runs initUploadType; others poll it so the config is fetched only
     * once at a time.
     */
    @Volatile private var uploadInProgress = false

    /**
     * Completion callbacks and fallback switches are posted here, so successCount is only changed
     * on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main dispatcher, so in smartUpload the check of uploadType and the set of
     * uploadInProgress happen with no other coroutine running in between.
     */
    private val uploadScope = MainScope()

    /**
     * Must run before any upload: the client builders and Uri key naming need the context, and
     * initUploadType needs the provider.
     */
    @JvmStatic
    fun initialize(context: Context, secretProvider: () -> UploaderInitBean) {
        appContext = context.applicationContext
        FileUploader.secretProvider = secretProvider
    }

    /**
     * A single key is wrapped in a list so it applies to the only file; a null or empty key makes
     * buildObjectKey generate one.
     */
    @JvmStatic
    fun uploadFile(
        file: File,
        listener: ProgressListener?,
        callback: UploadCallback?,
        key: String? = null,
        bucket: String? = null,
        prefix: String? = null,
    ): UploadJob = smartUpload(listOf(file), listener, callback, key?.let { listOf(it) }, bucket, prefix)

    /**
     * When keys is given it must have at least as many entries as files, since buildObjectKey
     * reads it by each file's index.
     */
    @JvmStatic
    fun uploadFiles(
        files: List<File>,
        listener: ProgressListener?,
        callback: UploadCallback?,
        keys: List<String>? = null,
        bucket: String? = null,
        prefix: String? = null,
    ): UploadJob = smartUpload(files, listener, callback, keys, bucket, prefix)

    /**
     * Returns a canceller at once and does the rest in a coroutine: load the backend type if
     * unknown, then start the matching backend and attach its job as the canceller's listener.
     */
    private fun smartUpload(
        files: List<Any>,
        listener: ProgressListener?,
        callback: UploadCallback?,
        keys: List<String>?,
        bucket: String?,
        prefix: String?,
    ): UploadJob {
        val cancelSignal = UploadCanceller()
        uploadScope.launch {
            if (uploadType == -1) {
                // Waits while another coroutine loads the type, checking every 100 ms, then
                // re-checks because that load may have set the type or failed.
                while (uploadInProgress) delay(100)
                if (uploadType == -1) {
                    uploadInProgress = true
                    try {
                        initUploadType()
                    } catch (e: Exception) {
                        // On a failed config load every item is reported as failed with empty keys
                        // and its index, and no backend starts; uploadType stays -1, so the next
                        // upload tries again.
                        files.forEachIndexed { i, item -> callback?.onComplete(UploadFileBean(item, "", "", i), WrappedException(e), null) }
                        return@launch
                    } finally {
                        // Cleared on success and on failure so waiting coroutines stop polling.
                        uploadInProgress = false
                    }
                }
            }
            // A cancel that arrived while the type was loading stops here, before any transfer is
            // created.
            if (cancelSignal.isCancelled()) return@launch

            // The started job becomes the canceller's listener; this is how the already returned
            // UploadJob is linked to the real transfers.
            cancelSignal.listener =
                when (uploadType) {
                    0 -> startLegacyUpload(files, listener, callback, keys, bucket, prefix)
                    else -> startCosUpload(files, listener, callback, keys, bucket, prefix)
                }
        }
        // Returned before any transfer exists. The real job is attached later as its listener.
        return cancelSignal
    }

    /**
     * Calls the secret provider on the IO dispatcher and writes bucket, region and default folder
     * only into the fields of the backend that the type selects. The config is also kept in
     * pendingConfig for the next credential provider. Throws if initialize was never called.
     */
    suspend fun initUploadType() {
        withContext(Dispatchers.IO) {
            val provider = secretProvider ?: error("secretProvider is null")
            val config = provider()
            uploadType = config.type
            if (config.type != 0) {
                cosBucket = config.bucket
                cosRegion = config.region
                cosPrefix = config.defaultFolder
            } else {
                legacyBucket = config.bucket
                legacyRegion = config.region
                legacyPrefix = config.defaultFolder
            }
            pendingConfig = config
        }
    }

    /**
     * Builds the COS service if needed, then queues one TransferManager upload per File or Uri
     * item; items of any other type get no task and no callback.
     */
    private fun startCosUpload(
        files: List<Any>,
        listener: ProgressListener?,
        callback: UploadCallback?,
        keys: List<String>?,
        bucket: String?,
        prefix: String?,
    ): CosUploadJob {
        val job = CosUploadJob()
        // Set by the fallback so this job's COS failures stop being reported once the legacy job
        // takes over the same items.
        var fellBack = false

        // Hands the job over to the legacy uploader and drops the COS service
        ensureCosService { config ->
            fellBack = true
            // Posted to the main thread. pendingConfig is set before startLegacyUpload so that
            // ensureLegacyClient hands this config to the new provider, and uploadType changes so
            // later uploads go straight to the legacy backend.
            mainHandler.post {
                pendingConfig = config
                uploadType = config.type
                // Every item of the original list restarts on the legacy backend, including any
                // that already succeeded here.
                job.setDelegate(startLegacyUpload(files, listener, callback, keys, bucket, prefix))
                synchronized(cosLock) { cosService = null }
            }
        }

        val transferConfig = TransferConfig.Builder().build()
        // One TransferManager over the shared service serves every item of this call.
        val transfer = TransferManager(cosService!!, transferConfig)

        // Changed only in main-thread posts. With three files the third success gives 3 == 3, so
        // isLast is true; any failure keeps the count below the size.
        var successCount = 0
        files.forEachIndexed { index, item ->
            val objectKey = buildObjectKey(keys, index, item)
            // The call's prefix wins over the configured one: prefix "img/" and key "a.png" give
            // "img/a.png". fileInfo keeps both the short key and the full key.
            val fullKey = (prefix ?: cosPrefix) + objectKey

            when (item) {
                is File -> {
                    // A null bucket argument uses cosBucket, and the task is added to the job
                    // before its listeners are set.
                    val uploadTask = transfer.upload(bucket ?: cosBucket, fullKey, item.absolutePath, null)
                    job.addTask(uploadTask)
                    val fileInfo = UploadFileBean(item, objectKey, fullKey, index)
                    val cosTask: COSXMLTask = uploadTask

                    // Progress is forwarded directly, not posted to the main thread.
                    if (listener != null) {
                        cosTask.setCosXmlProgressListener(object : CosProgressListener() {
                            override fun onProgress(progress: Float, current: Long, total: Long) {
                                listener.onProgress(fileInfo, progress, current, total)
                            }
                        })
                    }
                    // Without a callback no result listener is set, so the task runs but reports
                    // nothing.
                    if (callback != null) {
                        cosTask.setCosXmlResultListener(object : CosXmlResultListener {
                            override fun onFail(request: CosXmlRequest?, clientEx: CosXmlClientException?, serviceEx: CosXmlServiceException?) {
                                // Failures are dropped once the job is cancelled or handed to the
                                // other backend, which then reports for the same items.
                                if (!job.isCancelled() && !fellBack) {
                                    mainHandler.post {
                                        callback.onComplete(fileInfo, clientEx?.let(::WrappedException), serviceEx?.let(::UploadResponse))
                                    }
                                }
                            }
                            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                                mainHandler.post {
                                    // Successes are still reported after cancel or fallback;
                                    // isLast is true only when successes equal the item count.
                                    callback.onStatusChanged(fileInfo, ++successCount == files.size)
                                }
                            }
                        })
                    }
                }
                is Uri -> {
                    // Same flow as the File branch, with the Uri given to the transfer instead of
                    // a path.
                    val uploadTask = transfer.upload(bucket ?: cosBucket, fullKey, item, null)
                    job.addTask(uploadTask)
                    val fileInfo = UploadFileBean(item, objectKey, fullKey, index)
                    val cosTask: COSXMLTask = uploadTask

                    if (listener != null) {
                        cosTask.setCosXmlProgressListener(object : CosProgressListener() {
                            override fun onProgress(progress: Float, current: Long, total: Long) {
                                listener.onProgress(fileInfo, progress, current, total)
                            }
                        })
                    }
                    if (callback != null) {
                        cosTask.setCosXmlResultListener(object : CosXmlResultListener {
                            override fun onFail(request: CosXmlRequest?, clientEx: CosXmlClientException?, serviceEx: CosXmlServiceException?) {
                                if (!job.isCancelled() && !fellBack) {
                                    mainHandler.post {
                                        callback.onComplete(fileInfo, clientEx?.let(::WrappedException), serviceEx?.let(::UploadResponse))
                                    }
                                }
                            }
                            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                                mainHandler.post {
                                    callback.onStatusChanged(fileInfo, ++successCount == files.size)
                                }
                            }
                        })
                    }
                }
            }
        }
        return job
    }

    /**
     * Mirror of startCosUpload for the legacy client that also accepts ByteArray items. Each
     * asyncPutObject task is added to the job only after it has been started.
     */
    private fun startLegacyUpload(
        files: List<Any>,
        listener: ProgressListener?,
        callback: UploadCallback?,
        keys: List<String>?,
        bucket: String?,
        prefix: String?,
    ): LegacyUploadJob {
        val job = LegacyUploadJob()
        // Set by the fallback to COS so this job's failures stop being reported while the COS job
        // reports instead.
        var fellBack = false

        // Hands the job over to the COS uploader and drops the legacy client
        ensureLegacyClient { config ->
            fellBack = true
            // As in startCosUpload, pendingConfig and uploadType change before the COS job starts,
            // so ensureCosService builds with this config; all items restart on COS.
            mainHandler.post {
                pendingConfig = config
                uploadType = config.type
                job.setDelegate(startCosUpload(files, listener, callback, keys, bucket, prefix))
                synchronized(cosLock) { legacyClient = null }
            }
        }

        var successCount = 0
        files.forEachIndexed { index, item ->
            val objectKey = buildObjectKey(keys, index, item)
            // Same prefix precedence as the COS path, with legacyPrefix as the default.
            val fullKey = (prefix ?: legacyPrefix) + objectKey

            when (item) {
                is File -> {
                    val request = PutObjectRequest(bucket ?: legacyBucket, fullKey, item.absolutePath)
                    val fileInfo = UploadFileBean(item, objectKey, fullKey, index)
                    if (listener != null) {
                        val progressListener = object : LegacyProgressListener<PutObjectRequest>() {
                            override fun onProgress(progress: Float, current: Long, total: Long) {
                                listener.onProgress(fileInfo, progress, current, total)
                            }
                        }
                        request.setProgressCallback(progressListener)
                    }
                    // The completion callback is registered even when callback is null; the safe
                    // calls then skip reporting.
                    val uploadTask = legacyClient!!.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onFailure(request: PutObjectRequest?, clientEx: ClientException?, serviceEx: ServiceException?) {
                            if (!job.isCancelled() && !fellBack) {
                                mainHandler.post {
                                    callback?.onComplete(fileInfo, clientEx?.let(::WrappedException), serviceEx?.let(::UploadResponse))
                                }
                            }
                        }
                        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                            mainHandler.post {
                                // With two items the second success gives 2 == 2, so isLast is
                                // true.
                                val isLast = ++successCount == files.size
                                callback?.onStatusChanged(fileInfo, isLast)
                            }
                        }
                    })
                    job.addRequest(uploadTask)
                }
                is Uri -> {
                    val request = PutObjectRequest(bucket ?: legacyBucket, fullKey, item)
                    val fileInfo = UploadFileBean(item, objectKey, fullKey, index)
                    if (listener != null) {
                        val progressListener = object : LegacyProgressListener<PutObjectRequest>() {
                            override fun onProgress(progress: Float, current: Long, total: Long) {
                                listener.onProgress(fileInfo, progress, current, total)
                            }
                        }
                        request.setProgressCallback(progressListener)
                    }
                    val uploadTask = legacyClient!!.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onFailure(request: PutObjectRequest?, clientEx: ClientException?, serviceEx: ServiceException?) {
                            if (!job.isCancelled() && !fellBack) {
                                mainHandler.post {
                                    callback?.onComplete(fileInfo, clientEx?.let(::WrappedException), serviceEx?.let(::UploadResponse))
                                }
                            }
                        }
                        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                            mainHandler.post {
                                val isLast = ++successCount == files.size
                                callback?.onStatusChanged(fileInfo, isLast)
                            }
                        }
                    })
                    job.addRequest(uploadTask)
                }
                is ByteArray -> {
                    // buildObjectKey generates no key for bytes, so without a given key fullKey is
                    // just the prefix.
                    val request = PutObjectRequest(bucket ?: legacyBucket, fullKey, item)
                    val fileInfo = UploadFileBean(item, objectKey, fullKey, index)
                    if (listener != null) {
                        val progressListener = object : LegacyProgressListener<PutObjectRequest>() {
                            override fun onProgress(progress: Float, current: Long, total: Long) {
                                listener.onProgress(fileInfo, progress, current, total)
                            }
                        }
                        request.setProgressCallback(progressListener)
                    }
                    val uploadTask = legacyClient!!.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onFailure(request: PutObjectRequest?, clientEx: ClientException?, serviceEx: ServiceException?) {
                            if (!job.isCancelled() && !fellBack) {
                                mainHandler.post {
                                    callback?.onComplete(fileInfo, clientEx?.let(::WrappedException), serviceEx?.let(::UploadResponse))
                                }
                            }
                        }
                        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                            mainHandler.post {
                                val isLast = ++successCount == files.size
                                callback?.onStatusChanged(fileInfo, isLast)
                            }
                        }
                    })
                    job.addRequest(uploadTask)
                }
            }
        }
        return job
    }

    /**
     * Double-checked creation: the unlocked read skips the lock once the service exists, and the
     * locked read keeps two threads from both building. onFallback is used only by the call that
     * builds the service; lambdas from later calls are ignored while it lives.
     */
    private fun ensureCosService(onFallback: (UploaderInitBean) -> Unit) {
        if (cosService != null) return
        synchronized(cosLock) {
            if (cosService != null) return@synchronized
            val provider = secretProvider ?: error("secretProvider is null")
            val ctx = appContext ?: error("context is null")
            // The credential provider receives pendingConfig, the secret provider, applyCosConfig
            // and this caller's fallback lambda.
            val credentialProvider = CosConfigProvider(pendingConfig, provider, ::applyCosConfig, onFallback)
            // A null or empty region defaults to ap-shanghai and HTTPS is always on; pendingConfig
            // is cleared afterwards so one provider gets it.
            cosService = CosXmlSimpleService(
                ctx,
                CosXmlServiceConfig.Builder()
                    .setRegion(if (cosRegion.isNullOrEmpty()) "ap-shanghai" else cosRegion)
                    .isHttps(true)
                    .builder(),
                credentialProvider,
            ).also { pendingConfig = null }
        }
    }

    /**
     * Same double-checked creation as ensureCosService, under legacyLock.
     */
    private fun ensureLegacyClient(onFallback: (UploaderInitBean) -> Unit) {
        if (legacyClient != null) return
        synchronized(legacyLock) {
            if (legacyClient != null) return@synchronized
            val provider = secretProvider ?: error("secretProvider is null")
            val ctx = appContext ?: error("context is null")
            val credentialProvider = LegacyConfigProvider(pendingConfig, provider, ::applyLegacyConfig, onFallback)
            // legacyRegion is passed as it stands, with no default like the COS region has.
            legacyClient = OSSClient(ctx, legacyRegion, credentialProvider)
            pendingConfig = null
        }
    }

    /**
     * Returns only the extension of the Uri's display name, such as ".jpg" for "photo.jpg". The
     * result is empty when there is no cursor, no row or no column, or when the query throws.
     */
    private fun queryDisplayName(uri: Uri, context: Context): String {
        val cursor = PrivacyProxyResolver.Proxy.query(context.contentResolver, uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        return try {
            cursor?.use {
                if (it.moveToNext()) {
                    val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex > -1) it.getString(nameIndex).extensionOf() else ""
                } else ""
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun File.fileExtension(): String = this.name.extensionOf()
    /**
     * Takes everything from the first dot: "a.tar.gz" gives ".tar.gz", ".env" gives ".env" and
     * "README" gives an empty string.
     */
    private fun String.extensionOf(): String = indexOf('.').let { if (it > -1) substring(it, length) else "" }

    /**
     * A non-empty given key is used as is. Otherwise File and Uri items get a random UUID plus
     * their extension, such as a UUID then ".png", and other items get an empty key.
     */
    private fun buildObjectKey(keys: List<String>?, index: Int, item: Any): String {
        // Throws IndexOutOfBoundsException when keys is shorter than the item list.
        var key: String? = keys?.get(index)
        // Generating a key for a Uri reads appContext, so initialize must have run.
        if (key.isNullOrEmpty()) {
            key = when (item) {
                is File -> UUID.randomUUID().toString() + item.fileExtension()
                is Uri -> UUID.randomUUID().toString() + queryDisplayName(item, appContext!!)
                else -> ""
            }
        }
        // Not null here: it is either the non-empty given key or a generated one.
        return key!!
    }

    /**
     * Handed to CosConfigProvider to update the COS target; the new region affects only a service
     * built after this.
     */
    private fun applyCosConfig(config: UploaderInitBean) {
        cosBucket = config.bucket
        cosPrefix = config.defaultFolder
        cosRegion = config.region
    }

    /**
     * Handed to LegacyConfigProvider; the region is read only when a legacy client is built.
     */
    private fun applyLegacyConfig(config: UploaderInitBean) {
        legacyBucket = config.bucket
        legacyPrefix = config.defaultFolder
        legacyRegion = config.region
    }
}
