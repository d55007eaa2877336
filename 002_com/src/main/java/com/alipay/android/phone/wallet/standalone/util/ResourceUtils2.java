/*
 * Looks up the app's resources by name instead of by generated ID. Each method resolves the name
 * against the app's own package with Resources.getIdentifier.
 */
package com.alipay.android.phone.wallet.standalone.util;

import android.content.Context;
import android.view.View;

public final class ResourceUtils2 {
    
    public static int getDrawableId(Context context, String str) {
        // Returns 0 when no resource of that type and name exists.
        return context.getResources().getIdentifier(str, "drawable", context.getPackageName());
    }
    
    public static View findViewByName(View view, Context context, String str) {
        return view.findViewById(context.getResources().getIdentifier(str, "id", context.getPackageName()));
    }
    
    public static int getDimenId(Context context, String str) {
        return context.getResources().getIdentifier(str, "dimen", context.getPackageName());
    }
    
    public static int getStringId(Context context, String str) {
        return context.getResources().getIdentifier(str, "string", context.getPackageName());
    }
    
    public static int getLayoutId(Context context, String str) {
        return context.getResources().getIdentifier(str, "layout", context.getPackageName());
    }
    
    public static String getString2(Context context, String str) {
        // An unknown name gives ID 0, and getString then throws Resources.NotFoundException.
        return context.getResources().getString(getStringId(context, str));
    }
}
