/*
 * Soft-keyboard helpers: one hides the input method for a view's window, the other chooses whether
 * the window resizes or pans when the keyboard appears.
 */
package com.alipay.mobile.group.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class KeyBoardUtil2
{
	/**
	 * Any Exception, for example from a null context or view, is written to the trace logger
	 * instead of being thrown.
	 */
	public static void hideKeyBoard(Context paramContext, View paramView)
	{
		try
		{
			InputMethodManager inputMethodManager = (InputMethodManager) paramContext.getSystemService("input_method");
			IBinder windowToken = paramView.getWindowToken();
			inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
			return;
		} catch (Exception localException)
		{
			LoggerFactory.getTraceLogger().error(
					"",
					"hideKeyBoard" + localException.toString());
		}
	}

	/**
	 * true selects adjust-resize and false selects adjust-pan; each call is logged at error level
	 * with the chosen flag.
	 */
	public static void setSoftInputAdjustResize(Activity paramActivity,
			boolean paramBoolean)
	{
		LoggerFactory
				.getTraceLogger()
				.error("KeyBoardUtil",
						" setSoftInputAdjustResize " + paramBoolean);
		// Either way the keyboard starts hidden.
		if (paramBoolean)
			paramActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		else
			paramActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}
}
