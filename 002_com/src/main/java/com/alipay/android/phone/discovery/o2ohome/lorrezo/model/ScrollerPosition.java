package com.alipay.android.phone.discovery.o2ohome.lorrezo.model;

/**
 * Saved scroll state: an adapter row and a pixel offset, tagged with a label id.
 */
public class ScrollerPosition {

    //row
    public int mPosition;

    //offset on the screen
    public int mOffset;

    public String mLabelId;
}
