/*
 * Turns components of the running app on or off through the PackageManager. It can act on one
 * component, on an array, or on every activity in the app that handles a given URI scheme. Each
 * single-component call changes the state only when needed and passes DONT_KILL_APP. It swallows
 * any failure, so callers get neither a result nor an error.
 */
package android.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class ComponentUtils {
    private static final String TAG = "ComponentUtils";

    /**
     * Takes a class name that ComponentName pairs with this context's package.
     */
    public static void setComponentDisable(Context context, String componentClazz) {
        if (context != null && !TextUtils.isEmpty(componentClazz)) {
            try {
                PackageManager pm = context.getPackageManager();
                ComponentName componentName = new ComponentName(context, componentClazz);
                // 2 is COMPONENT_ENABLED_STATE_DISABLED and the flag 1 is DONT_KILL_APP; an
                // already-disabled component is left alone.
                if (pm.getComponentEnabledSetting(componentName) != 2) {
                    pm.setComponentEnabledSetting(componentName, 2, 1);
                }
                int enabledSetting = pm.getComponentEnabledSetting(componentName);
                String className = componentName.getClassName();
                StringBuilder sb = new StringBuilder();
                sb.append(className);
                sb.append(" = ");
                sb.append(enabledSetting);
            } catch (Exception e) {
            }
        }
    }

    public static void setComponentEnable(Context context, String componentClazz) {
        if (context != null && !TextUtils.isEmpty(componentClazz)) {
            try {
                PackageManager pm = context.getPackageManager();
                ComponentName componentName = new ComponentName(context, componentClazz);
                // Only an explicitly disabled component is set to 1,
                // COMPONENT_ENABLED_STATE_ENABLED; one in the default state, or disabled by the
                // user, is not touched.
                if (pm.getComponentEnabledSetting(componentName) == 2) {
                    pm.setComponentEnabledSetting(componentName, 1, 1);
                }
                int enabledSetting = pm.getComponentEnabledSetting(componentName);
                String className = componentName.getClassName();
                StringBuilder sb = new StringBuilder();
                sb.append(className);
                sb.append(" = ");
                sb.append(enabledSetting);
            } catch (Exception e) {
            }
        }
    }

    public static void setSchemeDisable(Context context, String schemeName) {
        if (context != null && !TextUtils.isEmpty(schemeName)) {
            // A scheme name such as "foo" becomes the data URI "foo:", and setPackage limits the
            // query to this app's own activities.
            Intent schemeIntent = new Intent("android.intent.action.VIEW", Uri.parse(schemeName + ":"));
            schemeIntent.setPackage(context.getPackageName());
            List resolveInfos = context.getPackageManager().queryIntentActivities(schemeIntent, 32);
            // Each matching activity is disabled in turn; an empty result list changes nothing.
            for (int idx = 0; idx < resolveInfos.size(); idx++) {
                setComponentDisable(context, ((ResolveInfo) resolveInfos.get(idx)).activityInfo.name);
            }
        }
    }

    public static void setSchemeEnable(Context context, String schemeName) {
        if (context != null && !TextUtils.isEmpty(schemeName)) {
            Intent schemeIntent = new Intent("android.intent.action.VIEW", Uri.parse(schemeName + ":"));
            schemeIntent.setPackage(context.getPackageName());
            // GET_DISABLED_COMPONENTS is needed because activities turned off by setSchemeDisable
            // are otherwise left out of the results and could never be turned back on here.
            List resolveInfos = context.getPackageManager().queryIntentActivities(schemeIntent,
                    32 | PackageManager.GET_DISABLED_COMPONENTS);
            for (int idx = 0; idx < resolveInfos.size(); idx++) {
                setComponentEnable(context, ((ResolveInfo) resolveInfos.get(idx)).activityInfo.name);
            }
        }
    }

    /**
     * Null or empty entries are skipped by setComponentDisable's own check, so the array may
     * contain gaps.
     */
    public static void setComponentArrayDisable(Context context, String[] componentArrayClazz) {
        if (context != null && componentArrayClazz != null) {
            for (int i = 0; i < componentArrayClazz.length; i++) {
                setComponentDisable(context, componentArrayClazz[i]);
            }
        }
    }

    /**
     * Applies setComponentEnable to each entry, so only entries that are currently disabled change
     * state.
     */
    public static void setComponentArrayEnable(Context context, String[] componentArrayClazz) {
        if (context != null && componentArrayClazz != null) {
            for (int i = 0; i < componentArrayClazz.length; i++) {
                setComponentEnable(context, componentArrayClazz[i]);
            }
        }
    }
}
