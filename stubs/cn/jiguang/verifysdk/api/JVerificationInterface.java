// Stands in for JVerification's JVerificationInterface: one-key login is unavailable here, so login goes by SMS code.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private JVerificationInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** No carrier network can vouch for the phone number here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }
}
