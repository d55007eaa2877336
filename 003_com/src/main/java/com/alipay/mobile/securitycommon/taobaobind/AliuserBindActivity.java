/*
 * Shows a binding prompt built from the BindTaobaoRes passed as the "bindToken" extra and reports
 * the user's choice to TaobaoBindService before closing. Code 1002 shows one tip plus a button
 * labelled from btnMemo or a default string. Any other code shows two tips filled from memo and
 * txtMemo. Confirm reports 1 for 1002. The back key and the title back button report -1 for 1002.
 * For any other code, every way out reports 0.
 */
package com.alipay.mobile.securitycommon.taobaobind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobileapp.biz.rpc.taobao.bind.vo.BindTaobaoRes;

public class AliuserBindActivity extends BaseActivity
{

	private APTitleBar titleBar;
	private TextView tipText, tipText1, tipText2;
	private Button confirmButton;
	BindTaobaoRes bindResult;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_bind);
		titleBar = (APTitleBar) findViewById(R.id.titleBar);
		tipText = (TextView) findViewById(R.id.textTip);
		tipText1 = (TextView) findViewById(R.id.textTip1);
		tipText2 = (TextView) findViewById(R.id.textTip2);
		confirmButton = (Button) findViewById(R.id.comfirmSetting);
		// The extra must be present; a missing one makes the resultCode check below throw.
		bindResult = (BindTaobaoRes) getIntent().getSerializableExtra("bindToken");
		if ("1002".equals(bindResult.resultCode))
		{
			tipText.setVisibility(View.VISIBLE);
			// When memo or txtMemo is empty, the layout's own text stays in place.
			if (!TextUtils.isEmpty(bindResult.memo))
			{
				tipText.setText(bindResult.memo);
			}
			if (!TextUtils.isEmpty(bindResult.btnMemo))
			{
				confirmButton.setText(bindResult.btnMemo);
			} else
			{
				confirmButton.setText(getResources().getString(R.string.toBind));
			}
		} else
		{
			tipText1.setVisibility(View.VISIBLE);
			tipText2.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(bindResult.memo))
			{
				tipText1.setText(bindResult.memo);
			}
			if (!TextUtils.isEmpty(bindResult.txtMemo))
			{
				tipText2.setText(bindResult.txtMemo);
			}

		}

		titleBar.getImageBackButton().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				closeWithGrant();
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				TaobaoBindService.getInstance(getApplicationContext()).notifyUserGrant(
						"1002".equals(bindResult.resultCode) ? 1 : 0);
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the back key is consumed, so leaving this way always reports a result instead of
		// simply finishing.
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				closeWithGrant();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 通知授权结果并关闭页面
	 */
	final void closeWithGrant()
	{

		// -1 separates a dismissal from the confirm button's 1, but only for 1002; other codes
		// report 0 either way.
		TaobaoBindService.getInstance(getApplicationContext()).notifyUserGrant(
				"1002".equals(bindResult.resultCode) ? -1 : 0);
		finish();
	}

}
