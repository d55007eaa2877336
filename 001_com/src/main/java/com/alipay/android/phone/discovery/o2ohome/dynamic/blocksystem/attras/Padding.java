/*
 * Plain holder for the four inner spacing values of a view, each an int that starts at 0 until
 * set.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras;

import com.alipay.android.hackbyte.ClassVerifier;

public class Padding {
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;

    public Padding() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
