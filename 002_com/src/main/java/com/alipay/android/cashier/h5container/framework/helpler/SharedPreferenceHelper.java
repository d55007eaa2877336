/*
 * Stores and reads single values in one private preferences file, cashier_h5_render_data. The
 * typed SharedPreferences call is chosen from the runtime class of the value, or of the default
 * when reading. Writes go through EditorApplier, so they use apply where available.
 */
package com.alipay.android.cashier.h5container.framework.helpler;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {

    public static void saveValue(Context context, String key, Object value) {
        // H5_RDP_SETTING->"cashier_h5_render_data"
        String H5_RDP_SETTING = "cashier_h5_render_data";
        // A null value is ignored; it does not remove an existing entry.
        if (value == null) {
            return;
        }

        SharedPreferences sharedPreferences = context
                .getSharedPreferences(H5_RDP_SETTING, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString text, so a Double 1.5 is saved as the
            // string "1.5" and must be read back with a String default.
            editor.putString(key, value.toString());
        }
        EditorApplier.applyEditor(editor);
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        // H5_RDP_SETTING->"cashier_h5_render_data"
        String H5_RDP_SETTING = "cashier_h5_render_data";
        SharedPreferences sharedPreferences = context
                .getSharedPreferences(H5_RDP_SETTING, Context.MODE_PRIVATE);
        Object data = null;
        // If the stored value has a different type than the default, SharedPreferences throws
        // ClassCastException.
        if (defaultValue instanceof String) {
            data = sharedPreferences
                    .getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            data = sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            data = sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            data = sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            data = sharedPreferences.getLong(key, (Long) defaultValue);
        }
        // A null default, or one of any other type, returns null without reading.
        return data;
    }

}
