// Stands in for Aliyun OSS's OSSAsyncTask: a running upload that can be cancelled.
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {
    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
