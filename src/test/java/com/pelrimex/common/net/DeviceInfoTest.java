/*
 * Checks that DeviceInfo.getDeviceId2 returns null when no activity is set. With an activity, it
 * returns the Android id, or the telephony device id once one is present. The first answer is
 * cached until the private static deviceId field is cleared by reflection. This is why each phase
 * starts by resetting that field.
 */
package com.pelrimex.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	@Test
	public void deviceIdComesFromTheTelephonyOrAndroidIdAndIsCached() {
		// Clears the cached id so the next call must look the id up again, since the cache is a
		// static field.
		ReflectionHelpers.setStaticField(DeviceInfo.class, "deviceId", null);
		DeviceInfo.currentActivity = null;
		// With no current activity there is no context to ask, so the lookup yields null.
		assertNull(DeviceInfo.getDeviceId2());

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		DeviceInfo.currentActivity = activity;
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		// The telephony shadow has no device id yet, so the Android id set just above is returned.
		assertEquals("a1b2", DeviceInfo.getDeviceId2());

		ReflectionHelpers.setStaticField(DeviceInfo.class, "deviceId", null);
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860001");
		// Once telephony reports a device id, it wins over the Android id, which is still set.
		assertEquals("860001", DeviceInfo.getDeviceId2());
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "other");
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);
		// Both sources changed, but no reset came between, so the cached "860001" is still
		// returned.
		assertEquals("860001", DeviceInfo.getDeviceId2());

		// without the phone-state right the platform refuses, and the Android id serves
		ReflectionHelpers.setStaticField(DeviceInfo.class, "deviceId", null);
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
		assertEquals("other", DeviceInfo.getDeviceId2());
	}
}
