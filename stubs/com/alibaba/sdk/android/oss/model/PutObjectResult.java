// Stands in for Aliyun OSS's PutObjectResult: where the uploaded object can be read.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final String objectUrl;

    public PutObjectResult(String objectUrl) {
        this.objectUrl = objectUrl;
    }

    /** A file: URL of the copy in the app's own storage, or the URL an http(s) endpoint answered. */
    public String getObjectUrl() {
        return objectUrl;
    }
}
