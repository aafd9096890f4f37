// Stands in for Aliyun OSS's PutObjectRequest: one object to upload, from a file path, a content Uri or bytes.
package com.alibaba.sdk.android.oss.model;

import android.net.Uri;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

/**
 * Unlike the OSS SDK class, this stub takes no object metadata or callback parameters and has no
 * setters for bucket, key or source; only the progress callback can change after construction.
 */
public class PutObjectRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;
    private final Uri uploadUri;
    private final byte[] uploadData;
    private OSSProgressCallback<PutObjectRequest> progressCallback;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this(bucketName, objectKey, uploadFilePath, null, null);
    }

    public PutObjectRequest(String bucketName, String objectKey, Uri uploadUri) {
        this(bucketName, objectKey, null, uploadUri, null);
    }

    public PutObjectRequest(String bucketName, String objectKey, byte[] uploadData) {
        this(bucketName, objectKey, null, null, uploadData);
    }

    private PutObjectRequest(String bucketName, String objectKey, String uploadFilePath, Uri uploadUri, byte[] uploadData) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
        this.uploadUri = uploadUri;
        this.uploadData = uploadData;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public Uri getUploadUri() {
        return uploadUri;
    }

    public byte[] getUploadData() {
        return uploadData;
    }

    public OSSProgressCallback<PutObjectRequest> getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(OSSProgressCallback<PutObjectRequest> progressCallback) {
        this.progressCallback = progressCallback;
    }
}
