package com.alipay.mobile.framework.service.ext.contact;

import android.app.Activity;

/**
 * Share hook taking an Activity, app id and topic id; returns a boolean.
 */
public interface ShareHandler{
	boolean share(Activity activity, String appId, String topicId);
}
