/*
 * Reads the "bizData" extra as a JSON array of operation codes and acts on the first entry whose
 * type it recognizes. A missing intent, missing extra, malformed JSON or empty array finishes the
 * activity at once. The app and webview types hand the uri to the scheme service or the H5 service
 * and then finish. The web type leaves the activity open behind a confirmation dialog whose
 * buttons decide whether the browser opens.
 */
package com.alipay.mobile.mob.components.operation;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.phone.scancode.model.OperationCode;
import com.alipay.phone.scancode.c.ScanStringRes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles scanned operation codes: opens an app scheme, an H5 page or, after
 * confirmation, the browser.
 */
public class OperationCodeActivity extends BaseActivity {

	private OperationCode[] operationCodes = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		} else {
			String bizData = intent.getStringExtra("bizData");
			if (bizData == null) {
				finish();
				return;
			}

			try {
				// Each element must be an object with type, uri, desp and sort strings; a single
				// missing key throws JSONException and the whole activity finishes.
				JSONArray codeArray = new JSONArray(bizData);
				int num = codeArray.length();
				if (num > 0) {
					JSONObject[] codeObjs = new JSONObject[num];
					operationCodes = new OperationCode[num];
					for (int i = 0; i < num; i++) {
						codeObjs[i] = codeArray.getJSONObject(i);
						operationCodes[i] = new OperationCode();
						operationCodes[i].type = codeObjs[i].getString("type");
						operationCodes[i].uri = codeObjs[i].getString("uri");
						operationCodes[i].desp = codeObjs[i].getString("desp");
						operationCodes[i].sort = codeObjs[i].getString("sort");
					}
				}
			} catch (JSONException e) {
				Logger.e("OperationCodeActivity", "processOperationCode", e);
				finish();
				return;
			}

			// Still null when the array was empty, for example "[]".
			if (operationCodes == null) {
				finish();
				return;
			}

			// Type matching ignores case, and entries of other types are skipped: for
			// [{"type":"x",...},{"type":"WEB",...}] the first is passed over and the second shows
			// the dialog.
			for (int i = 0; i < operationCodes.length; i++) {
				if (operationCodes[i].type.equalsIgnoreCase("app")) {
					String url = operationCodes[i].uri;
					SchemeService schemeService = (SchemeService) AlipayApplication.getInstance()
							.getMicroApplicationContext()
							.findServiceByInterface(SchemeService.class
									.getName());
					schemeService.process(Uri.parse(url));
					finish();
					return;
				} else if (operationCodes[i].type.equalsIgnoreCase("webview")) {
					String url = operationCodes[i].uri;
					H5Service h5service = (H5Service) AlipayApplication.getInstance()
							.getMicroApplicationContext()
							.getExtServiceByInterface(H5Service.class.getName());
					// Without an H5 service the page is not opened, but the activity still
					// finishes.
					if (h5service != null) {
						H5Bundle bundle = new H5Bundle();
						Bundle params = new Bundle();
						params.putString("url", url);
						params.putString("bizScenario", "scanApp");
						params.putString("showTitleBar", "YES");
						params.putString("showLoading", "YES");
						params.putString("showToolBar", "YES");
						bundle.setParams(params);
						h5service.startPage(mApp, bundle);
					}

					finish();
					return;

				} else if (operationCodes[i].type.equalsIgnoreCase("web")) {
					String url = operationCodes[i].uri;
					// Not cancelable, so back cannot dismiss it; one of its two buttons must be
					// pressed, and each of them finishes the activity.
					new AlertDialog.Builder(this)
							.setCancelable(false)
							.setTitle(ScanStringRes.dialog_title)
							.setMessage(
									getString(ScanStringRes.browser_message_prefix)
											+ url)
							.setPositiveButton(
									ScanStringRes.browser_dialog_ok,
									new OpenBrowserClickListener(this, url))
							.setNegativeButton(ScanStringRes.dialog_cancel,
									new DismissClickListener(this)).show();
					return;
				}
			}
			// Reached when no entry has a recognized type.
			finish();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
