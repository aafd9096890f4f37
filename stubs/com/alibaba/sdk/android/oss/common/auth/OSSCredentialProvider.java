// Stands in for Aliyun OSS's OSSCredentialProvider: the app's source of the keys an upload asks for.
package com.alibaba.sdk.android.oss.common.auth;

import com.alibaba.sdk.android.oss.ClientException;

public interface OSSCredentialProvider {
    OSSFederationToken getFederationToken() throws ClientException;
}
