/*
 * Serializable category entry that groups a list of item entries under a name and code, with style
 * and selection fields.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 玩乐二级分类商户数据实体类
 * 
 */
public class O2oCategoryData implements Serializable
{
    // 名称
    public String name;
    // 二级分类
    public String code;
    // 点击时是否展示选中的标签数量：-1 不展示，其他展示
    public int selectedLabelCount = -1;

    public String style;

    public int mainselect;

    public List<O2oItemData> itemDatas;

}
