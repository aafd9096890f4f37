// Stands in for Tencent COS's CosXmlResult: where the uploaded object can be read.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    /** A file: URL of the copy in the app's own storage. */
    public final String accessUrl;

    public CosXmlResult(String accessUrl) {
        this.accessUrl = accessUrl;
    }
}
