/*
 * Holds one search suggestion: the word, its description and subtitle, an icon and a target.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;

public class O2oSuggestInfo implements Serializable {
    public String desc;
    public String suggestId;
    public String target;
    public String word;
    public String subTitle;
    public String icon;
}
