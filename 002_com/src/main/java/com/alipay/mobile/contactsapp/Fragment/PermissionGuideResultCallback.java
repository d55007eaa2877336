/*
 * Receives the outcome of the contacts permission guide shown from the mobile contacts page and
 * only logs it; nothing on the page changes.
 */
package com.alipay.mobile.contactsapp.Fragment;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideResult;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.common.logging.api.LoggerFactory;

class PermissionGuideResultCallback implements PermissionGuideCallback {
    private final MobileContactPage page;

    PermissionGuideResultCallback(MobileContactPage page) {
        this.page = page;
    }

    @Override
    public void onPermissionGuideResult(PermissionType[] permissionTypes, PermissionGuideResult[] permissionGuideResults) {
        // 权限弹窗结果
        if (null != permissionGuideResults && permissionGuideResults.length > 0) {
            // Only the first result is logged, and only when the array is non-null and non-empty.
            // The permission types argument is not read.
            PermissionGuideResult permissionGuideResult = permissionGuideResults[0];
            LoggerFactory.getTraceLogger().info("SocialSdk_PersonalBase", "通讯录权限引导弹窗结果" + permissionGuideResult);
        }

    }
}
