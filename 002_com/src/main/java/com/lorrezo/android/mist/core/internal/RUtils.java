/*
 * Turns a resource reference string into an Android resource id. It returns 0 for malformed
 * references, for lookups that find nothing, and for any exception, which is logged.
 */
package com.lorrezo.android.mist.core.internal;

import android.content.Context;
import android.text.TextUtils;

import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.util.KbdLog;

public class RUtils {
    public static int getResource(Env env, Context context, String resRef) {
        if (TextUtils.isEmpty(resRef) || resRef.charAt(0) != '@') {
            return 0;
        }

        int drawType = resRef.indexOf('/');
        // Requires a '/' with a name after it, so "@drawable/" or "@drawable" returns 0.
        if (drawType <= 0 || drawType == resRef.length() - 1) {
            return 0;
        }

        Config.ResProvider.ResParam param = new Config.ResProvider.ResParam();
        param.value = resRef;
        param.put("env", env);

        try {
            // A ':' after the first character means the package is given, and the text after '@'
            // is passed whole to getIdentifier.
            if (resRef.indexOf(':') > 1) {
                // fully qualified reference, e.g. @package:type/name
                int resId = context.getResources().getIdentifier(resRef.substring(1), null, null);

                return resId;
            } else {
                // Example: "@drawable/icon" gives type "drawable" and name "icon", looked up in
                // env.packageName and, if not found, in env.packageName + ".build".
                String resType = resRef.substring(1, drawType);
                String resName = resRef.substring(drawType + 1);
                int resId = context.getResources().getIdentifier(resName, resType, env.packageName);
                if (resId <= 0) {
                    resId = context.getResources().getIdentifier(resName, resType, env.packageName + ".build");
                }
                return resId;
            }

        }
        catch (Exception e) {
            KbdLog.e("Mist RUtils getResource error", e);
        }
        return 0;
    }

}
