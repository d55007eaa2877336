package com.ali.user.mobile.utils;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

import com.ali.user.mobile.security.ui.R;

/**
 * Look of the account screens' input boxes.
 */
public class WidgetVisualStyleSetting {

    /**
     * 输入框获取焦点时切换背景: the box shows bg_input_focus while its edit text has the focus and
     * bg_input_unfocus otherwise. A focus listener the edit text already has is kept and still
     * called after the switch.
     */
    public static void initFocusChangeBackground(final View inputBox, EditText editText) {
        final OnFocusChangeListener defaultFocusListener = editText.getOnFocusChangeListener();
        inputBox.setBackgroundResource(editText.hasFocus() ? R.drawable.bg_input_focus : R.drawable.bg_input_unfocus);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                inputBox.setBackgroundResource(hasFocus ? R.drawable.bg_input_focus : R.drawable.bg_input_unfocus);
                if (defaultFocusListener != null) {
                    defaultFocusListener.onFocusChange(view, hasFocus);
                }
            }
        });
    }
}
