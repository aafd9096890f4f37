// Stands in for Tencent COS's CosXmlSimpleService: its buckets are folders under the app's files/cos.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlSimpleService {
    private final Context context;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext();
        this.credentialProvider = credentialProvider;
    }

    /** For the transfer stand-ins: the app whose folder holds the buckets. */
    public Context getContext() {
        return context;
    }

    /** For the transfer stand-ins: asked for keys before each upload. */
    public QCloudCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }
}
