/*
 * Reads the optional "needShowToast" flag from a share's extra info. It returns true when the
 * content, its extra map or that entry is missing.
 */
package com.alipay.android.shareassist.utils;

import com.alipay.mobile.common.share.ShareContent;

public class ShareIsNeedToast {

	public static boolean isNeedToast(ShareContent shareContent){
		
		boolean isNeedToast = true;
		
		if(shareContent != null && shareContent.getExtraInfo()  != null){
			Object isNeedToastTmp = shareContent.getExtraInfo().get("needShowToast");
		
			if(isNeedToastTmp != null){
				isNeedToast = (Boolean)isNeedToastTmp;
			}
		}
		
		return isNeedToast;
	}
}
