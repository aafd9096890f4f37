// Stands in for Aliyun OSS's OSSFederationToken: temporary keys, valid until expiration (seconds).
package com.alibaba.sdk.android.oss.common.auth;

public class OSSFederationToken {
    /** The keys are not checked: the stand-in stores objects in the app's own folder. */
    public OSSFederationToken(String accessKeyId, String accessKeySecret, String securityToken, long expiration) {
    }
}
