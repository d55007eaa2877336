/*
 * Contract that a rich-message card uses to reach its host: building an action from type and
 * parameters, filling share info, and reading an action callback.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import com.alipay.mobile.pubsvc.db.data.PublicShareInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

public interface RichMsgHost {

	String buildAction(String actionType, String actionParam, String schemaParam);

	void fillShareInfo(ExtendedChatMessage message, String title, PublicShareInfo shareInfo);

	ActionCallback getConfig();

}
