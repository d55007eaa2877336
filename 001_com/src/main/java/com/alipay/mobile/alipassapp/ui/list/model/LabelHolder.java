/*
 * Carries one public, mutable label string inside an object that can be serialized.
 */
package com.alipay.mobile.alipassapp.ui.list.model;

import java.io.Serializable;

// string holder.
public final class LabelHolder implements Serializable {
    public String label;

    public LabelHolder(String label) {
        this.label = label;
    }
}
