/*
 * Reads identifiers from the platform: the Settings ANDROID_ID, the telephony device ID and the
 * package name. Every call queries the platform again and nothing is cached.
 */
package com.ym.sdk.vivo.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class AppUtils {

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Empty when the platform refuses the IMEI, as it does without READ_PHONE_STATE.
     */
    public static String getImei(Context context) {
        try {
            // Only SecurityException is turned into an empty string, and a null from getDeviceId
            // is returned unchanged.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
