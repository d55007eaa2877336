/*
 * Decides whether a share-result toast is shown: it defaults to true unless the content's extra
 * info carries a needShowToast flag.
 */
package com.alipay.android.shareassist.utils;

import com.alipay.mobile.common.share.ShareContent;

public class ShareIsNeedToast {
    public static boolean needShowToast(ShareContent shareContent) {
        Boolean needToast = true;
        if (shareContent == null || shareContent.getExtraInfo() == null) {
            return needToast.booleanValue();
        }
        Object obj = shareContent.getExtraInfo().get("needShowToast");
        if (obj != null) {
            // The stored value must be a Boolean, because any other type throws ClassCastException
            // here.
            return ((Boolean) obj).booleanValue();
        }
        return needToast.booleanValue();
    }
}
