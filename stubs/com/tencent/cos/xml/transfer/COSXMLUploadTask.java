// Stands in for Tencent COS's COSXMLUploadTask: the upload of one file or content Uri.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlSimpleService;

public class COSXMLUploadTask extends COSXMLTask {
    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath, Uri uri) {
        super(service, bucket, cosPath, srcPath, uri);
    }
}
