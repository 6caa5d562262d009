// Stand-in for the billing SDK's payment callback (the SDK is not rebuilt).
package com.gugame.gusdk;

public interface GuGameCallback {
    void paySusses();

    void payFaild();

    void payCancal();
}
