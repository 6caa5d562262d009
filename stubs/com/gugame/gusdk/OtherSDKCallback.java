// Stand-in for the billing SDK's callback into the second SDK (the SDK is not rebuilt).
package com.gugame.gusdk;

public interface OtherSDKCallback {
    void pay(String money, String mobj);

    void orherExit();
}
