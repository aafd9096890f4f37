// Stands in for Aliyun OSS's OSSClient: an upload copies its source into files/oss/<bucket>/<key> of the app,
// reporting progress, and answers on a background thread with the copy's URL.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OSSClient {
    private final Context context;
    private final OSSCredentialProvider credentialProvider;

    /** The endpoint names a remote region; the stand-in stores objects in the app's own folder instead. */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext();
        this.credentialProvider = credentialProvider;
    }

    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        OSSAsyncTask<PutObjectResult> task = new OSSAsyncTask<>();
        Thread thread = new Thread(() -> {
            try {
                if (credentialProvider == null || credentialProvider.getFederationToken() == null) {
                    throw new IOException("no credentials");
                }
                if (request.getBucketName() == null || request.getObjectKey() == null) throw new IOException("no bucket or key");
                File target = new File(new File(new File(context.getFilesDir(), "oss"), request.getBucketName()), request.getObjectKey());
                copy(request, task, target);
                if (callback != null) callback.onSuccess(request, new PutObjectResult(Uri.fromFile(target).toString()));
            } catch (Exception e) {
                ClientException error = e instanceof ClientException ? (ClientException) e : new ClientException(e.getMessage(), e);
                if (callback != null) callback.onFailure(request, error, null);
            }
        }, "OSSAsyncTask");
        thread.setDaemon(true);
        thread.start();
        return task;
    }

    private void copy(PutObjectRequest request, OSSAsyncTask<?> task, File target) throws IOException, ClientException {
        File parent = target.getParentFile();
        if (parent != null && !parent.mkdirs() && !parent.isDirectory()) throw new IOException("cannot create " + parent);
        long total;
        InputStream in;
        if (request.getUploadData() != null) {
            total = request.getUploadData().length;
            in = new ByteArrayInputStream(request.getUploadData());
        } else if (request.getUploadUri() != null) {
            try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(request.getUploadUri(), "r")) {
                total = fd == null ? -1 : fd.getLength();
            }
            in = context.getContentResolver().openInputStream(request.getUploadUri());
            if (in == null) throw new IOException("cannot open " + request.getUploadUri());
        } else {
            total = new File(request.getUploadFilePath()).length();
            in = new FileInputStream(request.getUploadFilePath());
        }
        try (InputStream source = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long current = 0;
            for (int n; (n = source.read(buffer)) != -1; ) {
                if (task.isCanceled()) throw new ClientException("cancelled", null);
                out.write(buffer, 0, n);
                current += n;
                OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
                if (progress != null) progress.onProgress(request, current, total);
            }
        } catch (IOException | ClientException e) {
            target.delete();
            throw e;
        }
    }
}
