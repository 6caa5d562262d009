// Stand-in for the billing SDK (not rebuilt): it logs what it is asked under the tag "GuGame" and answers unpaid.
package com.gugame.gusdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Keeps one lazily created instance whose activity, set by init, is what showToast and GuGameExit
 * use, so init must come first.
 */
public class GuGame {
    public static int c1;
    private static GuGame instance;
    private Activity activity;

    public static GuGame getInstance() {
        if (instance == null) {
            instance = new GuGame();
        }
        return instance;
    }

    public void init(Activity activity, Context context, boolean b1, boolean b2, BuyInfoCallback callback) {
        this.activity = activity;
        callback.onCreateAfter();
    }

    public void pay(String code, GuGameCallback callback, OtherSDKCallback other) {
        pay(code, false, callback, other);
    }

    public void pay(String code, boolean sim, GuGameCallback callback, OtherSDKCallback other) {
        Log.i("GuGame", "pay " + code);
        callback.payFaild();
    }

    public void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public void otherExit(OtherSDKCallback callback) {
        callback.orherExit();
    }

    public void GuGameExit() {
        activity.finish();
    }

    public void otherTj(int figure) {
        Log.i("GuGame", "otherTj " + figure);
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
