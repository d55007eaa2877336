package com.alipay.mobile.socialchatsdk.chat.widget;

import com.alipay.mobile.personalbase.model.ShareModel;

/**
 * Receives the shared model, the typed extra text and a share type.
 */
public interface ShareDialog$OnShareButtonClickListener {
	
	void onClick(ShareModel model, String content, int shareType);
	
}
