package com.alipay.android.phone.businesscommon.advertisement.impl;

/**
 * Where in a page a dynamic ad is put, from the space's location ("TOP", "LISTHEADER"/"HEADER",
 * "CENTER"/"FOOTER", "BOTTOM", "FULL", "FLOATTOP").
 */
public enum AdHost {
    below_actionbar,
    listview_header,
    center_content,
    bottom_content,
    full_screen,
    float_top
}
