/*
 * Turns a resource reference such as "@drawable/transparent" into a resource id through
 * Resources.getIdentifier. The result is 0 when the reference is malformed, cannot be resolved or
 * causes an error.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.internal;

import android.content.Context;
import android.text.TextUtils;

/**
 *  主 App R 文件取值工具类
 *
 */
public class RUtils {

    /**
     *
     * @param packageName com.alipay.xx
     * @param context Context
     * @param rRef 文件里下发的如@drawable/transparent
     * @return 资源id
     */
    public static final int getResource(String packageName, Context context, String rRef) {
        int result = 0;
        // The reference must be non-empty and begin with '@', or the method returns 0 at once.
        if (!TextUtils.isEmpty(rRef) && rRef.charAt(0) == '@') {
            // Despite its name, this holds the first '/' in the reference, not the last.
            int lastSlash = rRef.indexOf('/');
            // The slash must come after position 0 and must not be the final character, so a name
            // is always present.
            if (lastSlash > 0 && lastSlash != rRef.length() - 1) {
                try {
                    // A ':' after index 1 marks a package-qualified reference; the text after '@'
                    // goes whole to getIdentifier, e.g. "@android:drawable/x" resolves
                    // "android:drawable/x".
                    if (rRef.indexOf(':') > 1) {
                        return context.getResources().getIdentifier(rRef.substring(1), null, null);
                    } else {
                        // For "@drawable/transparent", type is "drawable" and name is
                        // "transparent", looked up in packageName.
                        String type = rRef.substring(1, lastSlash);
                        String name = rRef.substring(lastSlash + 1);
                        result = context.getResources().getIdentifier(name, type, packageName);
                        if (result > 0) {
                            return result;
                        }
                        // When packageName has no match, the same name and type are tried in
                        // packageName + ".build"; this result is returned even if it is 0.
                        result = context.getResources().getIdentifier(name, type, packageName + ".build");
                    }
                } catch (Exception e) {
                    PutiLog.e("Puti RUtils getResource error", e);
                }
            }
        }
        return result;
    }

}
