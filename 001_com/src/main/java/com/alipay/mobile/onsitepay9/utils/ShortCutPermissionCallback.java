/*
 * Completes the permission guide that requestShortCutPermission starts.
 */
package com.alipay.mobile.onsitepay9.utils;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideResult;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;

final class ShortCutPermissionCallback implements PermissionGuideCallback
{
    ShortCutPermissionCallback()
    {
    }

    /**
     * Both arrays are ignored, so the shortcut is installed whatever the guide reports, including
     * a refusal.
     */
    public final void onPermissionGuideResult(PermissionType[] permissionTypes, PermissionGuideResult[] results)
    {
    	BarCodeShortCutHelper.installShortCutWithResources();
    }
}
