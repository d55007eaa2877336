/*
 * One step of a first-field match, linked through fs back to its first step; isfc is true only on
 * first steps, and extension steps set pri to position plus one.
 */
package com.alipay.mobile.personalbase.search;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.List;

public class ItemSearchChain implements Serializable {
    public Boolean isfc;
    public ItemMatchInfo minfo;
    public int pri;
    // chains this step continues from; null for the first query character
    public List<ItemSearchChain> fs;

    public ItemSearchChain() {
        this.pri = 0;
        this.minfo = null;
        this.fs = null;
        this.isfc = Boolean.valueOf(false);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
