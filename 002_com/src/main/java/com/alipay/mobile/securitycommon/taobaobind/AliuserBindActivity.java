/*
 * Shows the result of a Taobao binding request, passed in the intent as a BindTaobaoRes under
 * "bindToken", and reports the user's choice to TaobaoBindService. Result code "1002" shows one
 * tip with a bind button; any other code shows two tips. Confirming reports 1 for "1002" and 0
 * otherwise, while back, by key or title bar, reports -1 for "1002" and 0 otherwise; each path
 * then finishes the activity.
 */
package com.alipay.mobile.securitycommon.taobaobind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobileapp.biz.rpc.taobao.bind.vo.BindTaobaoRes;

public class AliuserBindActivity extends BaseActivity {

	private AUTitleBar titleBar;

	private Button confirmButton;

	private TextView textTip;

	private TextView textTip1;

	private TextView textTip2;

	BindTaobaoRes bindRes;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_account_bind);
		titleBar = (AUTitleBar) findViewById(R.id.titleBar);
		textTip = (TextView) findViewById(R.id.textTip);
		textTip1 = (TextView) findViewById(R.id.textTip1);
		textTip2 = (TextView) findViewById(R.id.textTip2);
		confirmButton = (Button) findViewById(R.id.comfirmSetting);

		// A failed cast or read is only logged, leaving bindRes null for the check below.
		try {
			bindRes = (BindTaobaoRes)getIntent().getSerializableExtra("bindToken");
		} catch(Throwable e) {
			LoggerFactory.getTraceLogger().warn("AliuserBindActivity", e);
		}

		// With no result the activity reports -9999 to monitoring and closes before any listener
		// is attached, so the handlers below can rely on bindRes being non-null.
		if (bindRes == null) {
			toast(getString(R.string.system_error_try_later), 0);

			LoggerFactory.getMonitorLogger().mtBizReport("BIZ_BIND_TAOBAO",
					"BIND_TAOBAO_EXC", "-9999", null);
			finish();
			return;
		}

		if ("1002".equals(bindRes.resultCode)) {
			textTip.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(bindRes.memo)) {
				textTip.setText(bindRes.memo);
			}
			// An empty button text falls back to the toBind string, while an empty memo keeps the
			// layout's text.
			if (!TextUtils.isEmpty(bindRes.btnMemo)) {
				confirmButton.setText(bindRes.btnMemo);
			}else{
				confirmButton.setText(getResources().getString(R.string.toBind));
			}
		} else {
			textTip1.setVisibility(View.VISIBLE);
			textTip2.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(bindRes.memo)) {
				textTip1.setText(bindRes.memo);
			}
			if (!TextUtils.isEmpty(bindRes.txtMemo)) {
				textTip2.setText(bindRes.txtMemo);
			}
		}
		titleBar.getBackButton().setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				notifyUserGrantAndFinish();
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				comfirmSetting();
			}
		});
	}

	private void comfirmSetting(){
		TaobaoBindService.getInstance(getApplicationContext()).notifyUserGrant(
				"1002".equals(bindRes.resultCode) ? 1 : 0);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so the grant result is reported before finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			notifyUserGrantAndFinish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	  final void notifyUserGrantAndFinish()
	  {
	    TaobaoBindService.getInstance(getApplicationContext()).notifyUserGrant(
	      "1002".equals(this.bindRes.resultCode) ? 
	      		-1 :  
	        	0);
	    finish();
	  }
}
