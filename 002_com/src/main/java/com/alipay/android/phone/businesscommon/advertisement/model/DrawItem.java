/*
 * Holds a drawing position, x and y, plus a list of text entries. Its toString prints all three
 * for logging.
 */
package com.alipay.android.phone.businesscommon.advertisement.model;

import java.util.List;

public final class DrawItem {
    public List textInfos;
    public double x;
    public double y;

    @Override
    public final String toString() {
        return "DrawItem{x=" + this.x +
                ", y=" + this.y +
                ", textInfos=" + this.textInfos +
                '}';
    }
}
