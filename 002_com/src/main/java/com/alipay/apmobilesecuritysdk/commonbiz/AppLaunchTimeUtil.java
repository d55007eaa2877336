/*
 * Keeps a short JSON history, under storage section "wallet_times" key "t", of when each
 * package-and-version key was first recorded, and reports it back as one flat object.
 * recordLaunchTime reads the stored array of one-key objects and stops if the current key is
 * already there. Otherwise it appends the key with the current time in milliseconds, drops the
 * oldest entry once five or more are held, and writes the array back. getLaunchTimes reads the
 * same value and merges the entries into one object. Both methods swallow every exception.
 */
package com.alipay.apmobilesecuritysdk.commonbiz;

import android.content.Context;

import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.deviceinfo.AppInfo;
import com.alipay.security.mobile.module.localstorage.SecurityStorageUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppLaunchTimeUtil {
        /**
         * Each entry contributes only its first key. A parse failure, a non-object element or an
         * entry with no keys ends the loop, so the result holds whatever was merged so far, and
         * "{}" when nothing was.
         */
        public static String getLaunchTimes(Context context) {
            String stored = SecurityStorageUtils.readValue(context, "wallet_times", "t");
            JSONObject result = new JSONObject();
            try {
                JSONArray storedArray = new JSONArray(stored);
                int length = storedArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject entry = (JSONObject) storedArray.get(i);
                    String key = entry.keys().next();
                    result.put(key, entry.get(key));
                }
            } catch (Exception e) {
            }
            return result.toString();
        }

        public static void recordLaunchTime(Context context) {
            JSONArray storedArray;
            try {
                AppInfo.getInstance();
                ArrayList<JSONObject> entries = new ArrayList<>();
                String packageName = context.getPackageName();
                // For package "com.foo" the key is "com.foo_" followed by the AppInfo.getAppVersion(context)
                // value.
                String key = packageName + "_" + AppInfo.getAppVersion(context);
                String stored = SecurityStorageUtils.readValue(context, "wallet_times", "t");
                JSONArray emptyArray = new JSONArray();
                // A stored value that CommonUtils.c rejects, or one that does not parse as a JSON
                // array, leaves the history empty rather than aborting the write.
                if (CommonUtils.c(stored)) {
                    try {
                        storedArray = new JSONArray(stored);
                    } catch (Exception e) {
                        try {
                            storedArray = new JSONArray();
                        } catch (Exception e2) {
                            return;
                        }
                    }
                } else {
                    storedArray = emptyArray;
                }
                int length = storedArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject entry = storedArray.getJSONObject(i);
                    // already recorded for this package and version
                    if (entry.has(key)) {
                        return;
                    }
                    entries.add(entry);
                }
                // keep at most five entries, dropping the oldest
                if (entries.size() >= 5) {
                    // With five stored entries and a new key, the first is removed and the new one
                    // appended, so five remain.
                    entries.remove(0);
                }
                JSONObject newEntry = new JSONObject();
                // The time is stored as a decimal string, so getLaunchTimes returns it as a string
                // value.
                newEntry.put(key, new StringBuilder().append(System.currentTimeMillis()).toString());
                entries.add(newEntry);
                JSONArray resultArray = new JSONArray();
                for (JSONObject entry : entries) {
                    resultArray.put(entry);
                }
                SecurityStorageUtils.writeValue(context, "wallet_times", "t", resultArray.toString());
            } catch (Exception e3) {
            }
        }

}
