/*
 * Static helpers around the support-library runtime permission calls. getNeedCheckPermissions
 * narrows a list to the permissions not yet granted, and the two requestPermissions overloads ask
 * the system only for that remainder, making no request at all when nothing is missing. Each call
 * into the permission APIs sits in a try block, so a failure becomes a default answer rather than
 * an exception reaching the caller.
 */
package com.alipay.android.phone.androidannotations.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Private, so the class is used only through its static methods.
     */
    private PermissionUtils() {

    }

    /**
     * 判断还有没有权限没有获取
     * @param permissions 权限列表
     */
    public static String[] getNeedCheckPermissions(Context context, String... permissions) {
        List<String> needCheckPermissionList = new ArrayList<>();
        // Checks one permission at a time and keeps input order, e.g. {CAMERA, LOCATION} with only
        // CAMERA granted yields {LOCATION}.
        for (String permission : permissions) {
            if (!hasSelfPermissions(context, permission)) {
                needCheckPermissionList.add(permission);
            }
        }

        // An empty input or an all-granted input gives a zero-length array, which the request
        // methods treat as nothing to ask for.
        String[] needCheckPermissions = new String[needCheckPermissionList.size()];
        needCheckPermissions = needCheckPermissionList.toArray(needCheckPermissions);

        return needCheckPermissions;
    }

    /**
     * 判断某个权限是否具有权限
     * @return true说明类具有权限 false说明没有权限
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        try {
            // Returns false at the first permission that is not granted; an empty argument list
            // never enters the loop and ends in true.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } catch (Exception e) {
            //如果没有app版本大于6.0 肯定是拥有权限的，只有版本大于6.0的才会有权限相关，并且才会有异常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return false;
            }
        }

        // Reached when every permission is granted, when none were passed, or when an exception
        // was caught below Android 6.0.
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        String[] needCheckPermissions = getNeedCheckPermissions(activity, permissions);
        // When everything is already granted no request is made, so no permission result callback
        // follows and the caller must handle that case itself.
        if (needCheckPermissions.length > 0) {
            try {
                ActivityCompat.requestPermissions(activity, needCheckPermissions, requestCode);
            } catch (Exception e) {
            }
        }
    }

    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        // The grant check uses the host activity, but the request goes through the fragment so the
        // result is delivered to the fragment.
        String[] needCheckPermissions = getNeedCheckPermissions(fragment.getActivity(), permissions);
        if (needCheckPermissions.length > 0) {
            try {
                fragment.requestPermissions(needCheckPermissions, requestCode);
            } catch (Exception e) {
            }
        }
    }

    /**
     * True as soon as any permission needs a rationale; false for none, for an empty list, or when
     * the call throws.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        try {
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static boolean shouldShowRequestPermissionRationale(Fragment fragment, String... permissions) {
        try {
            for (String permission : permissions) {
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * 确认权限是否准许
     */
    public static boolean verifyPermissions(int... grantResults) {
        // An empty grantResults array skips the loop and counts as granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
