// Stands in for Tencent COS's QCloudCredentials: the keys of one upload.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
}
