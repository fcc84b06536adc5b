package com.tencent.tmgp.Kyjhx;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceUtils {
    private static final String PREFS = "device";
    private static final String KEY_UNIQUE_ID = "unique_id";

    /**
     * A UUID made on the first call and kept in the app's SharedPreferences, so every later call
     * and start gives the same id.
     */
    public static synchronized String getUniqueId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UNIQUE_ID, id).commit();
        }
        return id;
    }
}
