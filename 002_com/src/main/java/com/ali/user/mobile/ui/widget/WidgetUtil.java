/*
 * Static helpers for login input widgets: focus-dependent backgrounds, margin layout, hiding the
 * soft keyboard and a shake animation. initFocusChangeBackground routes an EditText's focus events
 * to updateFocusBackground, which uses setViewBackgroudDrawable when a custom focused drawable is
 * configured.
 */
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ali.user.mobile.common.api.UIConfigManager;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.security.ui.R;

public class WidgetUtil {

	/**
	 * 更新聚焦时的背景样式
	 */
	static void updateFocusBackground(View view, boolean hasFocus) {
		// Focus prefers the UIConfigManager drawable and falls back to the bundled resource;
		// unfocus always uses the bundled one.
		if (hasFocus) {
			Drawable inputBackgroundLineFocused = UIConfigManager.getInputBackgroundLineFocused();
			
			if (inputBackgroundLineFocused == null) {
				view.setBackgroundResource(R.drawable.bg_input_focus);
			}
			else {
				setViewBackgroudDrawable(view, inputBackgroundLineFocused);
			}
		}
		else {
			view.setBackgroundResource(R.drawable.bg_input_unfocus);
		}
	}

	public static int adjustInputLayout(Resources res, final EditText view, int topMargin, int leftMarginHalf) {
		// Throws ClassCastException unless the EditText's parent is a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT); 
		int leftMargin = res.getDimensionPixelOffset(R.dimen.dp_10);
		int minLeftMarginWithImage = res.getDimensionPixelOffset(R.dimen.dp_85);
		int rightMargin = res.getDimensionPixelOffset(R.dimen.dp_10);
		
		// E.g. dp_10 = 20 px, dp_85 = 170 px and leftMarginHalf = 100 give max(170, 120) = 170,
		// which is also the value returned.
		leftMargin = Math.max(minLeftMarginWithImage, leftMargin + leftMarginHalf);
		
		layoutParams.setMargins(leftMargin, topMargin, rightMargin, 0);
		view.setLayoutParams(layoutParams); 
		return leftMargin;
	}

	public static void closeInputMethod(Context context, View view) {
        // Any exception, such as one from a null view, is logged at debug level instead of
        // escaping.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
        } catch (Exception e) {
            AliUserLog.d("WidgetUtil", "closeInputMethod exception"+e.getMessage());
        }
    }
	
	public static void initFocusChangeBackground(final View view, EditText editText) {
		// Keeps the existing listener so it still gets events; a listener set afterwards replaces
		// this wrapper.
		final OnFocusChangeListener onFocusChangeListener = editText.getOnFocusChangeListener();
		
		// Applies the unfocused style at once, whatever the current focus.
		updateFocusBackground(view, false);
		
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				updateFocusBackground(view, hasFocus);
				
				if (onFocusChangeListener != null) {
					onFocusChangeListener.onFocusChange(v, hasFocus);
				}
			}
		});
	}
	
	
	public static void setViewBackgroudDrawable(View view, Drawable drawable) {
		if (view != null) {
			// setBackground needs API 16; older releases use setBackgroundDrawable.
			if(Build.VERSION.SDK_INT >= 16) {
				view.setBackground(drawable);
			}
			else {
				view.setBackgroundDrawable(drawable);
			}
		}
	}
	
	public static void shake(View view) {
		if (view != null) {
			Animation shake = new TranslateAnimation(0f, 10f, 0, 0);
			// Three sine cycles over 400 ms swing the view about 10 px to either side, ending at
			// rest.
			shake.setInterpolator(new CycleInterpolator(3));
			shake.setDuration(400);
			
			view.startAnimation(shake);
		}
	}
}
