/*
 * Static helpers for input widgets: margin layout for an EditText in a RelativeLayout, hiding the
 * soft keyboard, focus-driven backgrounds and a horizontal shake. initFocusChangeBackground
 * installs a focus listener that calls updateFocusBackground, which uses setViewBackgroudDrawable
 * when a configured focus drawable exists. No state is kept between calls.
 */
package com.ali.user.mobile.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ali.user.mobile.common.api.UIConfigManager;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.security.ui.R;

@SuppressLint("NewApi")
public class WidgetUtil {
    /**
     * Pins the field to the parent's left and sets its left margin to the larger of the dp_85
     * offset and the dp_10 offset plus textWidth. For example, with offsets of 20 and 170 px,
     * textWidth 100 gives 170 and textWidth 200 gives 220. The field's layout params must be
     * RelativeLayout.LayoutParams or the cast throws, and the applied left margin is returned.
     */
    public static int adjustInputLayout(Resources resources, EditText inputText, int topMargin, int textWidth) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) inputText.getLayoutParams();
        param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        int editLeftMarginMin = resources.getDimensionPixelOffset(R.dimen.dp_10);
        int editLeftMarginMax = resources.getDimensionPixelOffset(R.dimen.dp_85);
        int editRightMargin = resources.getDimensionPixelOffset(R.dimen.dp_10);
        int left = Math.max(editLeftMarginMax, editLeftMarginMin + textWidth);
        param.setMargins(left, topMargin, editRightMargin, 0);
        inputText.setLayoutParams(param);
        return left;
    }

    public static void closeInputMethod(Context context, View editText) {
        try {
            // 关闭键盘的函数
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            AliUserLog.d("WidgetUtil", "closeInputMethod exception" + e.getMessage());
        }
    }

    static void updateFocusBackground(View warpView, boolean hasFocus) {
        if (hasFocus) {
            // A drawable supplied through UIConfigManager overrides the bundled focused
            // background, while the unfocused state always uses the bundled resource.
            Drawable focusLineDrawable = UIConfigManager.getInputBackgroundLineFocused();
            if(focusLineDrawable == null){
                warpView.setBackgroundResource(R.drawable.bg_input_focus );
            }else {
                setViewBackgroudDrawable(warpView, focusLineDrawable);
            }
        } else {
            warpView.setBackgroundResource(R.drawable.bg_input_unfocus );
        }
    }

    public static void initFocusChangeBackground(final View warpView, final EditText editText) {
        // The existing listener is captured before it is replaced, so it still runs after each
        // background update.
        final View.OnFocusChangeListener onFocusChangeListener = editText.getOnFocusChangeListener();
        updateFocusBackground(warpView, false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                updateFocusBackground(warpView, hasFocus);
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }

        });
    }

    public static void setViewBackgroudDrawable(View view, Drawable drawable){
        if (null == view) {
            return;
        }
        // setBackground exists only from API 16, so older devices fall back to the deprecated
        // call, and the class-level NewApi suppression silences lint about it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static void shake(View v) {
        if(v == null){
            return;
        }
        // Moves up to 10 px right and back three times within 400 ms via the cycle interpolator,
        // and the view ends where it started.
        Animation animation = new TranslateAnimation(0.0f, 10.0f, 0, 0);
        animation.setInterpolator(new CycleInterpolator(3.0f));
        animation.setDuration(400);
        v.startAnimation(animation);
    }
}
