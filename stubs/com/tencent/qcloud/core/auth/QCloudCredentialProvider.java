// Stands in for Tencent COS's QCloudCredentialProvider: the app's source of the keys an upload asks for.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws QCloudClientException;
}
