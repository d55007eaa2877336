/*
 * A Runnable, posted by disappearAction, that sets the given component to GONE when it runs.
 */
package com.alipay.mobile.framework.service.ext.openplatform.ui;

import android.view.View;

final class AddToHomeHideTask implements Runnable {
	final AddToHomeComponent component;
	
	AddToHomeHideTask(AddToHomeComponent paramAddtoCategoryView) {
		component = paramAddtoCategoryView;
	}
	
	public final void run() {
		component.setVisibility(View.GONE);
	}
	
}
