// Stands in for Tencent COS's SessionQCloudCredentials: temporary keys, valid from startTime to expiredTime.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudCredentials {
    /** The keys are not checked: the stand-in stores objects in the app's own folder. */
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
    }
}
