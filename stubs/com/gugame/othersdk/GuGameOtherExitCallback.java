// Stand-in for the second billing SDK's exit callback (the SDK is not rebuilt).
package com.gugame.othersdk;

public interface GuGameOtherExitCallback {
    void GuGameExit();
}
