/*
 * Process-wide static holder for screen metrics, the current activity and the network state. It
 * also keeps a lazily cached device identifier taken from the telephony service or, failing that,
 * the Android id.
 */
package com.pelrimex.common.net;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 *
 * 用于记录设备的标识等信息。
 */
public final class DeviceInfo {
    /** 是否已经初步初始化了。 */
    public static boolean initialized = false;
    /** 屏幕宽度。 */
    public static float screenWidth = -1;
    /** 屏幕高度。 */
    public static float screenHeight = -1;
    /** 屏幕密度。 */
    public static float screenDensity = -1;
    /** 当前Activity，用于需要Activity才能操作的事项。 */
    public static Activity currentActivity = null;
    /** 网络连通状态。 */
    public static NetworkState networkState = NetworkState.Unknown;

    /**
     * 缓存的设备标识。
     */
    private static String deviceId = null;

    /**
     * 网络状态是否为正常
     */
    public static boolean isNetworkOk() {
        // Unknown and None both count as not OK.
        return networkState == NetworkState.Ok;
    }

    /**
     *
     * 获得设备标识，并缓存到内存中。取不到时使用ANDROID_ID。
     */
    public static String getDeviceId2() {
        // Only a non-null id is cached; if both sources return null, every call retries.
        if (deviceId != null) {
            return deviceId;
        }
        if (currentActivity == null) {
            // Without an activity there is no system service to ask. Nothing is cached, so a later
            // call made after currentActivity is set can still succeed.
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) currentActivity.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            deviceId = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            // Without the privileged phone-state right the platform refuses; the Android id serves.
            deviceId = null;
        }
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(currentActivity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }
}
