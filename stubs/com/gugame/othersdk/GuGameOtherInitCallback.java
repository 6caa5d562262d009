// Stand-in for the second billing SDK's order-query callback (the SDK is not rebuilt).
package com.gugame.othersdk;

public interface GuGameOtherInitCallback {
    void payQuery(String payName, boolean isOrder);
}
