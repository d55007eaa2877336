/*
 * Chooses runtime permissions by both the device API level and the app's targetSdkVersion, so the
 * newer choice applies only when both reach the level.
 */
package com.alipay.mobile.scansdk.monitor;

import android.Manifest;
import android.content.Context;
import android.os.Build;

public class PermissionUtils {

    /**
     * 针对当前的targetSdkVersion判断当前的系统版本符合targetSdkVersion的要求
     * @param context  上下文环境 为空时返回false
     * @param targetSdkVersion 指定的sdk版本
     * @return true/false
     */
    public static boolean isTargetSdkAtLeast(Context context, int targetSdkVersion) {
        if (context == null) {
            return false;
        }
        // Both must reach the threshold. A device on API 34 running an app that targets 31 returns
        // false, so getReadImagePermission still asks for READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= targetSdkVersion &&
                context.getApplicationInfo().targetSdkVersion >= targetSdkVersion) {
            return true;
        }
        return false;
    }

    /***
     * Android 13版本获取图片的权限变化了-----
     * 系统版本与targetSdkVersion均为API33+时 获取相册权限 采取 READ_MEDIA_IMAGES
     * 其他版本还是采取READ_EXTERNAL_STORAGE
     * @return  图片需要的权限
     */
    public static String getReadImagePermission(Context context) {
        if (isTargetSdkAtLeast(context, 33)) {
            return Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
    }
}
