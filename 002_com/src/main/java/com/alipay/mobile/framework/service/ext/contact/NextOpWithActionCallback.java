package com.alipay.mobile.framework.service.ext.contact;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface NextOpWithActionCallback {
	
	/**
	 * Shared static list. Single calls are synchronized, but iterating it still needs a lock on
	 * the list itself.
	 */
	public final static List activityRefs = Collections.synchronizedList(new ArrayList());
	
	boolean handleNextOperation(final NextOpWithActionCallback$UserOperation how, final Activity activity, final NextOpWithActionCallback$SendNextAction sendNextAction);
}
