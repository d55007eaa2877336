/*
 * Reads strings from the resources registered under the chat bundle name, returning an empty
 * string when those resources cannot be found.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatutil;

import android.content.res.Resources;

import com.alipay.mobile.framework.AlipayApplication;

/**Resource utility class
 *
 *
 */
public final class ResourceUtil {

    /**
     * 获取主资源信息
     * @return
     */
    public static Resources getPpChatResources() {
        return AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-ppchat");
    }

    /**
     * Get string by res resId
     * @param resId
     * @return
     */
    public static String getString(int resId) {
        // Missing bundle resources give "" rather than null; an unknown resId still throws from
        // getString.
        String string = "";
        Resources res = getPpChatResources();
        if (res != null) {
            string = res.getString(resId);
        }
        return string;
    }
}
