// Stand-in for the second billing SDK's payment callback (the SDK is not rebuilt).
package com.gugame.othersdk;

public interface GuGameOtherCallback {
    void paySusses();

    void payFaild(String payinfo);

    void payCancal();
}
