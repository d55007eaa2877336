/*
 * Takes the result of presenting a pass and forwards normal results straight to the activity's
 * onPresentResponse. Errors are sent to the business monitor with the error code, message, page
 * and pass id.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum.ErrorCode;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.alipassapp.ui.list.PresentResultListener;

import java.util.HashMap;
import java.util.Map;

final class PresentCallback2 implements PresentResultListener {

	final BasePassListActivity activity;
	final PassListItem passInfo;

	PresentCallback2(BasePassListActivity activity,
			PassListItem passInfo) {
		this.activity = activity;
		this.passInfo = passInfo;
	}

	@Override
	public void onResult(boolean success, String memo, String result,
			String resCode, boolean isCancel) {
		this.activity.onPresentResponse(passInfo, success, memo, result,
				resCode, isCancel);
	}

	@Override
	public void onError(String errCode, String errMsg) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("REASON_CODE", errCode);
		map.put("REASON_MSG", errMsg);
		// PAGE is PRESENT_LIST for the presentable list and LIST for the current list, and it is
		// left out for any other list.
		if (this.activity.isPresentableList()) {
			map.put("PAGE", "PRESENT_LIST");
		} else if (this.activity.isCurrentList()) {
			map.put("PAGE", "LIST");
		}

		map.put("passId", passInfo.passId);
		// The event name string and the ErrorCode constant use the same identifier, and the enum's
		// value supplies the code sent with the event.
		MonitorBizLogHelper.bizLogMonitor(
				"BIZ_ALIPASS_PRESENT_FALIED",
				ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, map);
	}

}
