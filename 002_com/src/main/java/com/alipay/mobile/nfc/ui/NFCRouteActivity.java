/*
 * Routes an incoming NFC tag to the business processor that handles its card type. onCreate sets
 * up the layout and title bar, then passes the launching intent to onNewIntent. onNewIntent reads
 * the "nfcparam" bundle and asks the processor manager first for the card type and then for a
 * processor for that type. It hands the type and bundle to that processor and then finishes. If no
 * processor is returned, the activity stays open. The back button and back key share one exit path
 * that depends on the micro-application context.
 */
package com.alipay.mobile.nfc.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.nativecrash.NativeCrashHandlerApi;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.nfc.R;
import com.alipay.mobile.nfc.biz.processor.NFCBizProcessor;
import com.alipay.mobile.nfc.biz.processor.NFCBizProcessorManager;
import com.alipay.mobile.nfc.info.NfcType;
import com.alipay.mobile.nfc.strategy.NfcStrategy;

/**
 * NFCRouteActivity, route Activity that hands an NFC tag to its business processor.
 */
public class NFCRouteActivity extends BaseFragmentActivity {

	private static String TAG = "NFC/Route";
	NfcType nfcType;

	NFCBizProcessor proc;

	private Bundle mParam;

	private AlertDialog uploadDialog;

	/**
	 * cancle UploadDialog;
	 */
	private void cancleUploadDialog() {
		if (uploadDialog != null)
			uploadDialog.dismiss();
	}

	private void finishWithCheck() {
		// Both branches call finish(); the lookup of app "20000001" only changes which trace
		// message is logged.
		if (mMicroApplicationContext != null && mMicroApplicationContext.findAppById("20000001") != null) {
			LoggerFactory.getTraceLogger().debug(TAG, "finishWithCheck - inside");
			finish();//inside app start;
		} else {
			LoggerFactory.getTraceLogger().debug(TAG, "finishWithCheck - outside");
			finish();
		}
	}

	/**
	 * create title bar
	 */
	private void initTitleBar() {
		APTitleBar titlebar = (APTitleBar) findViewById(R.id.titleBar);

		titlebar.getBackButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackKeyDown();
			}
		});
	}

	/**
	 * There are three outcomes: finish when app "20000001" is found, exit the micro-application
	 * context when it is not, or kill the whole process when there is no context at all.
	 */
	final void onBackKeyDown() {
		if (mMicroApplicationContext != null) {
			if (mMicroApplicationContext.findAppById("20000001") != null) {
				finish();
			} else {
				mMicroApplicationContext.exit();
			}
		} else {
			// Tell the native crash handler about the exit before killing the process, so the kill
			// is not recorded as a crash; System.exit(10) runs only if killProcess returns.
			NativeCrashHandlerApi.onExit();
			Process.killProcess(Process.myPid());
			System.exit(10);
		}
	}

	private void showUploadDialog() {
		// The dialog appears only when the strategy enables business jumps; otherwise this call
		// does nothing.
		boolean businessJumpEnable = NfcStrategy.businessJumpEnable();
		if (businessJumpEnable) {
			// Built once and reused on later calls; both buttons only dismiss it.
			if (uploadDialog == null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("该卡暂时无法识别，是否愿意上报卡类型信息，以支持我们后续优化?").setCancelable(false)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								cancleUploadDialog();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								cancleUploadDialog();
							}
						});
				uploadDialog = builder.create();
			}
			uploadDialog.show();
		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LoggerFactory.getTraceLogger().info(TAG, "onCreate - create nfc activity");
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fragment_start_up);
		initTitleBar();
		// process intent start up;
		onNewIntent(getIntent());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LoggerFactory.getTraceLogger().info(TAG, "onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// The key is still passed to super afterwards, so the default back handling also
				// runs.
				onBackKeyDown();
				break;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LoggerFactory.getTraceLogger().info(TAG, "onNewIntent: " + intent);
		// Resets the application's prevent flag for every new intent before the tag is handled.
		mApp.setIsPrevent(false);
		mParam = intent.getBundleExtra("nfcparam");

		nfcType = NFCBizProcessorManager.getInstance().loadNfcType(mParam);

		proc = NFCBizProcessorManager.getInstance().loadBizProcessor(nfcType);

		// A null processor leaves the activity open on the start-up layout without finishing.
		if (proc != null) {
			proc.setNfcType(nfcType);
			proc.onNewTag(mParam);
			finishWithCheck();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LoggerFactory.getTraceLogger().info(TAG, "onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LoggerFactory.getTraceLogger().info(TAG, "onResume");
	}

	@Override
	protected void onStart() {
		super.onStart();
		LoggerFactory.getTraceLogger().info(TAG, "onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		LoggerFactory.getTraceLogger().info(TAG, "onStop");
	}
}
