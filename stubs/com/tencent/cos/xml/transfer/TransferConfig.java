// Stands in for Tencent COS's TransferConfig: every upload here is one plain copy, so there is nothing to set.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
