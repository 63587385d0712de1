/*
 * Returns a string that identifies the device. It first asks MediaDrm for its device-unique-ID
 * property and encodes that byte array as URL-safe Base64 with no padding or line breaks. If any
 * step throws, it falls back to the Android ID from secure settings, and if that lookup also
 * throws it returns the fixed text "UNKNOWN_LEGACY".
 */
package com.talralix.salaty_tv.utils;

import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.util.UUID;

public class DeviceIdManager {

    /**
     * The DRM scheme opened by getSecureId; an unsupported scheme makes the constructor throw,
     * which leads to the fallback.
     */
    private static final UUID WIDEVINE_UUID = new UUID(
            0xEDEF8BA979D64ACEL,
            0xA3C827DCD51D21EDL
    );

    /**
     * Returns a hardware-bound device ID.
     * Priority:
     * 1. Widevine MediaDrm ID
     * 2. Android ID (Fallback)
     */
    public static String getSecureId(Context context) {
        MediaDrm mediaDrm = null;
        try {
            mediaDrm = new MediaDrm(WIDEVINE_UUID);

            byte[] deviceUniqueIdBytes =
                    mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);

            return Base64.encodeToString(deviceUniqueIdBytes, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE).trim();

        } catch (Exception e) {
            // Fall back to the Android ID
            return getLegacyId(context);

        } finally {
            // The MediaDrm is released on success and on failure, and releasing is skipped only
            // when construction itself failed.
            if (mediaDrm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mediaDrm.release();
                } else {
                    mediaDrm.release();
                }
            }
        }
    }

    /**
     * Can return null when the setting has no value; only a thrown exception produces the
     * "UNKNOWN_LEGACY" text.
     */
    public static String getLegacyId(Context context) {
        try {
            return Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID
            );
        } catch (Exception e2) {
            return "UNKNOWN_LEGACY";
        }
    }
}
