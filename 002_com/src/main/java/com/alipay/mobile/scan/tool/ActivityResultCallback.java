/*
 * Turns a routed result URL into the activity's RESULT_OK intent tagged with its current
 * resultType, reports it and closes the activity.
 */
package com.alipay.mobile.scan.tool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

final class ActivityResultCallback implements ResultCallback{

	final ToolsCaptureActivity activity;
	
	ActivityResultCallback(ToolsCaptureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(String url) {
		Intent result = new Intent();
        result.putExtra("MaType", activity.resultType);
		// A null URL becomes "", so Uri.parse always receives a string.
		if (url == null) {
			url = "";
		}		
		result.setData(Uri.parse(url));
		activity.setResult(Activity.RESULT_OK, result);
		// send the result to the scan service
		activity.sendScanResult(true, result);
		activity.finish();
	}

}
