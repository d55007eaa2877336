/*
 * Serializable item entry that can nest further item entries in subItemData, forming a tree; it
 * also carries icons, a selected flag and a count kept as a string.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 玩乐二级分类商户数据实体类
 * */

public class O2oItemData implements Serializable
{
    // 名称
    public String       name;
    // 二级分类
    public String       code;
    // 商家个数
    public String       count;
    // 二级分类名称（必传）
    public String       dName;

    public String       style;

    public List<String> icons;

    public boolean      isSelect;

    public int          subselect;

    public List<O2oItemData> subItemData;
}
