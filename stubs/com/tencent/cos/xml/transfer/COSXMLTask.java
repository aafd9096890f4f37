// Stands in for Tencent COS's COSXMLTask: copies the source into files/cos/<bucket>/<cosPath> of the app,
// reporting progress, and answers with the copy's URL; a result that comes before its listener waits for it.
package com.tencent.cos.xml.transfer;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLTask {
    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private final Uri uri;
    private volatile boolean cancelled;
    private volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private CosXmlResult result;
    private CosXmlClientException failure;

    COSXMLTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath, Uri uri) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
        this.uri = uri;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            resultListener = listener;
            if (result == null && failure == null) return;
        }
        deliver();
    }

    /** Stops the copy; the result listener hears of it as a failure. */
    public void cancel() {
        cancelled = true;
    }

    void run() {
        CosXmlResult done = null;
        CosXmlClientException error = null;
        try {
            // Checks only that some credentials come back; nothing signs a request with them or
            // has them verified, as the SDK does against the service.
            if (service.getCredentialProvider() == null || service.getCredentialProvider().getCredentials() == null) {
                throw new IOException("no credentials");
            }
            if (request.bucket == null || request.cosPath == null) throw new IOException("no bucket or path");
            File target = new File(new File(new File(service.getContext().getFilesDir(), "cos"), request.bucket), request.cosPath);
            copy(target);
            done = new CosXmlResult(Uri.fromFile(target).toString());
        } catch (Exception e) {
            error = e instanceof CosXmlClientException ? (CosXmlClientException) e : new CosXmlClientException(e.getMessage(), e);
        }
        synchronized (this) {
            result = done;
            failure = error;
        }
        deliver();
    }

    private void copy(File target) throws IOException, CosXmlClientException {
        File parent = target.getParentFile();
        if (parent != null && !parent.mkdirs() && !parent.isDirectory()) throw new IOException("cannot create " + parent);
        long total;
        InputStream in;
        if (uri != null) {
            try (AssetFileDescriptor fd = service.getContext().getContentResolver().openAssetFileDescriptor(uri, "r")) {
                total = fd == null ? -1 : fd.getLength();
            }
            in = service.getContext().getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("cannot open " + uri);
        } else {
            total = new File(srcPath).length();
            in = new FileInputStream(srcPath);
        }
        try (InputStream source = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long complete = 0;
            for (int n; (n = source.read(buffer)) != -1; ) {
                if (cancelled) throw new CosXmlClientException("cancelled", null);
                out.write(buffer, 0, n);
                complete += n;
                CosXmlProgressListener listener = progressListener;
                if (listener != null) listener.onProgress(complete, total);
            }
        } catch (IOException | CosXmlClientException e) {
            target.delete();
            throw e;
        }
    }

    private void deliver() {
        CosXmlResultListener listener;
        CosXmlResult done;
        CosXmlClientException error;
        synchronized (this) {
            listener = resultListener;
            done = result;
            error = failure;
            if (listener == null) return;
            // Each outcome is told once.
            result = null;
            failure = null;
        }
        if (done != null) {
            listener.onSuccess(request, done);
        } else if (error != null) {
            // Every failure arrives as a client exception with a null service exception, since
            // nothing reaches a server; the SDK reports refusals by the service in that third
            // argument.
            listener.onFail(request, error, null);
        }
    }
}
