/*
 * Holds a parent filter label (name, code and style) together with its list of child labels and
 * its selection state.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;
import java.util.List;

public class O2oCategoryData implements Serializable {
    /**
     * Starts at 0 when never assigned.
     */
    public  int mainselect;
    public  int selectedLabelCount = -1;//被选择的标签个数，默认值-1表示未使用。

    public String style;
    public String name;// 父标签名称
    public String code;// 父标签code
    public List   itemDatas;// 子标签列表
}
