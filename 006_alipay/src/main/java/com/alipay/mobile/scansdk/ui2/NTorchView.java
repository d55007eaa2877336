/*
 * Subclasses TorchView2 and passes each of its four constructors straight to the matching
 * superclass constructor. The getTorchText override only delegates to super, so the torch label is
 * the same as TorchView2's.
 */
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.scansdk.monitor.ElderlyScaler;
import com.alipay.mobile.scansdk.widget.TorchView2;

public class NTorchView extends TorchView2 {
    public NTorchView(Context context) {
        super(context);
    }

    public NTorchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NTorchView(Context context, ElderlyScaler elderlyScaler, String bizType) {
        super(context, elderlyScaler, bizType);
    }

    public NTorchView(Context context, AttributeSet attrs, ElderlyScaler elderlyScaler, String bizType) {
        super(context, attrs, elderlyScaler, bizType);
    }

    @Override
    protected CharSequence getTorchText(boolean isOpen) {
        return super.getTorchText(isOpen);
    }
}
