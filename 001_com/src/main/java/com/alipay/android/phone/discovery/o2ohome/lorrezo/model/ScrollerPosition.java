/*
 * Mutable holder for a position, an offset and a label id, all public.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.model;

public class ScrollerPosition {
    public int mPosition;
    public int mOffset;
    public String mLabelId;

    public ScrollerPosition() {
    }

}
