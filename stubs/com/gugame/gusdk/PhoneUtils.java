// Stand-in for the billing SDK's phone helpers (the SDK is not rebuilt).
package com.gugame.gusdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.Arrays;

public class PhoneUtils {
    /** the application's meta-data under key */
    public static String getChannelName(Context context, String key) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 1 for a China Mobile SIM, the one carrier its callers ask about; 0 otherwise */
    public static int getProvidersType(Context context) {
        String op = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        return Arrays.asList("46000", "46002", "46004", "46007", "46008").contains(op) ? 1 : 0;
    }
}
