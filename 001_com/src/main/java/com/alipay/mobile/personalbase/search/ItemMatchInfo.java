/*
 * Locates one matched step: pos indexes the first field, pypos that character's reading (-1 for
 * the character itself), and c4pypos the letter inside the reading.
 */
package com.alipay.mobile.personalbase.search;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class ItemMatchInfo implements Serializable {
    public int c4pypos;
    public int pos;
    public int pypos;

    public ItemMatchInfo() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public ItemMatchInfo(int pos, int pypos, int c4pypos) {
        this.pos = pos;
        this.pypos = pypos;
        this.c4pypos = c4pypos;
    }
}
