// Stands in for Tencent COS's CosXmlClientException: an upload failed on this side (no keys, unreadable file, cancelled).
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
