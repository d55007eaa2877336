/*
 * Stand-in for the pay engine's keyboard view of its pay windows (the engine's windows are not
 * rebuilt): a plain Android keyboard view.
 */
package com.alipay.android.app.ui.quickpay.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class MiniKeyboard extends KeyboardView {
    public MiniKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
