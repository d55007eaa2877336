package com.alipay.mobile.socialchatsdk.chat.widget;

import com.alipay.mobile.personalbase.model.ShareModel;

/**
 * Same as the share button listener, with an added boolean flag.
 */
public interface ShareDialog$OnCombinedShareClickListener {
	
	void onClick(ShareModel model, String content, int shareType, boolean flag);
	
}
