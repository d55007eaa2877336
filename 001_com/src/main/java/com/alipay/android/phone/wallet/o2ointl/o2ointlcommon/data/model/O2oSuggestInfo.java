/*
 * Serializable search suggestion: icon, word, subtitle, description, target string and suggestion
 * id.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;

public class O2oSuggestInfo implements Serializable
{

    public String icon;

    public String word;

    public String subTitle;

    public String desc;

    public String target;
    
    public String suggestId;
}
