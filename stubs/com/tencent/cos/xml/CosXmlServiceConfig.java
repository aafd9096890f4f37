// Stands in for Tencent COS's CosXmlServiceConfig: the region and scheme of a CosXmlSimpleService.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private CosXmlServiceConfig() {
    }

    /** Region and scheme name a remote endpoint; the stand-in stores objects in the app's own folder instead. */
    public static class Builder {
        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean isHttps) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
