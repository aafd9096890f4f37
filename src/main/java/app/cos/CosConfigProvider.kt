package app.cos

import app.upload.UploaderInitBean
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import com.tencent.qcloud.core.auth.QCloudCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.tencent.qcloud.core.common.QCloudClientException

/**
 * COS credentials from the server's storage config. The config already loaded is used first; each
 * later refresh asks the server again. When the server has switched to the other storage (type 0)
 * the upload is handed over through [onFallback] and this fetch fails.
 */
class CosConfigProvider(
    private var pending: UploaderInitBean?,
    private val provider: () -> UploaderInitBean,
    private val onConfig: (UploaderInitBean) -> Unit,
    private val onFallback: (UploaderInitBean) -> Unit,
) : QCloudCredentialProvider {

    override fun getCredentials(): QCloudCredentials {
        val config = pending ?: provider()
        pending = null
        if (config.type == 0) {
            onFallback(config)
            throw QCloudClientException("storage switched")
        }
        onConfig(config)
        return SessionQCloudCredentials(config.secretId, config.secretKey, config.sessionToken, config.startTime, config.expiredTime)
    }
}
