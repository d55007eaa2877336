/*
 * Each time it runs, builds a fixed action named "/setting/deduct" from a JSON literal with no
 * parameters and dispatches it through the deduct page.
 */
package com.alipay.android.app.settings.view;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONObject;

final class DeductActionRunnable implements Runnable{

	final FlybirdLocalViewDeductPage deductPage;

	DeductActionRunnable(FlybirdLocalViewDeductPage page) {
		this.deductPage = page;
	}

	public void run() {
		JSONObject jsonobject = new JSONObject("{\"action\":{\"name\":\"/setting/deduct\"}}");
		FlybirdActionType deductActionType = new FlybirdActionType();
		deductActionType.parse(jsonobject);
		deductPage.dispatchAction(deductActionType);
	}
}
