/*
 * Turns a resource id into readable text made of the type name, a slash and the entry name, such
 * as "id/button".
 */
package com.lorrezo.android.asyncdisplay.compat;

import android.content.Context;
import android.content.res.Resources;

public class ViewDebugCompat {
    public static Object resolveId(Context context, int id) {
        Object result;
        final Resources r = context.getResources();
        // A negative id gives "NO_ID". An id the resources cannot resolve gives its hex form under
        // "id/" whatever its type, so 255 gives "id/0xff".
        if (id >= 0) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(r.getResourceTypeName(id));
                sb.append('/');
                sb.append(r.getResourceEntryName(id));
                result = sb.toString();
            } catch (Resources.NotFoundException e) {
                result = "id/0x" + Integer.toHexString(id);
            }
        } else {
            result = "NO_ID";
        }
        return result;
    }
}
