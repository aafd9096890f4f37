// Stands in for Aliyun OSS's OSSClient: an upload copies its source into files/oss/<bucket>/<key> of the app,
// reporting progress, and answers on a background thread with the copy's URL; when the endpoint is an
// http(s) address (the backend stand-in's), the copy is also PUT to <endpoint><key> and its answer's URL is given.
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

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class OSSClient {
    private final Context context;
    private final OSSCredentialProvider credentialProvider;
    private final String endpoint;

    /** An endpoint that names a region keeps objects in the app's own folder; an http(s) one also receives them. */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext();
        this.credentialProvider = credentialProvider;
        this.endpoint = endpoint;
    }

    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        OSSAsyncTask<PutObjectResult> task = new OSSAsyncTask<>();
        Thread thread = new Thread(() -> {
            try {
                // Only whether a token exists is checked, never its keys; the real client signs
                // each request with them and the service refuses bad ones.
                if (credentialProvider == null || credentialProvider.getFederationToken() == null) {
                    throw new IOException("no credentials");
                }
                if (request.getBucketName() == null || request.getObjectKey() == null) throw new IOException("no bucket or key");
                File target = new File(new File(new File(context.getFilesDir(), "oss"), request.getBucketName()), request.getObjectKey());
                copy(request, task, target);
                String url = endpoint != null && endpoint.startsWith("http") ? put(target, endpoint + request.getObjectKey()) : Uri.fromFile(target).toString();
                if (callback != null) callback.onSuccess(request, new PutObjectResult(url));
            } catch (Exception e) {
                ClientException error = e instanceof ClientException ? (ClientException) e : new ClientException(e.getMessage(), e);
                // Every failure, a non-200 answer from an http(s) endpoint included, arrives as a
                // ClientException with a null ServiceException, whereas the real SDK reports
                // refusals by the storage service as a ServiceException.
                if (callback != null) callback.onFailure(request, error, null);
            }
        }, "OSSAsyncTask");
        thread.setDaemon(true);
        thread.start();
        return task;
    }

    /** Sends the file's bytes to [address] and returns the URL its JSON answer names (result.url). */
    private static String put(File file, String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                Files.copy(file.toPath(), out);
            }
            if (connection.getResponseCode() != 200) throw new IOException("upload answered " + connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result").getString("url");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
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
