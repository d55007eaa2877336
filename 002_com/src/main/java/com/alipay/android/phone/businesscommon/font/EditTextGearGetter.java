/*
 * Gives APEditText the current font-size gear by passing every query on to the shared
 * FontSizeValve's getGear.
 */
package com.alipay.android.phone.businesscommon.font;

import com.alipay.mobile.commonui.widget.font.TextSizeGearGetter;

final class EditTextGearGetter implements TextSizeGearGetter {
    final FontSizeValve valve;

    EditTextGearGetter(FontSizeValve valve) {
        this.valve = valve;
    }

    @Override
    public final int getCurrentGear() {
        return valve.getGear();
    }
}
