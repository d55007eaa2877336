/*
 * Resolves a resource reference such as "@drawable/icon" to its integer id through
 * Resources.getIdentifier, and returns 0 for anything it cannot resolve.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.internal;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public class RUtils {
    public static final int getResource(String packageName, Context ctx, String resourceName) {
        int result = 0;

        // 64, 47 and 58 are the char codes of '@', '/' and ':'. A name that does not start with
        // '@' returns 0 at once.
        if (!TextUtils.isEmpty(resourceName) && resourceName.charAt(0) == 64) {
            int index = resourceName.indexOf(47);
            result = 0;
            // The slash must not be the last character, so "@drawable/" returns 0.
            if (index > 0 && index != resourceName.length() - 1) {
                // 只有存在完整的 index 时, 才进行次计算
                try {
                    // A ':' after the first character means a package-qualified name such as
                    // "@pkg:drawable/icon", which is resolved whole without the '@'. Otherwise the
                    // type and name are split at the slash and looked up in packageName, then in
                    // packageName plus ".build".
                    if (resourceName.indexOf(58) > 1) {
                        Resources resources = ctx.getResources();
                        result = resources.getIdentifier(resourceName.substring(1), null, null);
                    } else {
                        String typeName = resourceName.substring(1, index);
                        String name = resourceName.substring(index + 1);
                        result = ctx.getResources().getIdentifier(name, typeName, packageName);

                        if (result <= 0) {
                            result = ctx.getResources().getIdentifier(name, typeName, packageName + ".build");
                        }
                    }
                } catch (Exception e) {
                    PutiLog.e("Puti RUtils getResource error", e);
                }
            }

            return result;
        } else {
            return result;
        }
    }
}
