// Stand-in for the second billing SDK (not rebuilt): it logs what it is asked under the tag "otherClass" and
// answers unpaid. It has no confirmed orders to report; a test may report one through initCallback.
package com.gugame.othersdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class otherClass {
    private static otherClass instance;
    public GuGameOtherInitCallback initCallback;

    public static otherClass getInstance() {
        if (instance == null) {
            instance = new otherClass();
        }
        return instance;
    }

    public void init(Context context, Activity activity, GuGameOtherInitCallback callback) {
        initCallback = callback;
    }

    public void pay(String money, String mobj, GuGameOtherCallback callback) {
        Log.i("otherClass", "pay " + money + " " + mobj);
        callback.payFaild("unpaid");
    }

    public void otherExit(GuGameOtherExitCallback callback) {
        callback.GuGameExit();
    }

    public void onResume() {
    }

    public void onPuase() {
    }

    public void onDestroy() {
    }
}
