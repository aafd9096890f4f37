// Stands in for Aliyun OSS's OSSProgressCallback: bytes copied so far of an upload.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
