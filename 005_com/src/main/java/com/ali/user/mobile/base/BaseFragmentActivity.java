/*
 * Base fragment activity that passes dialogs, progress boxes and toasts to an ActivityUIHelper
 * created in onCreate, registers itself with LoginActivityCollections on every start, and records
 * when it has been destroyed. Soft-keyboard requests depend on window focus: showInputMethodPannel
 * posts the request at once if the window has focus, and otherwise stores the view so that
 * onWindowFocusChanged posts it later. The delegating methods need onCreate to have run first,
 * because uiHelper is null until then.
 */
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
 * 基类FragmentActivity
 */
public abstract class BaseFragmentActivity extends AdaptorFragmentActivity {
	/**
	 * Set only after super.onDestroy returns, and read through isActivityDestroy.
	 */
	protected boolean mIsDestroy = false;
	
	private ActivityUIHelper uiHelper;

	/**
	 * Only the most recent view is kept; an earlier pending request is overwritten.
	 */
	private View pendingView;
	
	/**
	 * This flag is cleared inside the posted runnable, not when the request is posted, so a second
	 * gain of focus before the runnable runs posts the request again.
	 */
	boolean pendingInputPanel;

	private boolean windowFocused;

	/**
	 * <bA>说明：显示软键盘</bA>
	 * <li>@param view-当时编辑的view</li>
	 */
	private void postShowInputMethod(final View view) {

		// post() queues the runnable on the UI thread, so focus and the keyboard request run after
		// the messages already waiting.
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

	/**
	 * <ul>
	 * <bA>说明：系统弹窗</bA>
	 * <li>@param title - 提示标题</li>
	 * <li>@param message - 提示主要信息</li>
	 * <li>@param positiveText - 积极按钮文案</li>
	 * <li>@param positiveListener - 积极按钮事件</li>
	 * <li>@param negativeText - 消极按钮文案</li>
	 * <li>@param negativeListener - 消极按钮事件</li>
	 * </ul>
	 * 
	 */
	@Override
	public void alert(String title, String message, String positiveText,
			DialogInterface.OnClickListener positiveListener,
			String negativeText,
			DialogInterface.OnClickListener negativeListener) {
		uiHelper.alert(title, message, positiveText, positiveListener,
				negativeText, negativeListener);
	}

	/**
	 * <bA>说明：POP弹窗</bA>
	 * <li>@param title - 提示标题</li>
	 * <li>@param message - 提示主要信息</li>
	 * <li>@param detail - 详细说明文案</li>
	 * <li>@param positiveText - 积极按钮文案</li>
	 * <li>@param positiveListener - 积极按钮事件</li>
	 * <li>@param negativeText - 消极按钮文案</li>
	 * <li>@param negativeListener - 消极按钮事件</li>
	 */
	public void alertPop(String title, String message, String detail,
			String positiveText,
			APNormalPopDialog.OnClickPositiveListener positiveListener,
			String negativeText,
			APNormalPopDialog.OnClickNegativeListener negativeListener) {
		uiHelper.alertPop(title, message, detail, positiveText,
				positiveListener, negativeText, negativeListener);
	}

	/**
	 * <bA>说明：关闭等待框</bA>
	 */
	public void dismissProgress() {
		uiHelper.dismissProgress();
	}

	/**
	 * <bA>说明：关闭界面</bA>
	 */
	@Override
	public void finish() {
		// The helper is finished here and again in onDestroy, so its finish must tolerate being
		// called twice.
		uiHelper.finish();
		super.finish();
	}

	public boolean isActivityDestroy() {
		return mIsDestroy;
	}

	/**
	 * <bA>说明：创建时进行的初始化</bA>
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uiHelper = new ActivityUIHelper(this);
		// Receives the application context rather than the activity, and runs on every creation of
		// each subclass.
		AliUserInit.init(getApplicationContext());
	}

	/**
	 * <bA>说明：销毁时进行的操作</bA>
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mIsDestroy = true;
		uiHelper.finish();
	}

	/**
	 * <bA>说明：启动时记录当前界面</bA>
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every onStart, so an activity coming back from the background is recorded again.
		LoginActivityCollections.getInstance().recordActivity(this);
	}

	/**
	 * <bA>说明：窗口焦点改变后的动作</bA>
	 * <li>@param hasFocus - 窗口是否获得焦点</li>
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		windowFocused = hasFocus;
		// Trace: showInputMethodPannel(v) while unfocused sets pendingInputPanel to true and
		// pendingView to v; this call with true then posts the request for v.
		if (hasFocus && pendingInputPanel) {
			postShowInputMethod(pendingView);
		}

	}

	/**
	 * <bA>说明：显示软键盘，窗口未获得焦点时延后显示</bA>
	 * <li>@param view - 当前正在编辑的view</li>
	 */
	protected void showInputMethodPannel(View view) {
		// windowFocused starts as false, so calls made before the first focus event are always
		// deferred.
		if (windowFocused) {
			postShowInputMethod(view);
		} else {
			pendingInputPanel = true;
			pendingView = view;
		}
	}

	/**
	 * <bA>说明：展示等待框</bA>
	 */
	public void showProgress(String message) {
		uiHelper.showProgress(message);
	}

	@Override
	public void toast(String message, int duration) {
		uiHelper.toast(message, duration);		
	}

}
