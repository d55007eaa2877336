/*
 * Plain holder for the four outer spacing values of a view, each an int that starts at 0 until
 * set.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras;

import com.alipay.android.hackbyte.ClassVerifier;

public class Margin {
    public int marginBottom;
    public int marginLeft;
    public int marginRight;
    public int marginTop;

    public Margin() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
