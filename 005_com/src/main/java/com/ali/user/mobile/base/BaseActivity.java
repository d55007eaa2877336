package com.ali.user.mobile.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ali.user.mobile.AliUserInit;
import com.ali.user.mobile.base.helper.ActivityUIHelper;
import com.ali.user.mobile.login.LoginActivityCollections;
import com.alipay.mobile.commonui.widget.APNormalPopDialog;

/**
 * <bA>说明：</bA>
 * <p>
 * 基类Activity
 */
public abstract class BaseActivity extends AdaptorActivity {
	/**
	 * Set only in onDestroy, after super.onDestroy has run.
	 */
	protected boolean mIsDestroy = false;

	private ActivityUIHelper uiHelper;

	private View pendingView;

	/**
	 * Set when the keyboard is requested before the window has focus. It is cleared only inside
	 * the posted runnable.
	 */
	boolean pendingInputPanel;

	private boolean windowFocused;

	private void postShowInputMethod(final View view) {
		getWindow().getDecorView().post(new Runnable() {

			@Override
			public void run() {
				view.requestFocus();
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(view, 0);
				pendingInputPanel = false;
			}
		});
	}

	@Override
	public void alert(String title, String message, String positiveText,
			DialogInterface.OnClickListener positiveListener,
			String negativeText,
			DialogInterface.OnClickListener negativeListener) {
		uiHelper.alert(title, message, positiveText, positiveListener,
				negativeText, negativeListener);
	}

	public void alertPop(String title, String message, String detail,
			String positiveText,
			APNormalPopDialog.OnClickPositiveListener positiveListener,
			String negativeText,
			APNormalPopDialog.OnClickNegativeListener negativeListener) {
		uiHelper.alertPop(title, message, detail, positiveText,
				positiveListener, negativeText, negativeListener);
	}

	/**
	 * <bA>说明：关闭软键盘</bA>
	 * <li>@param view - 需要隐藏键盘的控件</li>
	 */
	public void closeInputMethod(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public void dismissProgress() {
		uiHelper.dismissProgress();
	}

	@Override
	public void finish() {
		uiHelper.finish();
		super.finish();
	}

	public boolean isActivityDestroy() {
		return mIsDestroy;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uiHelper = new ActivityUIHelper(this);
		AliUserInit.init(getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mIsDestroy = true;
		uiHelper.finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		LoginActivityCollections.getInstance().recordActivity(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		windowFocused = hasFocus;
		if (hasFocus && pendingInputPanel) {
			postShowInputMethod(pendingView);
		}
	}

	protected void showInputMethodPannel(View view) {
		if (windowFocused) {
			postShowInputMethod(view);
		} else {
			pendingInputPanel = true;
			pendingView = view;
		}
	}

	public void showProgress(String message) {
		uiHelper.showProgress(message);
	}

	@Override
	public void toast(String message, int duration) {
		uiHelper.toast(message, duration);
	}

}
