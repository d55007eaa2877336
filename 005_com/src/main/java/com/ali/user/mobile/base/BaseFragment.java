package com.ali.user.mobile.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ali.user.mobile.base.helper.ActivityUIHelper;
import com.alipay.mobile.commonui.widget.APNormalPopDialog;

/**
 * <bA>说明：</bA>
 * <p>
 * 基类Fragment
 */
public class BaseFragment extends Fragment {

	/**
	 * Null until onAttach. The alert, toast, progress and onDestroy calls all depend on it being
	 * set.
	 */
	private ActivityUIHelper uiHelper;

	protected Activity mAttatachedAtcitity;

	/**
	 * <ul>
	 * <bA>说明：系统弹窗</bA>
	 * <li>@param title - 标题</li>
	 * <li>@param message - 提示信息</li>
	 * <li>@param positiveText 积极按钮文案</li>
	 * <li>@param positiveListener -点击积极按钮监听事件</li>
	 * <li>@param negativeText 消极按钮文案</li>
	 * <li>@param negativeListener -点击消极按钮监听事件.</li>
	 * </ul>
	 */
	public void alert(String title, String message, String positiveText,
			DialogInterface.OnClickListener positiveListener,
			String negativeText,
			DialogInterface.OnClickListener negativeListener) {
		uiHelper.alert(title, message, positiveText, positiveListener,
				negativeText, negativeListener);
	}

	/**
	 * <bA>说明：POP弹窗</bA>
	 * <li>@param title - 标题</li>
	 * <li>@param message - 提示信息</li>
	 * <li>@param detail - 提示详情</li>
	 * <li>@param positiveText 积极按钮文案</li>
	 * <li>@param positiveListener -点击积极按钮监听事件</li>
	 * <li>@param negativeText 消极按钮文案</li>
	 * <li>@param negativeListener -点击消极按钮监听事件.</li>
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
	 * <bA>说明：拨打电话</bA>
	 * <li>@param phoneNumber - 号码</li>
	 */
	public void callPhoneNum(String phoneNumber) {
		// trim() is used only for the emptiness check; the untrimmed number goes into the tel:
		// URI. A null number throws. ACTION_CALL dials without a confirmation screen.
		if (phoneNumber.trim().length() != 0) {
			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ phoneNumber)));
		}
	}

	/**
	 * <bA>说明：关闭软键盘</bA>
	 * <li>@param view - 需要隐藏键盘的控件</li>
	 */
	public void closeInputMethod(View view) {
		// "input_method" is the value of Context.INPUT_METHOD_SERVICE.
		InputMethodManager inputMethodManager = (InputMethodManager) mAttatachedAtcitity
				.getSystemService("input_method");
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * <bA>说明：关闭对话框</bA>
	 */
	public void dismissProgress() {
		uiHelper.dismissProgress();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The activity must be stored before the helper is built from it. Both are replaced on
		// each attach.
		mAttatachedAtcitity = activity;
		uiHelper = new ActivityUIHelper(mAttatachedAtcitity);
	}

	@Override
	public void onDestroy() {
		// The helper is finished before the fragment is torn down.
		uiHelper.finish();
		super.onDestroy();
	}

	/**
	 * <bA>说明：显示软键盘</bA>
	 * <li>@param view-当时正在编辑的view</li>
	 */
	protected void showInputMethodPannel(final View view) {
		// A BaseFragmentActivity host defers the keyboard until its window has focus. Any other
		// host waits a fixed 600 ms with no focus check.
		if (mAttatachedAtcitity instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) mAttatachedAtcitity)
					.showInputMethodPannel(view);
		} else {
			mAttatachedAtcitity.getWindow().getDecorView()
					.postDelayed(new Runnable() {
						public void run() {
							view.requestFocus();
							InputMethodManager inputMethodManager = (InputMethodManager) mAttatachedAtcitity
									.getSystemService("input_method");
							inputMethodManager.showSoftInput(view, 0);
						}
					}, 600L);
		}
	}

	/**
	 * <bA>说明：展示对话框</bA>
	 */
	public void showProgress(String message) {
		uiHelper.showProgress(message);
	}

	/**
	 * <ul>
	 * <bA>说明：快捷方式显示短文本</bA>
	 * <li>@param message - 提示信息</li>
	 * <li>@param duration - 时长</li>
	 * </ul>
	 */
	public void toast(String message, final int duration) {
		uiHelper.toast(message, duration);
	}
}
