/*
 * Permission guide callback that installs the desktop shortcut once the guide finishes, ignoring
 * which permissions were asked and what the user chose.
 */
package com.alipay.mobile.onsitepay9.utils;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideResult;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;

final class ShortCutGuideCallback implements PermissionGuideCallback {

    @Override
    public final void onPermissionGuideResult(PermissionType[] types, PermissionGuideResult[] results) {
        ShortCutHelper2.installShortCut();
    }

}
