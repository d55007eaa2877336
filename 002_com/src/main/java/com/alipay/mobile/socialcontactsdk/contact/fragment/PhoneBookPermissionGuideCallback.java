/*
 * Receives the result of the contacts permission guide and only logs it; the fragment is neither
 * changed nor told to reload.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideResult;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PhoneBookPermissionGuideCallback implements PermissionGuideCallback {
    final PhoneBookSingleFragment outerFragment;

    PhoneBookPermissionGuideCallback(PhoneBookSingleFragment phoneBookSingleFragment) {
        this.outerFragment = phoneBookSingleFragment;
    }

    public final void onPermissionGuideResult(PermissionType[] permissionTypes, PermissionGuideResult[] result) {
        // Only the first result is logged, and nothing is logged for a null or empty array; the
        // permission types are not read.
        if (result != null && result.length > 0) {
            LoggerFactory.getTraceLogger().info("SocialSdk_Sdk", "通讯录权限引导弹窗结果" + result[0]);
        }
    }
}
