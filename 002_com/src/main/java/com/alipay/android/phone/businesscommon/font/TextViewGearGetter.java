/*
 * Gives APTextView the current font-size gear by passing each getCurrentGear call on to
 * FontSizeValve.getGear.
 */
package com.alipay.android.phone.businesscommon.font;

import com.alipay.mobile.commonui.widget.font.TextSizeGearGetter;

final class TextViewGearGetter implements TextSizeGearGetter {
    final FontSizeValve valve;

    TextViewGearGetter(FontSizeValve valve) {
        this.valve = valve;
    }

    @Override
    public final int getCurrentGear() {
        return valve.getGear();
    }

}
