/*
 * Stores the running Application in a static field during onCreate, and logs when the billing
 * SDK's init reports completion through onCreateAfter.
 */
package com.ixdelin.Runningzombies.egame;

import android.app.Application;
import android.util.Log;

/**
 * 应用入口
 */
public class StartApplication extends Application {
    public static StartApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 计费SDK初始化完成后回调
     */
    public void onCreateAfter() {
        Log.i("tag", "start complete");
    }
}
