// Stands in for Aliyun OSS's ServiceException: the storage refused an upload.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
