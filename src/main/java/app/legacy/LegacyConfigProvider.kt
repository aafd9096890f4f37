package app.legacy

import app.upload.UploaderInitBean
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken

/**
 * OSS credentials from the server's storage config. The config already loaded is used first; each
 * later refresh asks the server again. When the server has switched to COS (any type but 0) the
 * upload is handed over through [onFallback] and this fetch fails.
 */
class LegacyConfigProvider(
    private var pending: UploaderInitBean?,
    private val provider: () -> UploaderInitBean,
    private val onConfig: (UploaderInitBean) -> Unit,
    private val onFallback: (UploaderInitBean) -> Unit,
) : OSSCredentialProvider {

    override fun getFederationToken(): OSSFederationToken {
        val config = pending ?: provider()
        pending = null
        if (config.type != 0) {
            onFallback(config)
            throw ClientException("storage switched", null)
        }
        onConfig(config)
        return OSSFederationToken(config.secretId, config.secretKey, config.sessionToken, config.expiredTime)
    }
}
