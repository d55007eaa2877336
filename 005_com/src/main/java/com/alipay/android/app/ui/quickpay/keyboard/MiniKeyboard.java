package com.alipay.android.app.ui.quickpay.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The keyboard view of the pay windows.
 */
public class MiniKeyboard extends KeyboardView {
    public MiniKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
