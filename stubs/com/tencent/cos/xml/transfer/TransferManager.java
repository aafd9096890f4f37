// Stands in for Tencent COS's TransferManager: starts uploads into the CosXmlSimpleService stand-in.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlSimpleService;

public class TransferManager {
    private final CosXmlSimpleService service;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
    }

    /** uploadId resumes an earlier multipart upload; every upload here is whole, so it is not used. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return start(new COSXMLUploadTask(service, bucket, cosPath, srcPath, null));
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, Uri uri, String uploadId) {
        return start(new COSXMLUploadTask(service, bucket, cosPath, null, uri));
    }

    private static COSXMLUploadTask start(COSXMLUploadTask task) {
        Thread thread = new Thread(task::run, "COSXMLUploadTask");
        thread.setDaemon(true);
        thread.start();
        return task;
    }
}
