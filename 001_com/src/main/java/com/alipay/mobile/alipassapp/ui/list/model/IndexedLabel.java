/*
 * Serializable pair of an integer index and a label string, both public and mutable.
 */
package com.alipay.mobile.alipassapp.ui.list.model;

import java.io.Serializable;

public final class IndexedLabel implements Serializable {
    public int index;
    public String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
